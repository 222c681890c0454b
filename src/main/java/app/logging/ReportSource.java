/*
 * Keeps a reference to a report holder; ReportHolder is an interface with no methods, which
 * TrackReportHolder implements.
 */
package app.logging;

public class ReportSource {
    public ReportHolder reportHolder;

    public interface ReportHolder {
    }
}
