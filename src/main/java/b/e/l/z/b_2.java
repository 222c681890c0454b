/*
 * Nested b_3.o returns x.h(key), which is the key's String hash code, so a null key throws.
 */
package b.e.l.z;

import b.l.c.x;

public class b_2 {
    public static class b_3 {
        public static boolean b;

        public static void c() {
        }

        public static int o(String key) {
            return x.h(key);
        }
    }
}
