/*
 * Builds the player screen in code, installs the crash handler, and loads the channel list on a
 * background thread through AppLoader and StartupTask. When loading is ready, the callback posts
 * to the main-looper handler. There onChannelsLoaded copies AppLoader.store into the static
 * channelData, builds a PlayerMenu and plays the current channel through switchSource.
 * channelData, ChannelGroupList.currentUrl and channelText are static state that the static
 * helpers read and write, so switchSource needs channelData loaded first. The static dialog,
 * floating-window, P2P and web-server helpers take the activity as an argument, and onDestroy
 * stops the web server.
 */
package com.player.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.channel.Channel;
import app.channel.ChannelGroupList;
import app.dictionary.AppLoader;
import app.dictionary.CrashHandler;
import app.dictionary.StartupTask;
import app.login.DialogCallback;
import app.menu.Dimens;
import app.menu.PlaybackOverlay;
import app.menu.PlayerMenu;
import app.player.ChannelUrlDialogListener;
import app.player.FloatingWindowTouchListener;
import app.player.NameDialogListener;
import app.player.SplashDialogListener;
import app.player.UserAgentDialogListener;

import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.tvbus.engine.TVService;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import setting.MySettings;

// The player screen: plays the current channel, with the catch-up overlay and the menu
public class PlayerActivity extends Activity {
    /**
     * Static so the static helpers such as switchSource can reach it; null until the first load
     * finishes, and replaced on each reload.
     */
    public static ChannelGroupList channelData;

    public MySettings settings;
    public Handler handler;
    public GVideoPlayer mainPlayer;
    public IjkVideoView videoView;
    public IjkVideoView secondVideoView;
    public Context channelSource;
    public WindowManager windowManager;
    /**
     * Set to true when openFloatingWindow shows the floating player.
     */
    public boolean floatingMode;
    public PlaybackOverlay overlay;
    public PlayerMenu menu;
    /**
     * Non-null only while a started server exists; startWebDiy checks it so the server is not
     * started twice.
     */
    public WebDiyServer webDiyServer;

    /**
     * Given to PlayerMenu as its listener, so menu events can reach this activity.
     */
    public static class MenuCallback implements PlayerMenu.MenuListener {
        public final PlayerActivity activity;

        public MenuCallback(PlayerActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any toast: k.i.b builds its toast from MyApplication.appContext, and
        // DialogCallback reports load errors through it.
        MyApplication.appContext = getApplicationContext();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.context = getApplicationContext();
        // When the handler is already installed, as in a re-created activity, it is skipped, so it
        // never stores itself as defaultHandler and passes crashes back to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != crashHandler) {
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        settings = new MySettings(this);
        // The constructor fills the static Dimens.screenSize, textSize and itemHeight;
        // openFloatingWindow sizes its window from screenSize, so this must run first.
        new Dimens(this);
        channelSource = this;
        windowManager = getWindowManager();
        // The callback returns true for every message, so each one is consumed; only what == 1003
        // acts, running the channel load again on the main thread.
        handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1003) {
                reloadChannels();
            }
            return true;
        });

        FrameLayout root = new FrameLayout(this);
        mainPlayer = new GVideoPlayer(this);
        videoView = new IjkVideoView(this);
        secondVideoView = new IjkVideoView(this);
        // Both IjkVideoViews start hidden, so mainPlayer is the player shown.
        videoView.setVisibility(View.GONE);
        secondVideoView.setVisibility(View.GONE);
        overlay = new PlaybackOverlay(this, mainPlayer, videoView);
        overlay.changeListener = this::updateUi;
        root.addView(mainPlayer);
        root.addView(videoView);
        root.addView(secondVideoView);
        // FrameLayout draws later children on top, so the overlay, added last, sits above all
        // three players.
        root.addView(overlay.overlayView);
        setContentView(root);
        // Starts the first load; the menu and playback wait until it reports ready.
        reloadChannels();
    }

    // Loads the channel list in the background; the menu is built once it is there
    public void reloadChannels() {
        AppLoader loader = new AppLoader(this);
        // Posting to the main-looper handler makes onChannelsLoaded and its view work run on the
        // main thread, whatever thread reports readiness; the link argument is not used.
        loader.readyCallback = link -> handler.post(this::onChannelsLoaded);
        loader.errorCallback = DialogCallback.INSTANCE;
        // Each call creates its own loader and background thread.
        new Thread(new StartupTask(loader)).start();
    }

    public void onChannelsLoaded() {
        // AppLoader.store is read only after the ready callback, once loading has filled it.
        channelData = AppLoader.store;
        // Each reload builds a new menu, so the key handler and refreshUi use the latest groups.
        menu = new PlayerMenu(this, channelData);
        menu.listener = new MenuCallback(this);
        switchSource(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the first load finishes menu is null, so the Menu key falls through to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && menu != null) {
            menu.show();
            return true;
        }
        // Both D-pad centre and Enter open the playback overlay and consume the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            overlay.showOverlay();
            return true;
        }
        // Other keys, such as Back, get the default Activity behaviour.
        return super.onKeyDown(keyCode, event);
    }

    // Plays the current channel's source chosen in the menu
    public static void switchSource(PlayerActivity activity) {
        Channel channel = channelData.getCurrentChannel();
        // Clamps the chosen source to the last URL: a sourceIndex of 3 on a channel with 2 URLs
        // plays index 1. The channel needs at least one URL, since an empty list gives index -1.
        ChannelGroupList.currentUrl = channel.urls.get(Math.min(ChannelGroupList.sourceIndex, channel.urls.size() - 1));
        // currentUrl is kept statically, so restartPlayer and the floating window replay the same
        // address.
        activity.mainPlayer.setVideoPath(ChannelGroupList.currentUrl);
        activity.updateUi();
    }

    public void restartPlayer() {
        // Replays the stored address without choosing a source from the menu again.
        mainPlayer.setVideoPath(ChannelGroupList.currentUrl);
    }

    public void updateUi() {
        // Before channels load, the previous channelText is shown as it is; after loading it is
        // rebuilt, so number 5 with name News gives "5 News".
        if (channelData != null) {
            Channel channel = channelData.getCurrentChannel();
            ChannelGroupList.channelText = channel.number + " " + channel.name;
        }
        // Also runs before any channels load, so overlay.channelNameText must exist from the
        // PlaybackOverlay constructor.
        overlay.channelNameText.setText(ChannelGroupList.channelText);
    }

    public void refreshUi() {
        if (menu != null) {
            // Redraws the group list in place; does nothing before the menu exists.
            menu.groupAdapter.notifyDataSetChanged();
        }
    }

    private static void showInputDialog(PlayerActivity activity, String title, EditText input,
            DialogInterface.OnClickListener onOk) {
        // Keeps the field to one line. Cancel has a null listener, which only closes the dialog;
        // OK calls the listener built around the same EditText.
        input.setSingleLine();
        new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void openChannelUrlDialog(PlayerActivity activity) {
        // Each dialog gets a new EditText, passed both to the dialog and to the listener that
        // reads it on OK.
        EditText input = new EditText(activity);
        showInputDialog(activity, "Channel list address", input, new ChannelUrlDialogListener(activity, input));
    }

    public static void openNameDialog(PlayerActivity activity) {
        EditText input = new EditText(activity);
        showInputDialog(activity, "Name", input, new NameDialogListener(activity, input));
    }

    public static void openSplashDialog(PlayerActivity activity) {
        EditText input = new EditText(activity);
        showInputDialog(activity, "Splash picture address", input, new SplashDialogListener(activity, input));
    }

    public static void openUserAgentDialog(PlayerActivity activity) {
        EditText input = new EditText(activity);
        showInputDialog(activity, "User agent", input, new UserAgentDialogListener(activity, input));
    }

    // Plays the current address in a small window over other apps; a tap brings it back
    public static void openFloatingWindow(PlayerActivity activity) {
        GVideoPlayer floating = new GVideoPlayer(activity);
        // Each side is a third of the screen size from Dimens, so 1920x1080 gives 640x360.
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, or addView fails;
        // FLAG_NOT_FOCUSABLE lets key events go to the window behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(Dimens.screenSize.x / 3,
                Dimens.screenSize.y / 3, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes params.x and params.y offsets from the screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        floating.setOnTouchListener(new FloatingWindowTouchListener(activity, params, floating));
        activity.windowManager.addView(floating, params);
        floating.setVideoPath(ChannelGroupList.currentUrl);
        // The main player is paused, not stopped, while the floating player plays the same
        // address.
        activity.mainPlayer.pauseVideo();
        activity.floatingMode = true;
    }

    public static void startP2p(PlayerActivity activity) {
        // Calling this while TVService runs sends it another start command instead of creating a
        // second instance.
        activity.startService(new Intent(activity, TVService.class));
    }

    public static void startWebDiy(PlayerActivity activity) {
        // A second call while a server exists does nothing.
        if (activity.webDiyServer != null) {
            return;
        }
        activity.webDiyServer = new WebDiyServer(activity.settings.getWebDiyPort());
        try {
            activity.webDiyServer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the field after a failed start, for example when the port is taken, lets a
            // later call try again.
            activity.webDiyServer = null;
        }
    }

    @Override
    public void onDestroy() {
        if (webDiyServer != null) {
            // Stops the server together with the activity, which releases its port.
            webDiyServer.stop();
        }
        super.onDestroy();
    }

    // Edits the channel files from another device: GET lists them, PUT or POST /NAME writes one, DELETE /N deletes the N-th
    public static class WebDiyServer extends NanoHTTPD {
        public WebDiyServer(int port) {
            super(port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                if (session.getMethod() == Method.PUT || session.getMethod() == Method.POST) {
                    // NanoHTTPD stores header names in lower case, so this key matches. A missing
                    // length reads no body and writes an empty file; a non-numeric length throws
                    // and gives a 400 reply.
                    String length = session.getHeaders().get("content-length");
                    byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
                    InputStream in = session.getInputStream();
                    // read can return fewer bytes than asked, so it loops until the array is full.
                    // If the stream ends early, the rest of the array stays zero bytes.
                    for (int read = 0; read < body.length; ) {
                        int n = in.read(body, read, body.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                    // The cache directory is created first, so the file write has a folder to go
                    // into.
                    new File(ChannelGroupList.cacheDir).mkdirs();
                    // The request URI, with its leading slash, is passed as the file name.
                    ChannelGroupList.writeCacheFile(session.getUri(), new String(body, "UTF-8"));
                } else if (session.getMethod() == Method.DELETE) {
                    // "/3" becomes index 3; a path that is not a number throws and gives a 400
                    // reply.
                    ChannelGroupList.deleteCacheFile(Integer.parseInt(session.getUri().substring(1)));
                }
                // Every request that does not throw gets the listing back, whatever its method, so
                // a write or delete returns the state after the change.
                return newFixedLengthResponse(Response.Status.OK, "application/json",
                        String.valueOf(ChannelGroupList.buildCacheJson()));
            } catch (Exception e) {
                // The reply body is the exception's toString, such as a NumberFormatException with
                // its message.
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e));
            }
        }
    }
}
