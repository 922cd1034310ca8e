// Stand-in for PhotoView (com.github.chrisbanes:PhotoView)
// com.github.chrisbanes.photoview.PhotoView, which no registry serves: an ImageView that zooms
// with a pinch (1x to 3x) and pans while zoomed; a double tap goes back to the set scale type.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix mZoom = new Matrix();
    private float mScale = 1f;
    private ScaleType mScaleType;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mScaleType == null) {
            mScaleType = super.getScaleType();
        }
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                zoom().postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // No fling is handled in this stub, so a pan stops when the finger lifts, unlike the
        // library, which keeps the image moving.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    zoom().postTranslate(-distanceX, -distanceY);
                    apply();
                    return true;
                }
                return false;
            }

            // A double tap only goes back to 1x in this stub, unlike the library, which steps from
            // 1x to the medium scale (1.75x by default), then to the maximum, then back.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        mScale = 1f;
        super.setScaleType(scaleType);
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    private void resetZoom() {
        mScale = 1f;
        super.setScaleType(mScaleType);
    }

    /** The first zoom starts from the matrix that the scale type gave. */
    private Matrix zoom() {
        if (super.getScaleType() != ScaleType.MATRIX) {
            mZoom.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        return mZoom;
    }

    private void apply() {
        setImageMatrix(mZoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, the parent never gets the touch in this stub, even at the image's
            // edge, where the library lets a parent such as a ViewPager take the swipe.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        }
        return true;
    }
}
