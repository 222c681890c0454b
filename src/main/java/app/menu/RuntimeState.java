/*
 * A single public static int, mode, that any code can read or write.
 */
package app.menu;

public class RuntimeState {
    public static int mode;
}
