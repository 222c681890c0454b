/*
 * b returns CrashHandler's shared instance; j returns an empty string, and g does nothing.
 */
package c.c.a.a.r0;

import app.dictionary.CrashHandler;

public class r$a {
    public static boolean a;

    public static void g() {
    }

    public static String j() {
        return "";
    }

    public static CrashHandler b() {
        return CrashHandler.getInstance();
    }
}
