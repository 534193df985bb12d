/*
 * setEventId and EventTracker.track both pass the id straight to Analytics.trackEvent.
 */
package com.dornemex.jdy.star.utils

import com.dornemex.jdy.star.utils.analytics.Analytics

/**
 * 埋点（即 analytics.Analytics）
 */
object AnalyticsUtils {
    fun setEventId(id: String) {
        Analytics.trackEvent(id)
    }

    object EventTracker {
        fun track(id: String) {
            Analytics.trackEvent(id)
        }
    }
}
