// Host for the JVM: the start's device as a Huawei phone (README). With -Ddevice.emui=<EMUI API level> (21: EMUI 10)
// the device reports that level in its system property ro.build.hw_emui_api_level, as a Huawei phone does.
package com.dornemex.jdy.star.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowSystemProperties;

/** Sets the property before each test's Application is created, as the app reads it at its start (registered in
 *  META-INF/services); Robolectric resets the properties after each test. */
public class HuaweiPhone implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    String level = System.getProperty("device.emui");
    if (level != null) ShadowSystemProperties.override("ro.build.hw_emui_api_level", level);
  }
}
