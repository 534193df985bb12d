package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.ActivityRequest
import e.a0
import e.i0

/**
 * @Describ: 网络进行缓存
 */
class CacheInterceptor: a0 {
    private val logTag = "CacheInterceptor---"

    /**
     * Only requests tagged NEED_CACHE: TRUE get cache handling. All others go to the final return
     * unchanged.
     */
    override fun a(chain: a0.a): i0 {
        var request = chain.request()
        //只有添加了NEED_CACHE且为TRUE的会被缓存
        if ("TRUE" == request.c().a("NEED_CACHE")) {
            //添加cache-control:only-if-cache
            if (!ActivityRequest.DebugConfig.isNetworkAvailable()) {
                // When offline, the request is rebuilt before sending; the log marks this as the
                // forced-cache case.
                request = request.f()
                    .a(e.i.o)
                    .a()
                LogUtils.log(logTag, "CacheControl.FORCE_CACHE")
            }

            val originalResponse = chain.a(request)
            LogUtils.log(logTag, request.g().toString() + "  " + originalResponse.c() + "  " + originalResponse.b())

            // A 504 is taken to mean no cached copy. The request is sent once more with a
            // different cache setting, and that response is returned as is.
            if (originalResponse.c() == 504) { // 504 ：no cache
                LogUtils.log(logTag, "no cache 504")
                val cacheRequest = request.f()
                    .a(e.i.n)
                    .a()
                return chain.a(cacheRequest)
            } else {
                //header没有只能重新设置
                return if (ActivityRequest.DebugConfig.isNetworkAvailable()) {
                    originalResponse.z().run {
                        b("Pragma")
                        b(
                            "Cache-Control",
                            "public,only-if-cached,max-state=$CACHE_STALE_SEC"
                        )
                        a()
                    }
                } else {
                    originalResponse.z().run {
                        b("Pragma")
                        b(
                            "Cache-Control",
                            "public,only-if-cached,max-state=$CACHE_STALE_LONG_SEC"
                        )
                        a()
                    }
                }
            }
        }

        return chain.a(request)
    }

}

/**
 * 正常缓存
 */
private val CACHE_STALE_SEC = 0

/**
 * 超时缓存
 */
private val CACHE_STALE_LONG_SEC = 60 * 60 * 24 * 3
