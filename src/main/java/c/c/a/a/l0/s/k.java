/*
 * A single static method that returns zero.
 */
package c.c.a.a.l0.s;

public class k {
    public static int h() {
        return 0;
    }
}
