/*
 * b returns its argument unchanged; d does nothing.
 */
package c.d.a.h;

public class a {
    public static void d() {
    }

    public static String b(String value) {
        return value;
    }
}
