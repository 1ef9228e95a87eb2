/*
 * Stacks two image children: the first is laid out over the view's full measured size, and the
 * second is placed at its own measured size, shifted right and down by a 3 dp inset.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meeting.dajing.com.util.Util;

public class MapTraceImage extends FrameLayout {
    ImageView bgIv;
    ImageView user_IV;
    private Context mContext;

    private int mWidthSize;
    private int mHeightSize;

    private int mChildWidthSize;
    private int mChildHeightSize;
    private int mShopcarWidthSize;
    private int mShopcarHeightSize;

    public MapTraceImage(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    public MapTraceImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MapTraceImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If the inset converts to d pixels and the overlay measures 40x40, the overlay occupies
        // (d, d) to (40 + d, 40 + d).
        int dp2px = Util.dp2px(mContext, 3);
        bgIv.layout(0, 0, mWidthSize, mHeightSize);
        user_IV.layout(0 + dp2px, 0 + dp2px, mShopcarWidthSize + dp2px, mShopcarHeightSize + dp2px);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Expects at least two children, both ImageViews, in this order. Fewer children leave a
        // field null, and another view type fails the cast.
        bgIv = (ImageView) getChildAt(0);
        user_IV = (ImageView) getChildAt(1);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        mChildWidthSize = bgIv.getMeasuredWidth();
        mChildHeightSize = bgIv.getMeasuredHeight();
        mShopcarHeightSize = user_IV.getMeasuredHeight();
        mShopcarWidthSize = user_IV.getMeasuredWidth();
        // The spec sizes are taken whatever the spec mode is, so wrap_content reports the parent's
        // maximum rather than the content size.
        mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthSize, mHeightSize);
    }

}
