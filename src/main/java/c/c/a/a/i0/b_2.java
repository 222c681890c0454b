/*
 * Nested b_3 holds a single method with an empty body.
 */
package c.c.a.a.i0;

public class b_2 {
    public static class b_3 {
        public static void v() {
        }
    }
}
