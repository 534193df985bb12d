/*
 * Turns the byte counts from ProgressTarget into a fraction for a ProgressListener. It reports 1
 * on finish and ignores the indeterminate and complete stages.
 */
package com.dornemex.jdy.star.view.dialog2;

import com.bumptech.glide.request.target.Target;

public class ListeningProgressTarget<Z> extends ProgressTarget<String, Z> {

  /**
   * May be null; both reporting callbacks check it before use.
   */
  private ProgressListener listener;

  public ListeningProgressTarget(Target<Z> target, ProgressListener listener) {
    super(target);
    this.listener = listener;
  }

  @Override
  protected void onIndeterminate() {

  }

  @Override
  protected void onProgress(long size, long contentLength) {
    if (listener != null) {
      // For example, 512 of 2048 bytes gives 0.25. The 1f factor forces float division so the
      // fraction is not cut to 0.
      listener.onProgress(size * 1f / contentLength);
    }
  }

  @Override
  protected void onComplete() {

  }


  @Override
  protected void onFinish() {
    if (listener != null) {
      listener.onProgress(1);
    }
  }

  public interface ProgressListener {
    void onProgress(float progress);
  }

}
