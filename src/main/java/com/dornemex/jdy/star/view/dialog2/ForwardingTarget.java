package com.dornemex.jdy.star.view.dialog2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.p.d_2;
import com.bumptech.glide.p.l.h;
import com.bumptech.glide.p.l.i;
import com.bumptech.glide.p.m.b_2;

/**
 * Wraps another target and passes every call to it unchanged, so subclasses override only the
 * calls they react to and still reach the wrapped target through super.
 */
public class ForwardingTarget<Z> implements i<Z> {
  /**
   * Set once; every forwarded call goes here.
   */
  protected final i<Z> target;

  public ForwardingTarget(i<Z> target) {
    this.target = target;
  }

  @Override
  public void a(h cb) {
    target.a(cb);
  }

  @Override
  public void b(h cb) {
    target.b(cb);
  }

  @Override
  public void c(Drawable errorDrawable) {
    target.c(errorDrawable);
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
  public void a(Drawable placeholder) {
    target.a(placeholder);
  }

  @Override
  public void b(Drawable placeholder) {
    target.b(placeholder);
  }

  @Override
  public void a(Z resource, b_2<? super Z> glideAnimation) {
    target.a(resource, glideAnimation);
  }

  @Override
  public d_2 a() {
    return target.a();
  }

  @Override
  public void a(d_2 request) {
    target.a(request);
  }

}
