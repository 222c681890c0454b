/*
 * A single static check that returns false.
 */
package c.a.a.w.k;

public class l {
    public static boolean p() {
        return false;
    }
}
