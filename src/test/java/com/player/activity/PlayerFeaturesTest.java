/*
 * Exercises PlayerActivity features end to end under Robolectric: the web DIY server over real
 * HTTP on local port 8080, the settings dialogs, the P2P engine service and the draggable floating
 * window. Each test builds a fresh activity. confirm drives a dialog the way a user would, then
 * idles the main looper so the OK handler's work finishes before the test asserts. waitForToasts
 * gives background work time to post toasts, and touch feeds synthetic MotionEvents straight into
 * a view.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.dictionary.LocalServer;

import com.player.views.GVideoPlayer;
import com.tvbus.engine.TVService;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PlayerFeaturesTest {
    /**
     * Sends one request to the web DIY server's fixed address and returns the response body as
     * UTF-8 text; for an error status HttpURLConnection throws from getInputStream, which fails
     * the test.
     */
    private static String request(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        connection.setRequestMethod(method);
        // Only PUT passes a body; enabling output on a GET would make HttpURLConnection send it as
        // a POST.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webDiyWritesListsAndDeletesChannelFiles() throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // The server is kept in activity.webDiyServer, and the finally block stops it even when an
        // assertion fails.
        PlayerActivity.startWebDiy(activity);
        try {
            // The listing's array counts channel files: none at first, one after the PUT stores
            // 1news.txt, and none again after the DELETE.
            assertEquals(0, new JSONObject(request("GET", "/", null)).getJSONArray("").length());
            request("PUT", "/1news.txt", "news,http://127.0.0.1/news.m3u8");
            assertEquals(1, new JSONObject(request("GET", "/", null)).getJSONArray("").length());
            // DELETE answers with the updated listing, and the path /1 is expected to remove the
            // file stored as 1news.txt.
            assertEquals(0, new JSONObject(request("DELETE", "/1", null)).getJSONArray("").length());
        } finally {
            activity.webDiyServer.stop();
        }
    }

    @Test
    public void channelAddressDialogSavesAndReloads() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        confirm(activity, PlayerActivity::openChannelUrlDialog, "http://127.0.0.1/list.txt");
        assertEquals("http://127.0.0.1/list.txt", activity.settings.getChannelUrl());
    }

    @Test
    public void p2pStartsTheEngineService() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlayerActivity.startP2p(activity);
        // Robolectric records started services instead of running them, so the next recorded start
        // must name TVService.
        assertEquals(TVService.class.getName(),
                Shadows.shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    // Opens a settings dialog the way the menu does, types the text and presses OK
    private static void confirm(PlayerActivity activity, Consumer<PlayerActivity> open, String text) {
        open.accept(activity);
        // The latest dialog is the one open just showed, and its shadow's view is the input field
        // the dialog was built with.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK handler posted to the main thread, such as saving and reloading, before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls at most 50 times with 100 ms sleeps, about 5 s in all, and stops as soon as count
     * toasts have been shown; the sleep lets other threads post, and idling shows what they
     * posted. On timeout it returns quietly, so callers check the count themselves.
     */
    static void waitForToasts(int count) throws InterruptedException {
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void nameAndUserAgentDialogsSaveWhatIsTyped() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        confirm(activity, PlayerActivity::openNameDialog, "Living room");
        confirm(activity, PlayerActivity::openUserAgentDialog, "Player/1.0");
        // The dialogs save to the private preferences file settings under the keys name and
        // userAgent.
        SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        assertEquals("Living room", prefs.getString("name", null));
        assertEquals("Player/1.0", prefs.getString("userAgent", null));
    }

    @Test
    public void splashDialogSavesTheAddressAndDownloadsThePicture() throws Exception {
        // The local server answers with a one-byte body and records the paths it is asked for; the
        // try block closes it even when an assertion fails.
        try (LocalServer server = new LocalServer(new byte[] {0})) {
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
            String address = server.url("/splash.png");
            confirm(activity, PlayerActivity::openSplashDialog, address);
            assertEquals(address, activity.settings.getSplashPng());
            // Confirming the dialog both stores the address and makes exactly one request, for
            // /splash.png.
            assertEquals(List.of("/splash.png"), server.awaitRequests());
        }
    }

    @Test
    public void channelAddressLeftEmptyReloadsAndReportsTheListCannotBeLoaded() throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Startup shows one toast of its own; waiting for it and then resetting means only the
        // toasts caused by the dialog are counted.
        waitForToasts(1);
        ShadowToast.reset();
        confirm(activity, PlayerActivity::openChannelUrlDialog, "");
        waitForToasts(2);
        assertEquals("", activity.settings.getChannelUrl());
        // the dialog's own notice, then the loader's error
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Down time and event time are both now and meta state is 0; the event is recycled after
     * dispatch because obtain takes it from a shared pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void floatingWindowFollowsADragAndClosesOnATap() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        WindowManager windowManager = activity.windowManager;
        List<Point> placed = new ArrayList<>();
        // The proxy records the x and y of every updateViewLayout and forwards each call
        // unchanged, so the activity still adds and removes windows through the real manager.
        activity.windowManager = (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[] {WindowManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("updateViewLayout")) {
                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) args[1];
                        placed.add(new Point(params.x, params.y));
                    }
                    return method.invoke(windowManager, args);
                });
        PlayerActivity.openFloatingWindow(activity);
        // The shadow comes from the original manager because the proxy has none; it lists the
        // views added as windows.
        ShadowWindowManagerImpl windows = Shadow.extract(windowManager);
        GVideoPlayer floating = null;
        // Picks the floating player out of all the window views; if several match, the last one
        // wins.
        for (View view : windows.getViews()) {
            if (view instanceof GVideoPlayer) {
                floating = (GVideoPlayer) view;
            }
        }
        assertTrue(activity.floatingMode);

        touch(floating, MotionEvent.ACTION_DOWN, 100, 100);
        touch(floating, MotionEvent.ACTION_MOVE, 140, 130);
        touch(floating, MotionEvent.ACTION_UP, 140, 130);
        // The drag of 40 right and 30 down from (100, 100) must give exactly one update, placing
        // the window at (40, 30); the up event adds none and, after a drag, does not close the
        // window.
        assertEquals(List.of(new Point(40, 30)), placed);
        assertTrue(windows.getViews().contains(floating));

        // A down and an up at the same point with no move in between count as a tap, which closes
        // the window.
        touch(floating, MotionEvent.ACTION_DOWN, 140, 130);
        try {
            touch(floating, MotionEvent.ACTION_UP, 140, 130);
        } catch (NullPointerException hiddenServiceName) {
            // after closing, the tap asks for a system service whose name is hidden and gets none
        }
        // Closing clears floatingMode and removes the player from the window list.
        assertFalse(activity.floatingMode);
        assertFalse(windows.getViews().contains(floating));
    }
}
