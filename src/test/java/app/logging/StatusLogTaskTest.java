/*
 * Checks that StatusLogTask logs nothing while its TrackReportHolder has no track. Once a
 * TrackInfo is set, it must write exactly one log line naming that track.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import app.player.tracks.TrackInfo;
import app.player.tracks.report.TrackReportHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatusLogTaskTest {
    private static long linesNaming(String name) {
        // Counts the log lines Robolectric captured whose message contains the name.
        return ShadowLog.getLogs().stream().filter(line -> line.msg.contains(name)).count();
    }

    @Test
    public void logsTheTrackNameOnlyWhenATrackIsThere() {
        ReportSource source = new ReportSource();
        TrackReportHolder holder = new TrackReportHolder();
        source.reportHolder = holder;

        int before = ShadowLog.getLogs().size();
        new StatusLogTask(source, "status", 0L, 0L).run();
        // Compares the total count of captured lines, so no line with any tag may be added.
        assertEquals(before, ShadowLog.getLogs().size());

        holder.trackHolder = new TrackInfo("News HD");
        new StatusLogTask(source, "status", 0L, 0L).run();
        assertEquals(1, linesNaming("News HD"));
    }
}
