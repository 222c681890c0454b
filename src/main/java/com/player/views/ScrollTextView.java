/*
 * A TextView that always reports itself focused and ignores focus and window-focus events.
 * Behavior that TextView ties to focus, such as a marquee ellipsis, therefore acts as if the view
 * held focus wherever focus really is.
 */
package com.player.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ScrollTextView extends TextView {
    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Left empty so losing window focus never reaches TextView's own handling.
     */
    @Override
    public void onWindowFocusChanged(boolean focused) {

    }

    /**
     * Skips the super call so TextView never sees a focus change.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

    }

    /**
     * Uses the same per-position XOR and bit-inversion scheme as the other string helpers, with
     * its own masks; the output length matches the input.
     */
    private static String decryptLabel(String input) {
        StringBuilder sb = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char encryptedChar = chars[i];
            char decryptedChar;
            switch(i % 4) {
                case 0: decryptedChar = (char) (encryptedChar ^ 0x0003c7ed); break;
                case 1: decryptedChar = (char) (encryptedChar ^ 0x5848eb23); break;
                case 2: decryptedChar = (char) (encryptedChar ^ 0x1004e302); break;
                case 3: decryptedChar = (char) (~encryptedChar); break;
                default: decryptedChar = encryptedChar; break;
            }
            sb.append(decryptedChar);
        }
        return sb.toString();
    }
}
