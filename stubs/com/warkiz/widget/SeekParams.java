// Stand-in for the IndicatorSeekBar library's SeekParams: what a seek event reports.
package com.warkiz.widget;

public class SeekParams {
    public long progress;

    public SeekParams(long progress) {
        this.progress = progress;
    }
}
