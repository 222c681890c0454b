/*
 * One shared Runnable that calls NetUtils.downloadSplash each time it runs, so the same instance
 * can be posted repeatedly.
 */
package app.player;

import app.dictionary.NetUtils;

public final class SplashRefreshTask implements Runnable {
    public static final SplashRefreshTask INSTANCE = new SplashRefreshTask();

    @Override
    public final void run() {
        NetUtils.downloadSplash();
    }
}
