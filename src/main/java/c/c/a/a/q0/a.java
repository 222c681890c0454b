/*
 * Holds a single public static boolean, c.
 */
package c.c.a.a.q0;

public class a {
    public static boolean c;
}
