/*
 * Every accessor here returns a shared singleton: the three ConfigSource accessors return the same
 * utils.ConfigSource, and PermissionManager returns the utils.PermissionManager instance.
 */
package com.dornemex.jdy.star.utils

/**
 * 权限配置入口：字段权限与功能权限
 */
object AppConfig {
    fun getInstance(): com.dornemex.jdy.star.utils.ConfigSource = com.dornemex.jdy.star.utils.ConfigSource.getInstance()

    object ConfigSource {
        fun get(): com.dornemex.jdy.star.utils.ConfigSource = com.dornemex.jdy.star.utils.ConfigSource.getInstance()
        fun getInstance(): com.dornemex.jdy.star.utils.ConfigSource = com.dornemex.jdy.star.utils.ConfigSource.getInstance()
    }

    object PermissionManager {
        fun getInstance(): com.dornemex.jdy.star.utils.PermissionManager = com.dornemex.jdy.star.utils.PermissionManager.getInstance()
    }
}
