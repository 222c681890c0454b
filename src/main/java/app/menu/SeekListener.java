package app.menu;

public final class SeekListener implements ProgressCallback {
    private final PlaybackController controller;

    public SeekListener(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    @Override
    public final void onSeek(int i) {
        this.controller.seekTo(i);
    }
}
