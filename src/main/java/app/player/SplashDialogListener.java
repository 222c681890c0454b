/*
 * Dialog button handler that saves the entered text through saveSplashPng and passes a decoded
 * string to b.b.k.k.i.b. It then runs SplashRefreshTask.INSTANCE on a new background thread.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class SplashDialogListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final EditText input;

    public SplashDialogListener(PlayerActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.settings.saveSplashPng(this.input.getText().toString());
        b.b.k.k.i.b(xorDecode("").intern());
        // The setting is saved first, so the task starts only after the new value is stored. Each
        // click wraps the same shared instance in a new Thread, so rapid clicks can run it more
        // than once at the same time.
        new Thread(SplashRefreshTask.INSTANCE).start();
    }

    /**
     * Per-position character transform with this class's own constants; output length equals input
     * length.
     */
    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x27a27));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x56adec25));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0x7892ce24));
                    break;
                }
                default: {
                    sb.append((char) (~chars[i]));
                }
            }
        }
        return sb.toString();
    }
}
