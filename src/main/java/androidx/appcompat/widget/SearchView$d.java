/*
 * Holds a static flag a_3 and a method o that always returns false.
 */
package androidx.appcompat.widget;

public class SearchView$d {
    public static boolean a_3;

    public static boolean o() {
        return false;
    }
}
