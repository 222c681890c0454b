/*
 * Appends text to a builder, and sets a TextView's text size in a TypedValue unit such as
 * COMPLEX_UNIT_SP.
 */
package c.f.a;

import android.widget.TextView;

public class a {
    public static int a;

    public static void g() {
    }

    public static void o(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void k(TextView textView, int unit, float size) {
        textView.setTextSize(unit, size);
    }
}
