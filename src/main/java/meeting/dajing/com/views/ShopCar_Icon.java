/*
 * A FrameLayout that places exactly two children itself, as a badge over a cart icon. Child 0, an
 * ImageView, is centred horizontally on the bottom edge, and child 1, a TextView, sits in the
 * top-right corner. onMeasure caches both children's measured sizes and the spec sizes, and
 * onLayout positions the children from those cached values. The order and types of the children
 * are fixed.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 购物车图标
 */
public class ShopCar_Icon extends FrameLayout {

    private ImageView imageView;
    private TextView delectedView;

    public ShopCar_Icon(Context context) {
        super(context);
    }


    public ShopCar_Icon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * These sizes are filled in by onMeasure and read by onLayout, so layout depends on the latest
     * measure pass.
     */
    private int mWidthSize;
    private int mHeightSize;
    private int mChildWidthSize;
    private int mChildHeightSize;
    private int mShopcarHeightSize;
    private int mShopcarWidthSize;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The badge sits in the top-right corner; for a width of 100 and a 30×20 badge it spans
        // (70,0) to (100,20).
        delectedView.layout(mWidthSize - mChildWidthSize, 0, mWidthSize, mChildHeightSize);
        // The icon is centred and bottom-aligned; at 100×100 with a 60×60 icon it spans left 20,
        // top 40, right 80, bottom 100.
        imageView.layout((mWidthSize - mShopcarWidthSize) / 2, mHeightSize - mShopcarHeightSize, mShopcarWidthSize + (mWidthSize - mShopcarWidthSize) / 2, mHeightSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A child of another type throws ClassCastException; with fewer than two children, the
        // null second child throws when its size is read.
        imageView = (ImageView) getChildAt(0);
        delectedView = (TextView) getChildAt(1);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        mChildWidthSize = delectedView.getMeasuredWidth();
        mChildHeightSize = delectedView.getMeasuredHeight();

        mShopcarHeightSize = imageView.getMeasuredHeight();
        mShopcarWidthSize = imageView.getMeasuredWidth();

        // The spec size is taken whatever the mode, so wrap_content gets the parent's full
        // available size.
        mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthSize, mHeightSize);
    }

}
