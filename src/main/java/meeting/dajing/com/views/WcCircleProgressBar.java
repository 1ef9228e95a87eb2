/*
 * Custom View that draws a full grey ring and, over it, a coloured arc whose sweep is
 * progress/maxProgress of 360 degrees. Each setter stores its value and calls invalidate so that
 * onDraw repaints. The ring's size and stroke are worked out on every draw from the smaller side
 * of the view, so the ring follows layout changes without any state of its own.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing progress out of maxProgress (100 by default) as an arc clockwise from the top, in
 * the colour set with setPeogressColor over a grey ring.
 */
public class WcCircleProgressBar extends View {
    /**
     * The Paint and the RectF are reused on every onDraw call, so drawing allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private int progressColor = 0xFF43A047;

    public WcCircleProgressBar(Context context) {
        super(context);
    }

    public WcCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        // setProgress clamps against the maxProgress in force when it is called, so set the
        // maximum before the progress.
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * @param color a colour string such as "#ff0000"
     */
    public void setPeogressColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // colour in use is then kept.
        this.progressColor = Color.parseColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // With maxProgress 100, an input of -5 stores 0 and an input of 130 stores 100.
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side. The oval is that side minus one stroke and is
        // centred, so half a stroke fits on each side. For a 200×300 view: stroke 20, size 180,
        // left 10, top 60, oval (10, 60, 190, 240).
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, 0, 360, false, paint);
        // The maxProgress > 0 check keeps the sweep from dividing by zero. With progress 0, only
        // the grey track is drawn.
        if (maxProgress > 0 && progress > 0) {
            paint.setColor(progressColor);
            // A start angle of -90 is 12 o'clock and positive sweeps run clockwise. For example,
            // 25 of 100 sweeps 90 degrees, to 3 o'clock.
            canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
        }
    }
}
