/*
 * Forwards each progress callback value to PlaybackOverlay.seekTo, which treats it as seconds and
 * either seeks the player or reloads catch-up playback.
 */
package app.menu;

public final class SeekListener implements ProgressCallback {
    private final PlaybackOverlay controller;

    public SeekListener(PlaybackOverlay playbackOverlay) {
        this.controller = playbackOverlay;
    }

    @Override
    public final void onSeek(int i) {
        this.controller.seekTo(i);
    }
}
