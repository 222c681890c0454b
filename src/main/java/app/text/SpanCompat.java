/*
 * Groups a value type for text layout settings with a set of static helpers. TextLayoutParams
 * holds a TextPaint together with text direction, break strategy and hyphenation frequency. Its
 * isSameMetrics, equals and hashCode compare or hash those values, with checks gated on the
 * running API level. Most static helpers take loosely typed Object arguments, cast them to
 * settings, player, view or TV engine types and forward one call, so a wrong argument type fails
 * with ClassCastException.
 */
package app.text;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.channel.Channel;

import app.dictionary.NetUtils;

import app.support.StringOutline;

import b.b.k.k;

import com.anymediacloud.iptv.standard.ForceTV;
import com.player.views.media.IjkVideoView;
import com.tvbus.engine.TVCore;

import java.util.Locale;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// The Spannable methods are stubs that throw NullPointerException.
public class SpanCompat implements android.text.Spannable {
    public static int SENTINEL = -2652;

    /**
     * Value holder whose four final fields are fixed at construction; equality rests on paint
     * attributes, layout settings and direction rather than on object identity.
     */
    public final static class TextLayoutParams {
        public final TextPaint paint;
        public final TextDirectionHeuristic textDirection;
        public final int breakStrategy;
        public final int hyphenationFrequency;

        /**
         * Reads the four settings from an existing PrecomputedText.Params instead of taking them
         * separately.
         */
        public TextLayoutParams(android.text.PrecomputedText.Params params) {
            this.paint = params.getTextPaint();
            this.textDirection = params.getTextDirection();
            this.breakStrategy = params.getBreakStrategy();
            this.hyphenationFrequency = params.getHyphenationFrequency();
            int sdkInt = Build.VERSION.SDK_INT;
        }

        @SuppressLint("NewApi")
        public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
            if (Build.VERSION.SDK_INT >= 29) {
                new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
            }
            // The fields keep the arguments as passed. The paint is the same object reference, so
            // later changes to that paint show up in comparisons, hashes and toString.
            this.paint = textPaint;
            this.textDirection = textDirection;
            this.breakStrategy = breakStrategy;
            this.hyphenationFrequency = hyphenationFrequency;
        }

        /**
         * Same position-modulo-4 scheme as the other string helpers: three XOR constants for
         * positions 0 to 2 and a bitwise complement at position 3, each result cut to 16 bits by
         * the char cast.
         */
        private static String decodeLabel(String s) {
            StringBuilder builder = new StringBuilder();
            char[] chars = s.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0:
                        {
                            builder.append((char) (chars[i] ^ 0x30db0));
                            break;
                        }
                    case 1:
                        {
                            builder.append((char) (chars[i] ^ 0x580d4720));
                            break;
                        }
                    case 2:
                        {
                            builder.append((char) (chars[i] ^ 0xe730acdf));
                            break;
                        }
                    default:
                        {
                            builder.append((char) ~chars[i]);
                            break;
                        }
                }
            }
            return builder.toString();
        }

        /**
         * Returns true only when every compared paint and line-breaking attribute matches;
         * textDirection is not consulted here. Some checks apply only from certain API levels:
         * break strategy and hyphenation from 23, letter spacing and font feature settings from
         * 21, and the locale list from 24, with the single locale below it. For example, on API
         * 22, two params differing only in break strategy count as the same metrics.
         */
        public boolean isSameMetrics(TextLayoutParams other) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (this.breakStrategy != other.breakStrategy) {
                    return false;
                }
                if (this.hyphenationFrequency != other.hyphenationFrequency) {
                    return false;
                }
            }
            // Float attributes are compared with !=, so a NaN on either side counts as a
            // difference.
            if (this.paint.getTextSize() != other.paint.getTextSize()) {
                return false;
            }
            if (this.paint.getTextScaleX() != other.paint.getTextScaleX()) {
                return false;
            }
            if (this.paint.getTextSkewX() != other.paint.getTextSkewX()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                if (this.paint.getLetterSpacing() != other.paint.getLetterSpacing()) {
                    return false;
                }
                // TextUtils.equals treats two null feature strings as equal, which calling equals
                // on a null string would not allow.
                if (!TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings())) {
                    return false;
                }
            }
            if (this.paint.getFlags() != other.paint.getFlags()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                if (!this.paint.getTextLocales().equals(other.paint.getTextLocales())) {
                    return false;
                }
            } else if (!this.paint.getTextLocale().equals(other.paint.getTextLocale())) {
                return false;
            }
            // Typefaces are compared null-safely: two null typefaces match, while one null and one
            // non-null do not.
            if (this.paint.getTypeface() == null) {
                if (other.paint.getTypeface() != null) {
                    return false;
                }
            } else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
                return false;
            }
            return true;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TextLayoutParams)) {
                return false;
            }
            TextLayoutParams other = (TextLayoutParams) obj;
            if (!isSameMetrics(other)) {
                return false;
            }
            // Direction is compared by reference and only from API 18; below that, matching
            // metrics alone make two params equal.
            return Build.VERSION.SDK_INT < 18 || this.textDirection == other.textDirection;
        }

        @Override
        public int hashCode() {
            // Hashes the paint values through k.i.a, choosing the argument list by API level. From
            // 24 it uses the locale list, from 21 the single locale plus letter spacing, and below
            // 21 neither letter spacing nor the list. The 18-and-up and below-18 branches pass
            // identical arguments.
            if (Build.VERSION.SDK_INT >= 24) {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            } else if (Build.VERSION.SDK_INT >= 21) {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            } else if (Build.VERSION.SDK_INT >= 18) {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            } else {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            }
        }

        @Override
        public String toString() {
            // Assembles the description by appending each label from decodeLabel followed by a
            // paint or layout value. Letter spacing, elegant text height and font variation
            // settings are added only on the API levels that provide those getters.
            StringBuilder sb = new StringBuilder(decodeLabel("").intern());
            sb.append(StringOutline.newBuilder(decodeLabel("").intern()).append(this.paint.getTextSize()).toString());
            sb.append(decodeLabel("").intern() + this.paint.getTextScaleX());
            sb.append(decodeLabel("").intern() + this.paint.getTextSkewX());
            if (Build.VERSION.SDK_INT >= 21) {
                sb.append(StringOutline.newBuilder(decodeLabel("").intern()).append(this.paint.getLetterSpacing()).toString());
                sb.append(decodeLabel("").intern() + this.paint.isElegantTextHeight());
            }
            StringBuilder localeBuilder = StringOutline.newBuilder(decodeLabel("").intern());
            // Uses the locale list from API 24 and the single text locale below it, mirroring
            // isSameMetrics.
            if (Build.VERSION.SDK_INT >= 24) {
                localeBuilder.append(this.paint.getTextLocales());
            } else {
                localeBuilder.append(this.paint.getTextLocale());
            }
            sb.append(localeBuilder.toString());
            sb.append(StringOutline.newBuilder(decodeLabel("").intern()).append(this.paint.getTypeface()).toString());
            if (Build.VERSION.SDK_INT >= 26) {
                sb.append(StringOutline.newBuilder(decodeLabel("").intern()).append(this.paint.getFontVariationSettings()).toString());
            }
            sb.append(StringOutline.newBuilder(decodeLabel("").intern()).append(this.textDirection).toString());
            sb.append(decodeLabel("").intern() + this.breakStrategy);
            sb.append(decodeLabel("").intern() + this.hyphenationFrequency);
            sb.append(decodeLabel("").intern());
            return sb.toString();
        }
    }

    public static boolean isNotSupported() {
        return false;
    }

    private static String decodeMessage(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (chars[i] ^ 0x49f76));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (chars[i] ^ 0x59c32724));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (chars[i] ^ 0x46709c6a));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~chars[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    @Override
    public int length() {
        throw null;
    }

    @Override
    public char charAt(int index) {
        throw null;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        throw null;
    }

    @Override
    public String toString() {
        throw null;
    }

    @SuppressLint("NewApi")
    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        int sdkInt = Build.VERSION.SDK_INT;
        throw null;
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        throw null;
    }

    @Override
    public int getSpanStart(Object tag) {
        throw null;
    }

    @Override
    public int getSpanEnd(Object tag) {
        throw null;
    }

    @Override
    public int getSpanFlags(Object tag) {
        throw null;
    }

    @SuppressLint("NewApi")
    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        // The MetricAffectingSpan test comes first, so such spans are rejected with
        // IllegalArgumentException before the generic throw is reached.
        if (!(what instanceof MetricAffectingSpan)) {
            int sdkInt = Build.VERSION.SDK_INT;
            throw null;
        } else {
            throw new IllegalArgumentException(decodeMessage("").intern());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void removeSpan(Object what) {
        // Same order as setSpan: a MetricAffectingSpan raises IllegalArgumentException, and
        // anything else reaches the plain throw.
        if (!(what instanceof MetricAffectingSpan)) {
            int sdkInt = Build.VERSION.SDK_INT;
            throw null;
        } else {
            throw new IllegalArgumentException(decodeMessage("").intern());
        }
    }

    /**
     * Casts to String, so a non-String argument raises ClassCastException; the boolean comes
     * straight from NetUtils.isEmulator.
     */
    public static boolean checkString(Object text) {
        return NetUtils.isEmulator((String) text);
    }

    /**
     * Returns the URL index that the settings object gives for this channel; the arguments must be
     * a MySettings and a Channel or the casts fail.
     */
    public static int getUrlIndex2(Object mSettings, Object currentChannel) {
        return ((MySettings) mSettings).getUrlIndex((Channel)currentChannel);
    }

    /**
     * Returns whatever ForceTV.stop returns, unchanged.
     */
    public static int stopForceTv(Object mForceTV) {
        return ((ForceTV) mForceTV).stop();
    }

    /**
     * The first argument must be an IjkVideoView or the cast fails; the flag is passed on as is.
     */
    public static void setPlaybackState(Object adWebView2, boolean z) {
        ((IjkVideoView) adWebView2).setPlaybackState(z);
    }


    /**
     * Reads the current video width from an IMediaPlayer; a null player passes the cast and fails
     * on the call.
     */
    public static int getVideoWidth2(Object mediaPlayer) {
        return ((IMediaPlayer) mediaPlayer).getVideoWidth();
    }

    /**
     * The view must be an ImageView and the params a ViewGroup.LayoutParams. A null lp passes the
     * cast and is handed on as is.
     */
    public static void setLayoutParams2(Object wv, Object lp) {
        ((ImageView) wv).setLayoutParams((ViewGroup.LayoutParams) lp);
    }

    public static TVCore getTvCore() {
        return TVCore.getInstance();
    }

    /**
     * Casts all three arguments to String and joins them through StringOutline.concat in the order
     * given.
     */
    public static String joinStrings(Object o, Object str, Object o2) {
        return StringOutline.concat(((String) o), (String) str, (String) o2);
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Passes the schedule values through unchanged. The channel id is a long, while the other
     * values are ints.
     */
    public static void saveAppointmentChannel2(Object mSettings, int position, int time, int mday, int month, long channelId) {
        ((MySettings) mSettings).saveAppointmentChannel(position, time, mday, month, channelId);
    }

    /**
     * Builds a string of count chars from arr starting at offset, XORing each short with
     * decodeKey. Each short is sign-extended to int before the XOR, and the char cast keeps the
     * low 16 bits; for example, 0x0048 with key 1 gives 0x0049. An offset plus count past the
     * array end throws ArrayIndexOutOfBoundsException, a negative count throws
     * NegativeArraySizeException, and a count of 0 yields an empty string.
     */
    public static String decodeShorts(short[] arr, int offset, int count, int decodeKey) {
        char[] cArr = new char[count];
        for (int i = 0; i < cArr.length; i++) {
            cArr[i] = (char) (arr[offset + i] ^ decodeKey);
        }
        return new String(cArr);
    }
}
