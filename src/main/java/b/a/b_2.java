/*
 * Static helpers: p returns zero, and e starts an activity from an intent.
 */
package b.a;

import android.app.Activity;
import android.content.Intent;

public class b_2 {
    public static int p() {
        return 0;
    }

    public static void e(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
