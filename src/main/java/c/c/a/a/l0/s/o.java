/*
 * Nested e returns the default uncaught exception handler shared by all threads, which may be
 * null.
 */
package c.c.a.a.l0.s;

public class o {
    public static class e {
        public static boolean m;

        public static Thread.UncaughtExceptionHandler n() {
            return Thread.getDefaultUncaughtExceptionHandler();
        }
    }
}
