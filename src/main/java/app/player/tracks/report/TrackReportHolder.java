/*
 * Report holder that keeps a reference to a track holder, such as TrackInfo.
 */
package app.player.tracks.report;

import app.logging.ReportSource;

public class TrackReportHolder implements ReportSource.ReportHolder {
    public TrackHolder trackHolder;

    public interface TrackHolder {
    }
}
