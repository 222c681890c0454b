/*
 * Turns a click on any view into PlaybackOverlay.onPlayerTap. It passes the video view fixed at
 * construction and the view that was clicked, and the overlay decides what the tap does.
 */
package app.menu;

import android.view.View;

import com.player.views.media.IjkVideoView;

public final class ControlBarClickListener implements View.OnClickListener {
    private final PlaybackOverlay overlay;
    private final IjkVideoView videoView;

    public ControlBarClickListener(PlaybackOverlay playbackOverlay, IjkVideoView ijkVideoView) {
        this.overlay = playbackOverlay;
        this.videoView = ijkVideoView;
    }

    @Override
    public final void onClick(View view) {
        this.overlay.onPlayerTap(this.videoView, view);
    }
}
