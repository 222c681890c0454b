/*
 * A single static method that returns zero.
 */
package c.c.a.a.r0;

public class t$a {
    public static int m() {
        return 0;
    }
}
