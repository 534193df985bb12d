/*
 * Holds process-wide debug switches in a companion object. isEnabled lives only in memory and
 * starts false on each launch, while isAppDebugMode and isNetworkDebugMode read and write
 * PreferenceUtils on every access, so they persist across restarts. Several accessors are aliases:
 * isDebug and getEnabled return isEnabled, and isDebugMode, getNetworkDebugEnabled and
 * setNetworkDebugEnabled all go through isNetworkDebugMode.
 */
package com.dornemex.jdy.star.utils.config

import com.dornemex.jdy.star.utils.PreferenceUtils

class DebugConfig {

    companion object {
        private var enabled = false

        var isEnabled: Boolean
            get() = enabled
            set(value) {
                enabled = value
            }

        var debugFlag = false

        @JvmStatic
        fun isDebug(): Boolean = isEnabled

        fun isDebugMode(): Boolean = isNetworkDebugMode

        fun getEnabled() = isEnabled

        fun getNetworkDebugEnabled() = isNetworkDebugMode

        fun setNetworkDebugEnabled(enabled: Boolean) {
            isNetworkDebugMode = enabled
        }

        var isAppDebugMode: Boolean
            get() = PreferenceUtils.getInstance().getBoolean("APP_DEBUG_MODE", false)
            set(value) {
                PreferenceUtils.getInstance().putBoolean("APP_DEBUG_MODE", value)
            }

        var isNetworkDebugMode: Boolean
            get() = PreferenceUtils.getInstance().getBoolean("APP_NETWORK_DEBUG_MODE", false)
            set(value) {
                PreferenceUtils.getInstance().putBoolean("APP_NETWORK_DEBUG_MODE", value)
            }
    }

}
