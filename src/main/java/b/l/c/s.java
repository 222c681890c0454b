/*
 * Nested l and z hold a method with an empty body and one that returns zero.
 */
package b.l.c;

public class s {
    public static class l {
        public static void ad() {
        }
    }

    public static class z {
        public static int c() {
            return 0;
        }
    }
}
