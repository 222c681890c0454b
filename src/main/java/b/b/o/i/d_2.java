/*
 * Nested d_3 holds a static int and two checks that return constants.
 */
package b.b.o.i;

public class d_2 {
    public static class d_3 {
        public static int d;

        public static int g() {
            return 0;
        }

        public static boolean f(String value) {
            return false;
        }
    }
}
