/*
 * Nested e holds a single check that returns false.
 */
package b.n.a.a;

public class h {
    public static class e {
        public static boolean ab() {
            return false;
        }
    }
}
