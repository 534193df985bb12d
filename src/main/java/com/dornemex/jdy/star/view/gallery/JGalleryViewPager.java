/*
 * ViewPager for a full-screen image gallery that decides, for each touch event, whether paging or
 * the current zoomable image gets the gesture. It records where the finger went down. On release,
 * a move of at most 5 pixels on each axis counts as a tap and is reported to the
 * OnItemClickListener. Otherwise events go to ViewPager only when the image allows paging, or when
 * the image sits at an edge and the drag continues outward. currentImage must be set before
 * touches arrive, as UrlGalleryAdapter does when a page becomes primary.
 */
package com.dornemex.jdy.star.view.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dornemex.jdy.star.view.touchview.JTouchImageView;

/**
 * 展示显示查看图片时，手指左右滑动的viewpager
 */
public class JGalleryViewPager extends ViewPager {
    /**
     * Down coordinates that isTap compares against the release point.
     */
    private float downX;
    private float downY;
    /**
     * Down point used by computeTouchDelta. It is set on the same ACTION_DOWN as downX and downY.
     */
    PointF downPoint;

    public JGalleryViewPager(Context context) {
        super(context);
    }

    public JGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected OnItemClickListener itemClickListener;
    public JTouchImageView currentImage;

    @TargetApi(5)
    private float[] computeTouchDelta(MotionEvent event) {
        float[] result = null;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(event.getX(0), event.getY(0));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                PointF pt = new PointF(event.getX(0), event.getY(0));
                result = new float[]{pt.x - downPoint.x, pt.y - downPoint.y};
            }
            break;
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent me) {
        // On release, a tap goes to the listener. Otherwise ViewPager sees the release, but the
        // return value is decided further below.
        if ((me.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            float x = me.getX();
            float y = me.getY();
            if (isTap(downX, x, downY, y)) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(currentImage, getCurrentItem());
                }
            } else {
                super.onInterceptTouchEvent(me);
            }
        }
        int action = me.getAction() & MotionEvent.ACTION_MASK;
        // Stored after the release check, which reads these values only on ACTION_UP.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = me.getX();
            downY = me.getY();
        }

        float[] delta = computeTouchDelta(me);

        // When the image allows paging, ViewPager handles the event as usual.
        if (currentImage.pagerCanScroll()) {
            return super.onInterceptTouchEvent(me);
        } else {
            // 图片已到边缘且继续往外拖动时，才交给 viewpager 翻页
            if (delta != null && currentImage.onRightSide && delta[0] < 0) {
                // A leftward drag (negative x delta) while the image is on its right side goes to
                // ViewPager; the next branch is the mirror case.
                return super.onInterceptTouchEvent(me);
            } else if (delta != null && currentImage.onLeftSide && delta[0] > 0) {
                return super.onInterceptTouchEvent(me);
            } else if (delta == null && (currentImage.onLeftSide || currentImage.onRightSide)) {
                return super.onInterceptTouchEvent(me);
            } else {
                // Not intercepting leaves the event with the image, so it can pan or zoom.
                return false;
            }
        }
    }

    private boolean isTap(float eventStartX, float eventEndX, float eventStartY, float eventEndY) {
        // For example, down at (100,50) and up at (104,47) gives 4 and 3, both within 5, so it is
        // a tap; a 6-pixel move on either axis is not.
        float x = Math.abs(eventStartX - eventEndX);
        float y = Math.abs(eventStartY - eventEndY);
        if (x > 5 || y > 5
                ) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Makes the same tap and edge decisions as onInterceptTouchEvent for events that reach the
        // pager itself.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            float x = ev.getX();
            float y = ev.getY();
            if (isTap(downX, x, downY, y)) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(currentImage, getCurrentItem());
                }
            } else {
                super.onTouchEvent(ev);
            }
        }
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        float[] delta = computeTouchDelta(ev);

        if (currentImage.pagerCanScroll()) {

            return super.onTouchEvent(ev);
        } else {
            if (delta != null && currentImage.onRightSide && delta[0] < 0) {
                return super.onTouchEvent(ev);
            } else if (delta != null && currentImage.onLeftSide && delta[0] > 0) {
                return super.onTouchEvent(ev);
            } else if (delta == null && (currentImage.onLeftSide || currentImage.onRightSide)) {
                return super.onTouchEvent(ev);
            } else {
                // Returning false means the pager does not consume this event.
                return false;
            }
        }
    }

    /**
     * 设置图片点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the current image view and page index when a tap is detected.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
