package com.elnevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image view with pinch zoom, panning while zoomed, and tap and long-press callbacks.
 * onTouchEvent passes each event to the scale detector, and passes it to the gesture detector only
 * while no pinch is in progress. Both detectors update the shared matrix and scale fields. onDraw
 * applies that matrix to the canvas before the image is drawn. When a pinch would take the scale
 * to 1 or below, the zoom resets instead, so the scale stays at 1 or more.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom level, where 1 means unzoomed. Panning only happens above 1.
     */
    float scale = 1f;
    Matrix matrix;
    /**
     * Scaling pivot. A value of 0 means unset, and it is replaced by the view centre on the first
     * zoom-in step, then kept for later steps.
     */
    float pivotX, pivotY;
    private GestureDetector gestureDetector;

    OnTapListener tapListener;
    OnLongPressListener longPressListener;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestures();
    }

    private void initGestures() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float factor = detector.getScaleFactor();
                // Scale 1.5 with factor 0.6 gives 0.9, so the view resets to 1. Factor 1.2 gives
                // 1.8, and the matrix is scaled by a further 1.2.
                final float newScale = scale * factor;

                if (newScale <= 1) {
                    scale = 1f / scale;
                    resetZoom();
                } else {
                    if (pivotX == 0) pivotX = getWidth() / 2f;
                    if (pivotY == 0) pivotY = getHeight() / 2f;
                    scale = newScale;

                    // Only this step's factor is applied, because the matrix already holds the
                    // earlier steps, while scale tracks their product.
                    matrix.postScale(factor, factor, pivotX, pivotY);
                    invalidate();
                }

                return true;
            }
        });

        matrix = new Matrix();

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (longPressListener != null) {
                    longPressListener.onLongPress();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1) {
                    // Scroll distances are the previous position minus the current one, so
                    // negating them moves the image with the finger.
                    matrix.postTranslate(-dx, -dy);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }
        });

    }

    public void resetZoom() {
        matrix.reset();
        scale = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count keeps the matrix from affecting anything drawn after this
        // view.
        final int count = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping gesture detection during a pinch keeps multi-finger moves from also being read
        // as scrolls or taps.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the rest of each gesture coming to this view.
        return true;
    }

    /**
     * Despite its name, this overload takes an OnTapListener and sets the single-tap callback, not
     * a View click listener.
     */
    public void setOnClickListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        this.longPressListener = listener;
    }
}
