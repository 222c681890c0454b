/*
 * Click listener set on the play/pause icon; each click goes through onPlayButtonClick to
 * togglePlayPause, which pauses or resumes whichever player is currently shown.
 */
package app.menu;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    private final PlaybackOverlay controller;

    public OverlayClickListener(PlaybackOverlay playbackOverlay) {
        this.controller = playbackOverlay;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onPlayButtonClick(view);
    }
}
