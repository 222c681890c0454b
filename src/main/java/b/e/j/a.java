/*
 * Holds a static int and a check that returns false.
 */
package b.e.j;

public class a {
    public static int a_3;

    public static boolean h() {
        return false;
    }
}
