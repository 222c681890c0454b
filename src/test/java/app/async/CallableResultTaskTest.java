/*
 * Checks that CallableResultTask delivers its callable's result to the consumer through the given
 * main-looper handler, and delivers null when the callable throws.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallableResultTaskTest {
    @Test
    public void postsTheResultOrNullWhenTheCallFails() {
        List<Object> results = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        new CallableResultTask(new c_2(), () -> "channels", handler, results::add).run();
        new CallableResultTask(new c_2(), () -> {
            throw new IllegalStateException("offline");
        }, handler, results::add).run();
        // Nothing arrives before the looper runs, so the results are posted rather than handed
        // over directly.
        assertEquals(0, results.size());

        // Running the queued main-looper work delivers both results in the order they were posted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, results.size());
        assertEquals("channels", results.get(0));
        assertNull(results.get(1));
    }
}
