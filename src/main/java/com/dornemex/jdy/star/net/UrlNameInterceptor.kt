package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.utils.ActivityRequest
import e.a0
import e.i0
import e.z

/**
 * @Describ:  urlName拦截器
 */
class UrlNameInterceptor : a0 {
    override fun a(chain: a0.a): i0 {
        val request = chain.request()

        // Only the first urlname value picks a host. An unknown name ends at the final return,
        // which sends the original request.
        val nameList = request.b("urlname")
        val builder = request.f()
        val oldUrl = request.g()

        if (nameList.isNotEmpty()) {
            builder.a("urlname")
            val headeName = nameList[0]
            var ownerUrl: z? = null
            if ("tfhost" == headeName) {
                ownerUrl = z.e(ActivityRequest.UrlConfig.tfhostUrl())
            } else if ("api" == headeName) {
                ownerUrl = z.e(ActivityRequest.UrlConfig.apiUrl())
            } else if ("ysjdy" == headeName) {
                ownerUrl = z.e(ActivityRequest.UrlConfig.ysjdyUrl())
            }
            // 如果有新的配置BaseUrl，那么走新的配置，否则走之前的bindURL
            if (ownerUrl != null) {
                // Starts from the old URL and copies three parts from the configured URL. Parts
                // not copied keep their old values.
                val newUrl = oldUrl.i()
                    .e(ownerUrl.n())
                    .b(ownerUrl.g())
                    .a(ownerUrl.k())
                    .a()
                return chain.a(builder.a(newUrl).a())
            }
        }
        return chain.a(request)
    }
}
