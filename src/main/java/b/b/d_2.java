/*
 * Activity and view helpers: set an activity's layout from a resource id, and read a view's layout
 * params, which can be null before any are set.
 */
package b.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class d_2 {
    public static boolean a;

    public static int e() {
        return 0;
    }

    public static void i(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static ViewGroup.LayoutParams m(View view) {
        return view.getLayoutParams();
    }
}
