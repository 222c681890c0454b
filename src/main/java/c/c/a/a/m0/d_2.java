/*
 * Starts an animation on a view at once, replacing any animation already set on it.
 */
package c.c.a.a.m0;

import android.view.View;
import android.view.animation.Animation;

public class d_2 {
    public static int a;

    public static boolean o() {
        return false;
    }

    public static void n(View view, Animation animation) {
        view.startAnimation(animation);
    }
}
