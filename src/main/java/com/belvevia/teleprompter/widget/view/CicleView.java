/*
 * Draws a start/pause button sized from the view: a purple filled circle with a white icon. The
 * playing flag picks the icon. It changes only through performClick, and there is no getter or
 * setter, so outside code cannot read or force the state.
 */
package com.belvevia.teleprompter.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvevia.teleprompter.R;

// Round start/pause button: a play triangle, a pause sign while playing. Each click toggles.
public class CicleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;

    public CicleView(Context context) {
        this(context, null);
    }

    public CicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The flag flips before super.performClick calls the click listener; invalidate schedules
        // a redraw with the other icon.
        playing = !playing;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the smaller side and s sets the icon's half-height. For a 100×100 view, cx =
        // cy = r = 50 and s = 20.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy), s = r / 2.5f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPurple7B7));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        if (playing) {
            // With s = 20 the bars span cx-16 to cx-5 and cx+5 to cx+16, each from cy-20 to cy+20.
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.25f, cy + s, paint);
            canvas.drawRect(cx + s * 0.25f, cy - s, cx + s * 0.8f, cy + s, paint);
        } else {
            // The Path is a reused field, so without reset each frame would add another triangle
            // to it.
            path.reset();
            // With s = 20 the vertices are (cx-12, cy-20), (cx+20, cy) and (cx-12, cy+20).
            path.moveTo(cx - s * 0.6f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.6f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
