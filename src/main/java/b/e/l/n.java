/*
 * k returns the larger of two longs through Math.max.
 */
package b.e.l;

public class n {
    public static int o() {
        return 0;
    }

    public static long k(long a, long b) {
        return Math.max(a, b);
    }
}
