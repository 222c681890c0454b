/*
 * Sets one thread's own uncaught exception handler, which takes precedence over the default
 * handler.
 */
package c.c.a.a.m0;

public class m {
    public static int a;

    public static boolean n() {
        return false;
    }

    public static void j(Thread thread, Thread.UncaughtExceptionHandler handler) {
        thread.setUncaughtExceptionHandler(handler);
    }
}
