/*
 * Adapts View.OnKeyListener to PlaybackOverlay.handleKeyEvent. The overlay's boolean is returned
 * unchanged, so true marks the key as consumed and stops further dispatch.
 */
package app.menu;

import android.view.KeyEvent;
import android.view.View;

public final class OverlayKeyListener implements View.OnKeyListener {
    private final PlaybackOverlay overlay;

    public OverlayKeyListener(PlaybackOverlay playbackOverlay) {
        this.overlay = playbackOverlay;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return this.overlay.handleKeyEvent(view, keyCode, event);
    }
}
