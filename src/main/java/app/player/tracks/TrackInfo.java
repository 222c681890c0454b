/*
 * Holds a track name that cannot change. It implements TrackHolder, so
 * TrackReportHolder.trackHolder can refer to it.
 */
package app.player.tracks;

import app.player.tracks.report.TrackReportHolder;

public class TrackInfo implements TrackReportHolder.TrackHolder {
    private final String name;

    public TrackInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
