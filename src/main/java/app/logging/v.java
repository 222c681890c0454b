/*
 * Static helpers: n has an empty body, and h appends text to a builder.
 */
package app.logging;

public class v {
    public static void n() {
    }

    public static void h(StringBuilder builder, String text) {
        builder.append(text);
    }
}
