/*
 * Covers start-up. AppLoader.load must fetch the channel list from the address saved in
 * MySettings, put its body into AppLoader.channelUrl and end in exactly one callback. CrashHandler
 * must pass an uncaught exception on, unchanged, to the handler held in defaultHandler.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void loadFetchesTheChannelListAndEndsInOneCallback() throws Exception {
        byte[] body = "news,http://127.0.0.1/news.m3u8\n".getBytes(StandardCharsets.UTF_8);
        try (LocalServer server = new LocalServer(body)) {
            Application app = RuntimeEnvironment.getApplication();
            // The saved address points at the local server's /list.txt, which answers with the
            // one-line body.
            new MySettings(app).saveChannelUrl(server.url("/list.txt"));
            List<String> calls = new ArrayList<>();
            AppLoader loader = new AppLoader(app);
            loader.readyCallback = link -> calls.add("ready");
            loader.errorCallback = msg -> calls.add("error");
            loader.load();
            // Both sides are trimmed, so a trailing newline in either text does not fail the
            // comparison.
            assertEquals(new String(body, StandardCharsets.UTF_8).trim(), AppLoader.channelUrl.trim());
            // Exactly one of the two callbacks must fire; the test does not require which one.
            assertEquals(1, calls.size());
        }
    }

    @Test
    public void aCrashIsHandedOnToTheHandlerThatWasThereBefore() {
        List<Throwable> handedOn = new ArrayList<>();
        CrashHandler handler = CrashHandler.getInstance();
        handler.context = RuntimeEnvironment.getApplication();
        // Replaces the earlier handler with a recorder, so nothing reaches the real default
        // handler.
        handler.defaultHandler = (thread, ex) -> handedOn.add(ex);
        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, handedOn.size());
        // assertSame requires the very same exception object, not a wrapped or copied one.
        assertSame(crash, handedOn.get(0));
    }
}
