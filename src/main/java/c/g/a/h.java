/*
 * Checks a permission through the context, giving PERMISSION_GRANTED (0) or PERMISSION_DENIED
 * (-1). Also sets a view's background, where null removes it.
 */
package c.g.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class h {
    public static int g() {
        return 0;
    }

    public static int d(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void f(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
