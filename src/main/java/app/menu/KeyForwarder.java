/*
 * Adapts a KeyHandler to the KeyDispatcher.OnKeyListener interface. Every key callback goes
 * unchanged to the handler given at construction, and that handler's boolean result is returned as
 * is, with no other state kept.
 */
package app.menu;

import android.view.KeyEvent;
import android.view.View;

public final class KeyForwarder implements KeyDispatcher.OnKeyListener {
    private final KeyHandler delegate;

    public KeyForwarder(KeyHandler keyHandler) {
        this.delegate = keyHandler;
    }

    // Decodes an obfuscated string.
    private static String decode(String s) {
        // Each char is changed by its position modulo 4. Positions 0, 1 and 2 are XORed with three
        // fixed keys, and every fourth char is bitwise complemented. The cast back to char keeps
        // only the low 16 bits of each result.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x5c33d));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x5a28063e));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x8da35ca));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent, int i2) {
        // The view, both int arguments and the event pass through in dispatch order, so the
        // handler decides alone whether the key is consumed.
        return delegate.handleKey(view, i, keyEvent, i2);
    }
}
