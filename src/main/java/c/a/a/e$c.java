/*
 * A static int and a static method with an empty body.
 */
package c.a.a;

public class e$c {
    public static int d;

    public static void g() {
    }
}
