// Stand-in for the TVBus library's obfuscated helper R$string: f posts a runnable delayed on a handler.
package com.tvbus.engine;

import android.os.Handler;

public class R$string {
    public static void f(Handler handler, Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
