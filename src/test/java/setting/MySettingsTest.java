/*
 * Checks that MySettings values written through one instance are read back by a new instance on
 * the same context, that toggling a category twice returns it to shown, and that clearSettings
 * resets the channel address to an empty string and power-on to false.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {
    @Test
    public void settingsAreKeptAcrossInstancesAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        MySettings settings = new MySettings(context);
        settings.saveChannelUrl("http://127.0.0.1/list.txt");
        settings.toggleStartAtPowerOn();
        settings.toggleHideCategory("news");

        MySettings again = new MySettings(context);
        assertEquals("http://127.0.0.1/list.txt", again.getChannelUrl());
        assertTrue(again.isStartAtPowerOn());
        assertTrue(again.isCategoryHide("news"));
        again.toggleHideCategory("news");
        assertFalse(again.isCategoryHide("news"));

        again.clearSettings();
        assertEquals("", new MySettings(context).getChannelUrl());
        // MySettings.get() sees the cleared flag as well, so it reads the same stored values.
        assertFalse(MySettings.get().isStartAtPowerOn());
    }
}
