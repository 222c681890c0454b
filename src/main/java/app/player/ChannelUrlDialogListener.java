/*
 * Dialog button handler that stores the text typed into its field as the channel URL. It then
 * sends message 1003 to the activity's handler and passes a decoded string to b.b.k.k.i.b.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class ChannelUrlDialogListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final EditText input;

    public ChannelUrlDialogListener(PlayerActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URL is saved before message 1003 is queued, so whatever the handler does for that
        // message happens after the new value is stored.
        this.activity.settings.saveChannelUrl(this.input.getText().toString());
        this.activity.handler.sendEmptyMessage(1003);
        b.b.k.k.i.b(xorDecode("").intern());
    }

    /**
     * Same per-position character transform as in the channel classes, using this class's own
     * constants; output length equals input length.
     */
    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x36c48));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x582b4f45));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0x50d1fb2b));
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
