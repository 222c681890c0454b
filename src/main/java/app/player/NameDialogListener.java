/*
 * Dialog button handler that saves the text in its field as the name through the activity's
 * settings, then passes a decoded string to b.b.k.k.i.b.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class NameDialogListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final EditText input;

    public NameDialogListener(PlayerActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is saved exactly as typed; nothing here trims or checks it, so empty or
        // whitespace-only input is stored as is.
        this.activity.settings.saveName(this.input.getText().toString());
        b.b.k.k.i.b(xorDecode("").intern());
    }

    /**
     * Per-position character transform with this class's own constants: XOR at positions 0 to 2,
     * complement at position 3; output length equals input length.
     */
    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x31d67));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x580f18dd));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0xe9014a8a));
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
