/*
 * Gives SelectProductActivity a Hilt activity component that is built lazily and injects the
 * activity's dependencies before the base onCreate runs. It also sends default ViewModel creation
 * through Hilt's factory.
 */
package com.dornemex.jdy.star.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dornemex.jdy.star.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectProductActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking creates the manager once even under concurrent calls. Because the field
   * is volatile, other threads see a fully constructed instance.
   */
  protected final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Treats this object as the concrete SelectProductActivity so the component's injector can fill
   * its fields.
   */
  protected void inject() {
    ((SelectProductActivity_GeneratedInjector) generatedComponent()).injectActivity(
        UnsafeCasts.<SelectProductActivity>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory result = DefaultViewModelFactories.getActivityFactory(this);
    // Uses the superclass factory whenever Hilt supplies none.
    return result != null ? result : super.getDefaultViewModelProviderFactory();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate so that injected fields are set before any
    // base-class or restored-state code reads them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
