/*
 * Tracks one Glide load around a wrapped target. onLoadStarted calls
 * AppGlideConfiguration.showDialog with the key and this handle, then marks the load active.
 * Success, failure or clearing marks it done, calls onFinish and calls the one-argument showDialog
 * with the key. While the load is active, dispatchProgress sorts each report into unknown size,
 * complete or partial, and calls the matching abstract hook. The done flag drops reports that
 * arrive before start or after completion.
 */
package com.dornemex.jdy.star.view.dialog2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.AppGlideConfiguration;

public abstract class ProgressTarget<T, Z> extends ForwardingTarget<Z> implements ProgressHandle {

  /**
   * Starts true, so dispatchProgress ignores reports until start runs.
   */
  private boolean done = true;

  private T key;

  public ProgressTarget(Target<Z> target) {
    this(null, target);
  }

  public ProgressTarget(T key,Target<Z> target) {
    super(target);
    this.key = key;
  }

  private void complete() {
    done = true;
    // The key is captured before onFinish and the field is nulled only afterwards, so showDialog
    // gets the key this load used.
    T k = key;
    onFinish();
    AppGlideConfiguration.showDialog(keyOf(k));
    // After this, keyOf yields the text "null" until setKey supplies a new key.
    key = null;
  }

  private void start() {
    AppGlideConfiguration.showDialog(keyOf(key), this);
    done = false;
    // Long.MAX_VALUE as the length marks the size as unknown, so this first report goes to
    // onIndeterminate.
    dispatchProgress(0, Long.MAX_VALUE);
  }

  public final void setKey(T key) {
    // Clearing through Glide ends any load on this target before the key changes.
    Glide.with(AppApplication.appContext).clear(this);
    this.key = key;
  }

  protected String keyOf(T key) {
    // String.valueOf turns a null key into the text "null" instead of throwing.
    return String.valueOf(key);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // complete runs before the wrapped target hears of the failure, and likewise for success and
    // clearing below.
    complete();
    super.onLoadFailed(errorDrawable);
  }

  public void dispatchProgress(long size, long contentLength) {
    if (done) return;
    if (contentLength == Long.MAX_VALUE) {
      onIndeterminate();
    } else if (size == contentLength) {
      onComplete();
    } else {
      onProgress(size, contentLength);
    }
  }

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {
    complete();
    super.onResourceReady(resource, glideAnimation);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    complete();
    super.onLoadCleared(placeholder);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // The wrapped target receives the placeholder first; tracking starts afterwards.
    super.onLoadStarted(placeholder);
    start();
  }

  /**
   * Called while the total size is not known.
   */
  protected abstract void onIndeterminate();

  /**
   * Called with the loaded and the total size while loading.
   *
   * @param contentLength Total data size.
   * @param size          Download data size
   */
  protected abstract void onProgress(long size, long contentLength);

  /**
   * Download complete.
   */
  protected abstract void onComplete();

  /**
   * On Finish
   */
  protected abstract void onFinish();
}
