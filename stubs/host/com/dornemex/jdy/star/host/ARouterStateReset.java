// Host for the JVM: Robolectric stand-in for the device part that ARouter needs (see README, stubs/).
package com.dornemex.jdy.star.host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * ARouter keeps its state in static fields (hasInit, mContext, Warehouse...). Robolectric reuses one
 * class loader for all tests with the same SDK, so without this a second test's ARouter.init() is
 * skipped and navigation() uses the first test's Application. Called by Robolectric before every
 * test's Application is created (registered in META-INF/services).
 */
public class ARouterStateReset implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    try {
      ClassLoader cl = ARouterStateReset.class.getClassLoader();
      Class<?> facade;
      try {
        facade = Class.forName("com.alibaba.android.arouter.launcher.ARouter", false, cl);
      } catch (ClassNotFoundException noARouter) {
        return;
      }
      set(facade, "hasInit", false);
      Class<?> impl = Class.forName("com.alibaba.android.arouter.launcher._ARouter", true, cl);
      for (String f : new String[] {"hasInit", "debuggable", "monitorMode", "autoInject"}) set(impl, f, false);
      set(impl, "mContext", null);
      set(impl, "interceptorService", null);
      set(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl", true, cl), "interceptorHasInit", false);
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse", true, cl).getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot reset ARouter", e);
    }
  }

  private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
    Field f = c.getDeclaredField(name);
    f.setAccessible(true);
    f.set(null, value);
  }
}
