/*
 * Lays out two image children. The first fills the whole view, and the second sits in its
 * top-right corner at its own measured size. Both children must be present and be ImageViews,
 * because onMeasure reads and casts them by index on every pass.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CanDelectedView extends FrameLayout {
    private int mChildWidthSize,mChildHeightSize;
    private ImageView imageView;
    private ImageView delectedView;
    private int mWidthSize;
    private int mHeightSize;

    public CanDelectedView(Context context) {
        super(context);
    }

    public CanDelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The second child is drawn later, so it sits on top. For example, a 300 px wide view with
        // a 40×40 icon places it from left 260 to right 300 and top 0 to bottom 40.
        delectedView.layout(mWidthSize - mChildWidthSize, 0, mWidthSize, mChildHeightSize);
        imageView.layout(0,0,mWidthSize,mHeightSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        imageView =(ImageView) getChildAt(0);
        delectedView =  (ImageView)getChildAt(1);
        // Children must be measured before their sizes are read on the next lines.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        mChildWidthSize = delectedView.getMeasuredWidth();
        mChildHeightSize = delectedView.getMeasuredHeight();
        // The view's own size is taken straight from the spec sizes, so wrap_content takes the
        // full size the parent allows.
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthSize, mHeightSize);
    }


}
