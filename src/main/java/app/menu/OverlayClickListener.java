package app.menu;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    private final PlaybackController controller;

    public OverlayClickListener(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.handleClick(view);
    }
}
