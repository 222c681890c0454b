/*
 * Asks for runtime permissions; the result arrives in the activity's onRequestPermissionsResult
 * with the same requestCode.
 */
package b.h.a;

import android.app.Activity;

public class b_2$a {
    public static boolean a;

    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
