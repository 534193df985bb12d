/*
 * Zooms the view itself through setScaleX/Y and pans it through its translation, keeping the
 * translation inside the bounds the current scale allows. onTouchEvent feeds every event to the
 * ScaleGestureDetector and pans on single-finger moves while zoomed. It then passes events on to
 * ImageView so click listeners still work. panBy clamps the translation and recomputes the edge
 * flags after each pan or scale step.
 */
package com.dornemex.jdy.star.view.touchview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Picture that zooms with two fingers (1x to 4x) and pans while zoomed. The gallery pager turns
 * pages only when the picture is not zoomed, or when it is panned to its left or right edge.
 */
public class JTouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    /** The zoomed picture is panned to its left / right edge. */
    public boolean onLeftSide = false;
    public boolean onRightSide = false;

    private float scale = 1f;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragged;
    private final ScaleGestureDetector scaleDetector;

    public JTouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor multiplies the running scale, which is then clamped to 1..4: at 3.5 a
                // factor of 1.5 gives 5.25, which is kept at 4.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Panning by nothing re-applies the clamp, pulling the picture back inside the
                // smaller bounds after a zoom out.
                panBy(0, 0);
                return true;
            }
        });
    }

    public boolean pagerCanScroll() {
        // True only at scale 1, since onScale never lets scale drop below 1.
        return scale <= 1f;
    }

    public void resetZoom() {
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        onLeftSide = false;
        onRightSide = false;
    }

    private void panBy(float dx, float dy) {
        // Scaling about the centre grows each side by half the extra size: width 1000 at scale 2
        // allows a shift of up to 500 either way.
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        float x = Math.max(-maxX, Math.min(maxX, getTranslationX() + dx));
        float y = Math.max(-maxY, Math.min(maxY, getTranslationY() + dy));
        setTranslationX(x);
        setTranslationY(y);
        // A positive shift at its limit shows the left edge. At scale 1 both limits are 0 and x is
        // 0, so both flags become true.
        onLeftSide = x >= maxX;
        onRightSide = x <= -maxX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates move with the
                // translation being changed.
                lastX = event.getRawX();
                lastY = event.getRawY();
                downX = lastX;
                downY = lastY;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning waits while a pinch is in progress, so two fingers only zoom.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    panBy(event.getRawX() - lastX, event.getRawY() - lastY);
                    if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                            > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        dragged = true;
                    }
                }
                // Stored on every move, panning or not, so the next pan step starts from the
                // latest finger position.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        // Taps and long presses still reach the click listeners; a pan drag does not click.
        if (dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The copy, turned into ACTION_CANCEL, makes ImageView drop the pending press; recycle
            // then returns the copy obtained here.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }
        // Always consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
