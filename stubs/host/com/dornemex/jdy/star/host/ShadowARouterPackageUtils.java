// Host for the JVM: Robolectric stand-in for the device part that ARouter needs (see README, stubs/).
package com.dornemex.jdy.star.host;

import android.content.Context;
import com.alibaba.android.arouter.utils.PackageUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Without an APK, Robolectric's package has versionName == null and ARouter's
 * PackageUtils.isNewVersion() throws a NullPointerException (non-debug init only).
 * Report "new version" so ARouter rebuilds its route map, exactly as it does in debug mode.
 */
@Implements(value = PackageUtils.class, isInAndroidSdk = false)
public class ShadowARouterPackageUtils {
  @Implementation
  public static boolean isNewVersion(Context context) {
    return true;
  }
}
