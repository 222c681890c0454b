/*
 * Checks that BootReceiver, on a boot-completed intent, starts LoginActivity only when
 * start-at-power-on is set, and only after a delay of more than 5 and at most 6 seconds of
 * main-looper time. Both tests clear the static loginStarted flag first, since as static state it
 * would otherwise carry over between tests in the same process.
 */
package com.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.player.activity.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @Test
    public void startsLoginActivityAfterItsDelayWhenStartAtPowerOnIsSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Toggling flips the stored flag, so this test expects it to start off.
        new MySettings(app).toggleStartAtPowerOn();
        BootReceiver.loginStarted = false;

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Polls up to 500 times, about 5 s, until the main looper has a scheduled task; a zero
        // next-task time means nothing is queued yet.
        for (int i = 0; i < 500 && main.getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(10); // the receiver waits for an address off the main thread
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        // Together with the 5 s above, this places the start between 5 and 6 seconds after the
        // task was queued.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void staysQuietWhenStartAtPowerOnIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        BootReceiver.loginStarted = false;
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
