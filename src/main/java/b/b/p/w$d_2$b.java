/*
 * Starts a service from an intent; also holds one static int.
 */
package b.b.p;

import android.content.Context;
import android.content.Intent;

public class w$d_2$b {
    public static int a;

    public static void i(Context context, Intent intent) {
        context.startService(intent);
    }
}
