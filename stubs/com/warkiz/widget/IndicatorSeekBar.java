// Stand-in for the IndicatorSeekBar library's IndicatorSeekBar: a simple bar keeping min, max and progress as long.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint();
    private long min;
    private long max = 100;
    private long progress;
    private long buffered;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(long min) {
        this.min = min;
        setProgress(progress);
    }

    public void setMax(long max) {
        this.max = max;
        setProgress(progress);
    }

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    public void setProgress(long value) {
        progress = Math.max(min, Math.min(value, Math.max(min, max)));
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    public void a(long progress, long buffered) {
        this.buffered = buffered;
        setProgress(progress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        if (getWidth() > 0) {
            setProgress(min + (long) ((max - min) * (event.getX() / getWidth())));
        }
        if (listener != null) {
            listener.onSeeking(new SeekParams(progress));
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    /**
     * This stub draws only a grey track with a white filled part up to the progress, without the
     * thumb or the indicator that the library's bar shows, and it never draws the buffered value
     * that a stores.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        long range = max - min;
        float filled = range > 0 ? w * (float) (progress - min) / range : 0;
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, filled, h, paint);
    }
}
