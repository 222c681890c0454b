package app.menu;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {
    private final PlaybackController controller;

    public HideClickListener(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.hide();
    }
}
