/*
 * A single static check that returns false.
 */
package c.a.a.w;

public class a {
    public static boolean i() {
        return false;
    }
}
