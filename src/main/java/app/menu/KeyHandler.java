/*
 * Key-handling contract in two forms: the key code alone, or with the view, event and repeat
 * count.
 */
package app.menu;

import android.view.KeyEvent;
import android.view.View;

public interface KeyHandler {
    void handleKey(int keyCode);

    boolean handleKey(View view, int keyCode, KeyEvent event, int repeat);
}
