/*
 * Runnable that calls PlaybackOverlay.updateProgress each time it runs, on whatever thread runs
 * it.
 */
package app.menu;

public final class ProgressUpdateTask implements Runnable {
    private final PlaybackOverlay overlay;

    public ProgressUpdateTask(PlaybackOverlay playbackOverlay) {
        this.overlay = playbackOverlay;
    }

    @Override
    public final void run() {
        this.overlay.updateProgress();
    }
}
