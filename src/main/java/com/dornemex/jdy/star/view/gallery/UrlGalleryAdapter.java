/*
 * Creates one JUrlTouchImageView per URL page, starts its image load, and passes its click and
 * long click on to the adapter's OnPageListener with the page position. When a page becomes
 * primary, it gives the inner touch image to the JGalleryViewPager so touch routing follows the
 * visible page.
 */
package com.dornemex.jdy.star.view.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dornemex.jdy.star.view.touchview.JUrlTouchImageView;

import java.util.List;

public class UrlGalleryAdapter extends GalleryAdapter {

  public UrlGalleryAdapter(Context context, List<String> data) {
    super(context, data);
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    final JUrlTouchImageView photoView = new JUrlTouchImageView(context, urls.get(position), container);
    photoView.loadImage();
    photoView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // The page's position is kept as the view's tag.
    photoView.setTag(position);

    photoView.setOnImgClickListener(new JUrlTouchImageView.OnImgClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          // position is the value captured when this page was created.
          listener.onItemClick(position);
        }
      }

      @Override
      public void onLongClick(View view) {
        if (listener != null) {
          listener.onItemLongClick(position);
        }
      }
    });

    container.addView(photoView, 0);
    // The returned view is the page object that isViewFromObject compares and destroyItem removes.
    return photoView;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    // Runs after super on every call, even when the position is unchanged, so currentImage always
    // matches the primary page.
    JUrlTouchImageView imageView = (JUrlTouchImageView) object;
    ((JGalleryViewPager) container).currentImage = imageView.getImageView();
  }
}
