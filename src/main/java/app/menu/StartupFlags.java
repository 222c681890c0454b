/*
 * Holds a static int level and an isActive check that never reports active.
 */
package app.menu;

public class StartupFlags {
    public static int level;

    public static boolean isActive() {
        return false;
    }
}
