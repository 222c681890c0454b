package app.login;

import android.os.Handler;
import android.os.Looper;

import app.dictionary.AppLoader;

// Shows a loading error as a toast, on the main thread
public final class DialogCallback implements AppLoader.ErrorCallback {
    public static final DialogCallback INSTANCE = new DialogCallback();

    @Override
    public final void onError(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> b.b.k.k.i.b(msg));
    }
}
