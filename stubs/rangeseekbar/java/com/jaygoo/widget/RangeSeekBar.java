// Stand-in for Jay-Goo's RangeSeekBar (not served by any registry): a single-thumb bar dragged between min and max.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * XML attributes are ignored, so the range stays 0 to 100 and the look stays fixed until setRange
 * is called. Touching anywhere on the bar moves the one thumb there.
 */
public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float radius = 10 * density;
    private float min = 0, max = 100;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(left.progress);
    }

    public void setProgress(float value) {
        left.progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + radius;
    }

    private float length() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = start() + (max > min ? (left.progress - min) / (max - min) : 0) * length();
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(start(), y, start() + length(), y, paint);
        paint.setColor(0xFF7B61FF);
        canvas.drawLine(start(), y, x, y, paint);
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // fall through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                float frac = Math.max(0, Math.min(1, (event.getX() - start()) / length()));
                setProgress(min + frac * (max - min));
                if (listener != null) {
                    // rightValue is always max here, since this bar has no right thumb.
                    listener.onRangeChanged(this, left.progress, max, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                break;
        }
        return true;
    }
}
