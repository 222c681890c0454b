/*
 * Static helpers with no shared state: e returns a builder's current text, g sets an animation's
 * duration in milliseconds, and n always returns false.
 */
package androidx.fragment.app;

import android.view.animation.Animation;

public class Fragment$a {
    public static String e(StringBuilder builder) {
        return builder.toString();
    }

    public static void g(Animation animation, long duration) {
        animation.setDuration(duration);
    }

    public static boolean n() {
        return false;
    }
}
