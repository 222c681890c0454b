/*
 * Click listener that, on any click of its view, dismisses the playback overlay popup and stops
 * its progress ticks through PlaybackOverlay.hideOverlay.
 */
package app.menu;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {
    private final PlaybackOverlay controller;

    public HideClickListener(PlaybackOverlay playbackOverlay) {
        this.controller = playbackOverlay;
    }

    @Override
    public final void onClick(View view) {
        this.controller.hideOverlay();
    }
}
