/*
 * Wraps another Glide Target and hands every size, lifecycle, load and request call straight to it
 * unchanged. Subclasses override only the callbacks they want to watch and call super to keep the
 * wrapped target informed.
 */
package com.dornemex.jdy.star.view.dialog2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class ForwardingTarget<Z> implements Target<Z> {
  /**
   * The wrapped target. getRequest and setRequest also delegate to it, so the request lives on the
   * wrapped target and not on this wrapper.
   */
  protected final Target<Z> target;

  public ForwardingTarget(Target<Z> target) {
    this.target = target;
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    // The wrapped target decides the size, so loads through this wrapper use the same dimensions
    // it would.
    target.getSize(cb);
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
    target.removeCallback(cb);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    target.onLoadFailed(errorDrawable);
  }

  @Override
  public void onDestroy() {
    target.onDestroy();
  }

  @Override
  public void onStart() {
    target.onStart();
  }

  @Override
  public void onStop() {
    target.onStop();
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    target.onLoadCleared(placeholder);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    target.onLoadStarted(placeholder);
  }

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {
    target.onResourceReady(resource, glideAnimation);
  }

  @Override
  public Request getRequest() {
    return target.getRequest();
  }

  @Override
  public void setRequest(Request request) {
    target.setRequest(request);
  }

}
