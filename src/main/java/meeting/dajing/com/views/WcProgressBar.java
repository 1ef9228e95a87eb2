/*
 * Custom View that draws a rounded grey track across its full width and, over it from the left
 * edge, a green rounded bar whose width is progress percent of the view width. setProgress clamps
 * its value and invalidates, so the bar is redrawn on the next frame.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal bar with rounded ends showing a percentage (0 to 100) in green on a grey track.
 */
public class WcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public WcProgressBar(Context context) {
        super(context);
    }

    public WcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 stores 100 and -3 stores 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A corner radius of half the height makes both ends semicircles.
        float radius = h / 2;
        paint.setColor(0xFFEEEEEE);
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            paint.setColor(0xFF43A047);
            // Dividing by 100f keeps the fraction. For example, a view 300 px wide at progress 40
            // fills 120 px.
            rect.set(0, 0, getWidth() * progress / 100f, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
