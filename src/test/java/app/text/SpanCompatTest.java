/*
 * Checks that two SpanCompat.TextLayoutParams compare equal and hash equal when built from the
 * same text size, break strategy and direction, and differ when any one of those changes. Each
 * call builds its own TextPaint, so the params compare equal without sharing a paint object.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.text.Layout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanCompatTest {
    private static TextPaint paint(float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint;
    }

    /**
     * Direction is fixed to LTR and hyphenation to none, so callers vary only the text size and
     * the break strategy.
     */
    private static SpanCompat.TextLayoutParams params(float size, int breakStrategy) {
        return new SpanCompat.TextLayoutParams(paint(size), TextDirectionHeuristics.LTR, breakStrategy,
                Layout.HYPHENATION_FREQUENCY_NONE);
    }

    @Test
    public void layoutParamsAreEqualOnlyWithTheSameMetricsAndDirection() {
        SpanCompat.TextLayoutParams one = params(20f, Layout.BREAK_STRATEGY_SIMPLE);
        SpanCompat.TextLayoutParams same = params(20f, Layout.BREAK_STRATEGY_SIMPLE);
        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());

        assertNotEquals(one, params(24f, Layout.BREAK_STRATEGY_SIMPLE));
        assertNotEquals(one, params(20f, Layout.BREAK_STRATEGY_HIGH_QUALITY));
        // Same size and strategy as one; only the direction is RTL.
        assertNotEquals(one, new SpanCompat.TextLayoutParams(paint(20f), TextDirectionHeuristics.RTL,
                Layout.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE));
    }
}
