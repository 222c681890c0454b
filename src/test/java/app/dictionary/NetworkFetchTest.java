/*
 * Exercises two network paths under Robolectric against local endpoints. downloadFile must return
 * a name built from the directory prefix and the file name, and the local server must record a
 * single request, for /fetch. EpgLookup must find no programmes for today. Even after an EPG
 * address is stored, refresh must leave the channel's schedules as they were and must not fire the
 * lookup listener.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.channel.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class NetworkFetchTest {
    @Test
    public void downloadFileFetchesInTheBackgroundAndNamesTheSavedFile() throws Exception {
        try (LocalServer server = new LocalServer(new byte[0])) {
            String dir = server.url("/fetch?dir=");
            String saved = NetUtils.downloadFile("http://127.0.0.1:1/clip.ts", dir);
            assertTrue(saved.startsWith(dir));
            assertTrue(saved.endsWith("clip.ts"));
            // awaitRequests polls for up to five seconds, which gives the background request time
            // to arrive.
            assertEquals(List.of("/fetch"), server.awaitRequests());
        }
    }

    @Test
    public void epgLookUpGivesNoProgrammesWhileItsKeysAreHidden() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating MySettings sets the instance that MySettings.get() returns before the lookup is
        // built.
        new MySettings(app);
        EpgLookup lookup = new EpgLookup();
        assertTrue(lookup.lookup("news", NetUtils.futureDate(0)).isEmpty());

        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("epgUrl", "http://127.0.0.1:1/epg").commit();
        Channel channel = new Channel(new JSONObject());
        // A copy taken before refresh, so it can be compared with the list afterwards.
        List<Object> before = new ArrayList<>(channel.schedules);
        boolean[] ready = {false};
        lookup.listener = () -> ready[0] = true;
        lookup.refresh(channel);
        assertEquals(before, channel.schedules);
        assertFalse(ready[0]);
    }
}
