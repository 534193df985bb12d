/*
 * Supplies base URLs and a host name through getter properties. tfUrl and tfHost are recomputed on
 * every read from the persisted DebugConfig.isAppDebugMode flag, so toggling that flag switches
 * them without a restart. buildUrl and resolve join a path onto saleUrl.
 */
package com.dornemex.jdy.star.utils.config

class UrlConfig {


    companion object {
        val saleUrl: String
            get() {
                return "https://portal.example"
            }

        val apiUrl: String
            get() {
                return "http://gateway.example"
            }
        val tfUrl: String
            get() {
                return when {
                    DebugConfig.isAppDebugMode -> {
                        "https://files-mirror.example/"
                    }
                    else -> {
                        "https://files.example"
                    }
                }
            }

        val tfHost: String
            get() {
                if (DebugConfig.isAppDebugMode) {
                    return "files-main.example"
                } else {
                    return "files.example"
                }
            }

        val officeUrl: String
            get() {
                return "https://office.example"
            }

        /**
         * The accountGroup (V7 token) host.
         */
        fun getServerUrl(): String = tfUrl

        fun resolve(path: String): String = buildUrl(path)

        /**
         * Adds a slash only when the path lacks a leading one: "/a" and "a" both give saleUrl +
         * "/a", and an empty path gives saleUrl + "/".
         */
        fun buildUrl(path: String): String {
            return if (path.startsWith("/")) {
                "$saleUrl$path"
            } else {
                "${saleUrl}/$path"
            }
        }
    }

}
