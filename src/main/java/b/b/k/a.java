/*
 * Nested c_2 sets a TextView's text color from a packed ARGB int; c does nothing.
 */
package b.b.k;

import android.widget.TextView;

public class a {
    public static class c_2 {
        public static void c() {
        }

        public static void o(TextView textView, int color) {
            textView.setTextColor(color);
        }
    }
}
