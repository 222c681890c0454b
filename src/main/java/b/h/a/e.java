/*
 * m returns the thread that calls it; o returns zero.
 */
package b.h.a;

public class e {
    public static int o() {
        return 0;
    }

    public static Thread m() {
        return Thread.currentThread();
    }
}
