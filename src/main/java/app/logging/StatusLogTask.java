/*
 * Builds a debug log line from the current track's name and a stored label, and supplies static
 * helpers that each cast an Object argument to a concrete Android or player type and forward a
 * single call. When run, the task reads the report holder of its source, treats it as a
 * TrackReportHolder and logs only when that holder has a track. The helpers keep no state, and a
 * wrong argument type fails with ClassCastException.
 */
package app.logging;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.Channel;
import app.player.tracks.TrackInfo;
import app.player.tracks.report.TrackReportHolder;
import app.support.StringOutline;

import com.player.views.RVListView;
import com.player.views.media.IjkVideoView;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class StatusLogTask implements Runnable {
    public final long duration;
    public static int sentinelValue = -1578;
    public final String label;
    public final ReportSource source;
    public final long timestamp;

    /**
     * Stores its arguments without checks; run reads only source and the message kept as label.
     */
    public StatusLogTask(ReportSource source, String message, long timestamp, long duration) {
        this.source = source;
        this.label = message;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public void run() {
        ReportSource.ReportHolder reportHolder = this.source.reportHolder;
        // Assumes the source's holder is a TrackReportHolder; any other type throws
        // ClassCastException, and a null source or holder throws NullPointerException.
        TrackReportHolder.TrackHolder trackHolder = ((TrackReportHolder) reportHolder).trackHolder;
        // With no current track the task does nothing.
        if (trackHolder != null) {
            TrackInfo track = (TrackInfo) trackHolder;
            // The message is laid out as prefix, track name, separator, label, then a suffix
            // appended next.
            StringBuilder sb = StringOutline.newBuilder(decodeXor("").intern()).append(track.getName()).append(decodeXor("").intern());
            sb.append(this.label);
            sb.append(decodeXor("").intern());
            String message = sb.toString();
            // The log tag comes from the same decoder as the message parts.
            Log.d(decodeXor("").intern(), message);
        }
    }

    // Decodes a string by XOR-ing each char with a key chosen by its position (every fourth char is inverted)
    private static String decodeXor(String input) {
        StringBuilder result = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            // The position modulo 4 picks the transform, so index 5 uses case 1 and index 7 uses
            // the complement.
            switch (index % 4) {
                case 0:
                    // XOR with an int yields an int, and the char cast keeps only its low 16 bits,
                    // so only part of each wide key takes effect.
                    result.append((char) (chars[index] ^ 0x4300c));
                    break;
                case 1:
                    result.append((char) (chars[index] ^ 0x5871c8c5));
                    break;
                case 2:
                    result.append((char) (chars[index] ^ 0x85a6355f));
                    break;
                default:
                    result.append((char) ~chars[index]);
                    break;
            }
        }

        return result.toString();
    }

    public static void saveCategory(Object v1, int v2) {
        ((MySettings)v1).saveCategoryIndex(v2);
    }

    public static String transformString(Object str) {
        // A non-String argument throws ClassCastException before the call is made.
        return b.b.k.k.i.g((String) str);
    }

    public static String getNextProgram(Object v1) {
        return ((Channel)v1).getNextProgram();
    }

    public static void onCompletion(Object v1, Object v2) {
        ((IjkVideoView)v1).setOnCompletionListener(((IMediaPlayer.OnCompletionListener)v2));
    }

    public static void setContentView(Object v1, int v2) {
        ((Activity)v1).setContentView(v2);
    }

    public static void setKeepScreenOn(Object v1, boolean v2) {
        ((FrameLayout)v1).setKeepScreenOn(v2);
    }

    public static ViewGroup.LayoutParams getLayoutParams(Object v1) {
        return ((ImageView)v1).getLayoutParams();
    }

    public static void notifyItemListener(Object v1, Object v2, Object v3) {
        ((RVListView.ItemListener)v1).onItemChanged(((View)v2), ((View)v3));
    }

    public static void setDisplay(Object v1, Object v2) {
        ((IMediaPlayer)v1).setDisplay(((SurfaceHolder)v2));
    }

    public static int getCode() {
        return 6682;
    }

    public static void setVisibility(Object v1, int v2) {
        ((TextView)v1).setVisibility(v2);
    }

    public static StringBuilder appendString(Object v1, Object v2) {
        return ((StringBuilder)v1).append(((String)v2));
    }

    // Decodes a slice of the array by XOR-ing each element with the key
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        // Needs offset + length within the array, else ArrayIndexOutOfBoundsException; a length of
        // 0 returns an empty string.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // With offset 2 and length 3 this reads shorts[2] to shorts[4], and the char cast
            // keeps only the low 16 bits of each result.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
