/*
 * Holds one static boolean flag, false until something sets it.
 */
package androidx.appcompat.widget;

public class ActionBarOverlayLayout$b {
    public static boolean a;
}
