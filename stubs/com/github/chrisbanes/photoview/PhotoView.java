/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by Maven Central; the 1.2.4
 * uk.co.senab.photoview on the class path is a different API): an ImageView showing
 * its drawable fitted to the view, zoomed by pinching between the minimum and maximum scale and
 * moved by dragging; a single tap reports to the view-tap listener and the click listener. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final Matrix base = new Matrix();
    private final Matrix supp = new Matrix();
    private final Matrix display = new Matrix();
    private float minScale = 1f;
    private float maxScale = 3f;
    private OnMatrixChangedListener matrixChangeListener;
    private OnViewTapListener viewTapListener;
    private OnPhotoViewMoveListener photoViewMoveListener;
    private OnScaleOverListener scaleOverListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean ready;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = scale * detector.getScaleFactor();
                if (target > maxScale || target < minScale) {
                    target = Math.max(minScale, Math.min(maxScale, target));
                    if (scaleOverListener != null) {
                        scaleOverListener.onScaleOver(getDisplayRect());
                    }
                }
                supp.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // Only drags and single taps are handled here, with no fling and no double-tap zoom, both
        // of which PhotoView has.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // Drags move the image freely, even past the view's edges, whereas PhotoView keeps
                // an image larger than the view against its edges and centres a smaller one.
                supp.postTranslate(-distanceX, -distanceY);
                apply();
                if (photoViewMoveListener != null) {
                    photoViewMoveListener.onPhotoViewMove();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                performClick();
                return true;
            }
        });
        ready = true;
        fit();
    }

    /**
     * Any value is taken here, even one above the maximum, whereas PhotoView throws
     * IllegalArgumentException when the minimum is not below its medium scale.
     */
    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnPhotoViewMoveListener(OnPhotoViewMoveListener listener) {
        photoViewMoveListener = listener;
    }

    public void setOnScaleOverListener(OnScaleOverListener listener) {
        scaleOverListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the drawable into the view and resets the zoom. */
    private void fit() {
        Drawable d = getDrawable();
        if (!ready || d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        supp.reset();
        apply();
    }

    private void apply() {
        display.set(base);
        display.postConcat(supp);
        setImageMatrix(display);
        if (matrixChangeListener != null) {
            matrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }

    private float getScale() {
        float[] values = new float[9];
        supp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        RectF rect = d == null ? new RectF() : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        display.mapRect(rect);
        return rect;
    }
}
