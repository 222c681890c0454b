/*
 * Runnable that scheduleHide posts with a 10-second delay; when it runs, it dismisses the overlay
 * and stops progress updates.
 */
package app.menu;

public final class HideOverlayTask implements Runnable {
    private final PlaybackOverlay overlay;

    public HideOverlayTask(PlaybackOverlay playbackOverlay) {
        this.overlay = playbackOverlay;
    }

    @Override
    public final void run() {
        this.overlay.hideOverlay();
    }
}
