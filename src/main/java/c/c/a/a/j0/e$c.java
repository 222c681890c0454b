/*
 * Applies layout params to a view, which also asks for a new layout pass; the other members return
 * constants or do nothing.
 */
package c.c.a.a.j0;

import android.view.View;
import android.view.ViewGroup;

public class e$c {
    public static boolean a_3;

    public static boolean m() {
        return false;
    }

    public static void d() {
    }

    public static void e(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }
}
