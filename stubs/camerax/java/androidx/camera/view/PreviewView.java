// Stand-in for CameraX 1.0 (not served at this version by any registry): while a camera is bound, a dark
// placeholder naming the active lens instead of its picture.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;

public class PreviewView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String lens;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return selector -> {
            lens = selector == null ? null
                    : selector.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? "前置摄像头" : "后置摄像头";
            setContentDescription(lens);
            invalidate();
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lens != null) {
            canvas.drawColor(0xFF202020);
            canvas.drawText(lens, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
