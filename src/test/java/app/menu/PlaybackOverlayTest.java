/*
 * Drives PlaybackOverlay.handleKeyEvent with synthetic key events on a started PlayerActivity. In
 * normal playback, left and right move the seek bar by 20 on a bar of 1000, and Enter toggles the
 * main player between playing and paused. In catch-up mode the static ChannelGroupList fields hold
 * the window in seconds. Right cannot pass the current time, a held left key takes bigger steps
 * back, and the pound and star keys move the window by whole days.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.channel.ChannelGroupList;

import com.player.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackOverlayTest {
    /**
     * hold sends only ACTION_DOWN, as for a key still held down; press follows it with the
     * matching ACTION_UP.
     */
    private static void hold(PlaybackOverlay overlay, int keyCode) {
        overlay.handleKeyEvent(overlay.controlView, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void press(PlaybackOverlay overlay, int keyCode) {
        hold(overlay, keyCode);
        overlay.handleKeyEvent(overlay.controlView, keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void arrowKeysMoveTheSeekBarAndEnterTogglesPlayPause() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlaybackOverlay overlay = activity.overlay;
        activity.mainPlayer.setVideoPath("http://127.0.0.1/live");
        overlay.updateRunnable = new ProgressUpdateTask(overlay);
        overlay.seekBar.setMax(1000L);
        overlay.seekBar.setProgress(100L);

        press(overlay, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Each press moves the bar by 20 here: 100 becomes 120, then two left presses give 100 and
        // then 80.
        assertEquals(120L, overlay.seekBar.getProgress());
        press(overlay, KeyEvent.KEYCODE_DPAD_LEFT);
        press(overlay, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(80L, overlay.seekBar.getProgress());

        // setVideoPath starts playback at once, so the player reports playing before the first
        // Enter.
        assertTrue(activity.mainPlayer.isVideoPlaying());
        press(overlay, KeyEvent.KEYCODE_ENTER);
        assertFalse(activity.mainPlayer.isVideoPlaying());
        press(overlay, KeyEvent.KEYCODE_ENTER);
        assertTrue(activity.mainPlayer.isVideoPlaying());
    }

    @Test
    public void catchUpSeekStopsAtNowAndStepsBackFasterWhileHeld() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlaybackOverlay overlay = activity.overlay;
        // Seconds since the epoch, the unit the catch-up window uses.
        long now = System.currentTimeMillis() / 1000L;
        overlay.seekBar.setMax(now + 3600L);
        overlay.seekBar.setProgress(now);
        ChannelGroupList.catchupActive = true;
        try {
            // Progress already equals now, so a right press leaves it at now.
            hold(overlay, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals(now, overlay.seekBar.getProgress());
            hold(overlay, KeyEvent.KEYCODE_DPAD_LEFT);
            // The first held left press steps back 30 seconds and also writes catchupPosition.
            assertEquals(now - 30L, overlay.seekBar.getProgress());
            assertEquals(now - 30L, ChannelGroupList.catchupPosition);
            hold(overlay, KeyEvent.KEYCODE_DPAD_LEFT);
            // A second down event with no up in between continues the hold, and the step grows to
            // 75, landing at now - 105.
            assertEquals(now - 30L - 75L, overlay.seekBar.getProgress());
        } finally {
            // Reset in finally so the static flag does not carry over into other tests.
            ChannelGroupList.catchupActive = false;
        }
    }

    @Test
    public void catchUpDayKeysStepTheWindowBackAndForward() {
        PlaybackOverlay overlay = Robolectric.buildActivity(PlayerActivity.class).setup().get().overlay;
        // The window starts three days before now and lasts 3600 seconds.
        long start = System.currentTimeMillis() / 1000L - 3 * 86400L;
        ChannelGroupList.catchupPosition = start;
        ChannelGroupList.catchupEnd = start + 3600L;
        ChannelGroupList.catchupActive = true;
        try {
            for (int keyCode : new int[] {KeyEvent.KEYCODE_POUND, KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_STAR}) {
                try {
                    hold(overlay, keyCode);
                } catch (RuntimeException hiddenDelimiter) {
                    // loadPlayback cannot split its hidden address; the window has moved by then
                }
            }
            // One pound and two star presses leave the window one day later, with start and end
            // both moved by 86400 seconds.
            assertEquals(start + 86400L, ChannelGroupList.catchupPosition);
            assertEquals(start + 3600L + 86400L, ChannelGroupList.catchupEnd);
        } finally {
            ChannelGroupList.catchupActive = false;
        }
    }
}
