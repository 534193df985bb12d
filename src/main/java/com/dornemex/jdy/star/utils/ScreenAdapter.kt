/*
 * Rescales display metrics so that the screen width measures 360 dp, writing the same values into
 * the application's and the given activity's metrics. The first call records the original density
 * and scaled density and registers a listener that refreshes the stored scaled density when the
 * font scale changes. Later calls reuse these values to keep the user's font-size ratio.
 */
package com.dornemex.jdy.star.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

class ScreenAdapter {

    companion object {

        private var density: Float = 0f
        private var scaledDensity: Float = 0f

        /**
         * 以360dp的屏幕宽度为基准, 修改application和activity的density
         */
        fun adapt(activity: Activity, application: Application) {

            val metrics = application.resources.displayMetrics
            if (density == 0f) {
                density = metrics.density
                scaledDensity = metrics.scaledDensity
                application.registerComponentCallbacks(FontScaleListener(application))
            }

            // Example: 1080 px wide gives density 3.0 and densityDpi 480; with an original density
            // of 2.75 and scaled density of 3.025, the ratio 1.1 gives a scaled density of 3.3.
            val targetDensity = metrics.widthPixels / 360F
            val targetScaledDensity = targetDensity * (scaledDensity / density)
            val targetDpi = (160 * targetDensity).toInt()

            metrics.density = targetDensity
            metrics.scaledDensity = targetScaledDensity
            metrics.densityDpi = targetDpi

            val activityMetrics = activity.resources.displayMetrics
            activityMetrics.density = targetDensity
            activityMetrics.scaledDensity = targetScaledDensity
            activityMetrics.densityDpi = targetDpi

        }

        private class FontScaleListener(private val application: Application) : ComponentCallbacks {
            override fun onLowMemory() {
            }

            override fun onConfigurationChanged(newConfig: Configuration?) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    scaledDensity = application.resources.displayMetrics.scaledDensity
                }
            }

        }

    }

}
