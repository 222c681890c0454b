/*
 * Wraps LoginActivity.launchPlayerIfReady in a Runnable, so it runs on whatever thread or handler
 * runs the task.
 */
package app.login;

import com.player.activity.LoginActivity;

public final class LaunchTask implements Runnable {
    private final LoginActivity activity;

    public LaunchTask(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        this.activity.launchPlayerIfReady();
    }
}
