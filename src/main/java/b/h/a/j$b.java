/*
 * A single static check that returns false.
 */
package b.h.a;

public class j$b {
    public static boolean n() {
        return false;
    }
}
