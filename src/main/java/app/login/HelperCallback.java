/*
 * Forwards the link from AppLoader's ready callback to LoginActivity.scheduleCheck, on whatever
 * thread the loader calls it.
 */
package app.login;

import app.dictionary.AppLoader;

import com.player.activity.LoginActivity;

public final class HelperCallback implements AppLoader.ReadyCallback {
    private final LoginActivity activity;

    public HelperCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onReady(String link) {
        this.activity.scheduleCheck(link);
    }
}
