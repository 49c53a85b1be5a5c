/*
 * Turns touches on a horizontal gradient bar into colours. fraction (0 to 1) places the thumb, and
 * currentColor fills it. A touch sets fraction from x, derives the colour with colorAt and
 * notifies the listener. setCurrentColor goes the other way, searching the bar for the nearest
 * point without notifying. colorAt reproduces the drawn gradient, so a touched point yields the
 * colour shown under it.
 */
package com.belvevia.teleprompter.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

// Horizontal colour bar, black to the hues to white; touching a point picks its colour.
public class ColorBarView extends View {
    /**
     * The stop order defines the bar. Both the shader and colorAt space these eight stops evenly,
     * which gives seven equal segments.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private int currentColor = Color.BLACK;
    private OnColorChangeListener listener;

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    public ColorBarView(Context context) {
        this(context, null);
    }

    public ColorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangerListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    // Marks the point of the bar nearest to color.
    public void setCurrentColor(int color) {
        // The thumb is filled with the exact colour passed in, even when the nearest bar point
        // differs from it.
        currentColor = color;
        // Checks 256 evenly spaced samples by squared RGB distance. The strict < keeps the first
        // of equal matches. Black lands on fraction 0 and white on 1.
        double best = Double.MAX_VALUE;
        for (int i = 0; i <= 255; i++) {
            int c = colorAt(i / 255f);
            double d = Math.pow(Color.red(c) - Color.red(color), 2) + Math.pow(Color.green(c) - Color.green(color), 2)
                    + Math.pow(Color.blue(c) - Color.blue(color), 2);
            if (d < best) {
                best = d;
                fraction = i / 255f;
            }
        }
        invalidate();
    }

    private static int colorAt(float f) {
        // For f = 0.5, p = 3.5 and i = 3, giving the colour halfway between GREEN and CYAN. For f
        // = 1, p = 7 and min clamps i to 6, giving the MAGENTA-to-WHITE blend at 1, which is
        // WHITE, and avoiding COLORS[8].
        float p = f * (COLORS.length - 1);
        int i = Math.min((int) p, COLORS.length - 2);
        return ColorUtils.blendARGB(COLORS[i], COLORS[i + 1], p - i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 30 dp. resolveSize honours an exact or at-most spec, and the
        // width takes the size from the spec.
        int height = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient spans 0 to w in pixels, so it must be rebuilt whenever the width changes.
        barPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        // The bar fills the middle half of the height, with a corner radius of h/4.
        canvas.drawRoundRect(0, h / 4, w, h * 3 / 4, h / 4, h / 4, barPaint);
        // The thumb centre is clamped to [r, w - r] so the circle stays inside the view. With w =
        // 300 and h = 30, r = 15 and x runs from 15 to 285.
        float x = Math.max(r, Math.min(w - r, fraction * w));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(currentColor);
        // The radius r - 3 leaves room for the 3 px outline drawn next.
        canvas.drawCircle(x, r, r - 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(x, r, r - 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from taking over the drag while the thumb moves.
            getParent().requestDisallowInterceptTouchEvent(true);
            // x is divided by width - 1 and clamped to [0, 1]. With width 301 and x = 150,
            // fraction is 0.5.
            fraction = Math.max(0, Math.min(1, event.getX() / (getWidth() - 1)));
            currentColor = colorAt(fraction);
            invalidate();
            if (listener != null) {
                listener.onColorChange(currentColor);
            }
        }
        // Returning true for every action keeps the MOVE events coming; UP and CANCEL change
        // nothing.
        return true;
    }
}
