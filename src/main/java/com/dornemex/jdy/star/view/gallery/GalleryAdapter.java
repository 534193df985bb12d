/*
 * Pager adapter over a list of image URLs. It counts and removes pages and leaves page creation to
 * subclasses. When the pager sets a new primary page, it resets the zoom of the pager's current
 * image and tells the OnPageListener once per change of position. Saving and restoring state do
 * nothing.
 */
package com.dornemex.jdy.star.view.gallery;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dornemex.jdy.star.view.touchview.JTouchImageView;

import java.util.List;

public class GalleryAdapter extends PagerAdapter {
    protected OnPageListener listener;
    protected final List<String> urls;
    /**
     * Stays -1 until the first page becomes primary, so page 0 still counts as a change.
     */
    protected int selectedPosition = -1;
    protected final Context context;

    public GalleryAdapter(Context context, List<String> data) {
        this.urls = data;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // not implement
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Subclasses return the added view itself as the page object, so a plain equality check
        // identifies the page.
        return view.equals(object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this many times for the same page. Returning early keeps the zoom reset
        // and the listener call to once per change.
        if (selectedPosition == position) return;
        // Assumes the container is a JGalleryViewPager; any other pager fails the cast.
        final JGalleryViewPager viewpager = (JGalleryViewPager) container;

        // currentImage still holds the page being left, because UrlGalleryAdapter updates it only
        // after this method returns.
        JTouchImageView currentItem = viewpager.currentImage;
        if (currentItem != null) {
            currentItem.resetZoom();
        }
        selectedPosition = position;
        if (listener != null) {
            listener.onPageSelected(selectedPosition);
        }
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    public interface OnPageListener {

        /**
         * Fired when item is clicked.
         *
         * @param position current item position.
         */
        void onItemClick(int position);

        /**
         * Fired when item is long clicked.
         *
         * @param position current item position.
         */
        void onItemLongClick(int position);

        /**
         * Called when a new page becomes selected.
         *
         * @param position current selected item position.
         */
        void onPageSelected(int position);
    }
}
