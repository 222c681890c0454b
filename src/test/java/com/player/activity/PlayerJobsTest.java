package com.player.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.tvbus.engine.TVService;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private static String request(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        connection.setRequestMethod(method);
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
        PlayerActivity.startWebDiy(activity);
        try {
            assertEquals(0, new JSONObject(request("GET", "/", null)).getJSONArray("").length());
            request("PUT", "/1news.txt", "news,http://127.0.0.1/news.m3u8");
            assertEquals(1, new JSONObject(request("GET", "/", null)).getJSONArray("").length());
            assertEquals(0, new JSONObject(request("DELETE", "/1", null)).getJSONArray("").length());
        } finally {
            activity.webDiyServer.stop();
        }
    }

    @Test
    public void channelAddressDialogSavesAndReloads() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlayerActivity.openFirstEntry(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText("http://127.0.0.1/list.txt");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1/list.txt", activity.settings.getChannelUrl());
    }

    @Test
    public void p2pStartsTheEngineService() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlayerActivity.startP2p(activity);
        assertEquals(TVService.class.getName(),
                Shadows.shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }
}
