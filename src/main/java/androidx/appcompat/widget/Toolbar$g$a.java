/*
 * Static flag a plus k, which returns the current wall-clock time in milliseconds since the epoch.
 */
package androidx.appcompat.widget;

public class Toolbar$g$a {
    public static boolean a;

    public static long k() {
        return System.currentTimeMillis();
    }
}
