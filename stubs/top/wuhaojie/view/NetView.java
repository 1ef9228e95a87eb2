/* Stand-in for NetView (top.wuhaojie, not served by Maven Central): a radar ("net") chart. Each
 * addData entry is one corner, labelled with its first argument and its two extra lines from
 * setMoreData, reaching out by its value (a fraction, or a percentage when above 1). Tapping near a
 * corner reports that entry's index. */
package top.wuhaojie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import top.wuhaojie.ImageClickListener;

public class NetView extends View {

    private final List<String> titles = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private List<String> secondLines = new ArrayList<>();
    private List<String> thirdLines = new ArrayList<>();
    private ImageClickListener imageClickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NetView(Context context) {
        this(context, null);
    }

    public NetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addData(Object title, float value) {
        titles.add(String.valueOf(title));
        values.add(value);
        invalidate();
    }

    public void setMoreData(List<String> second, List<String> third) {
        secondLines = second;
        thirdLines = third;
        invalidate();
    }

    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.3f;
    }

    private float cornerX(int i, float r) {
        return getWidth() / 2f + r * (float) Math.sin(2 * Math.PI * i / titles.size());
    }

    private float cornerY(int i, float r) {
        return getHeight() / 2f - r * (float) Math.cos(2 * Math.PI * i / titles.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.size();
        if (n < 3) {
            return;
        }
        float r = radius();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        for (int ring = 1; ring <= 3; ring++) {
            canvas.drawPath(polygon(r * ring / 3, null), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x803F8CFF);
        canvas.drawPath(polygon(r, values), paint);
        paint.setColor(Color.DKGRAY);
        float line = paint.getTextSize() * 1.2f;
        for (int i = 0; i < n; i++) {
            float x = cornerX(i, r * 1.3f);
            float y = cornerY(i, r * 1.3f);
            canvas.drawText(titles.get(i), x, y, paint);
            if (i < secondLines.size()) {
                canvas.drawText(secondLines.get(i), x, y + line, paint);
            }
            if (i < thirdLines.size()) {
                canvas.drawText(thirdLines.get(i), x, y + 2 * line, paint);
            }
        }
    }

    private Path polygon(float r, List<Float> scale) {
        Path path = new Path();
        for (int i = 0; i < titles.size(); i++) {
            float f = 1f;
            if (scale != null) {
                f = scale.get(i) > 1 ? scale.get(i) / 100f : scale.get(i);
            }
            if (i == 0) {
                path.moveTo(cornerX(i, r * f), cornerY(i, r * f));
            } else {
                path.lineTo(cornerX(i, r * f), cornerY(i, r * f));
            }
        }
        path.close();
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageClickListener == null || titles.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float reach = 48 * getResources().getDisplayMetrics().density;
            for (int i = 0; i < titles.size(); i++) {
                if (Math.hypot(event.getX() - cornerX(i, radius() * 1.3f), event.getY() - cornerY(i, radius() * 1.3f)) < reach) {
                    imageClickListener.imageClick(i);
                    break;
                }
            }
        }
        return true;
    }
}
