/*
 * Moves requests tagged with an urlname header to a configured host. The header name "tfhost",
 * "api" or "ysjdy" maps to UrlConfig.tfUrl, apiUrl or officeUrl. Only scheme, host and port are
 * swapped, keeping path and query; untagged requests pass unchanged.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.utils.config.UrlConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Describ:  urlName拦截器
 */
class UrlNameInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // If the header appears more than once, only the first value is used.
        val nameList = request.headers("urlname")
        val builder = request.newBuilder()
        val oldUrl = request.url()

        if (nameList.isNotEmpty()) {
            // Removal only affects the rebuilt request sent at 492; the fallback at 495 sends the
            // original request.
            builder.removeHeader("urlname")
            val headeName = nameList[0]
            var ownerUrl: HttpUrl? = null
            if ("tfhost" == headeName) {
                ownerUrl = HttpUrl.parse(UrlConfig.tfUrl)
            } else if ("api" == headeName) {
                ownerUrl = HttpUrl.parse(UrlConfig.apiUrl)
            } else if ("ysjdy" == headeName) {
                ownerUrl = HttpUrl.parse(UrlConfig.officeUrl)
            }
            // 如果有新的配置BaseUrl，那么走新的配置，否则走之前的bindURL
            if (ownerUrl != null) {
                // Example: an "api" request to the base host keeps /openapi/rest?method=… and only
                // changes scheme, host and port.
                val newUrl = oldUrl.newBuilder()
                    .scheme(ownerUrl.scheme())
                    .host(ownerUrl.host())
                    .port(ownerUrl.port())
                    .build()
                return chain.proceed(builder.url(newUrl).build())
            }
        }
        // Reached when no header exists, the name is unrecognised, or the configured URL fails to
        // parse.
        return chain.proceed(request)
    }
}
