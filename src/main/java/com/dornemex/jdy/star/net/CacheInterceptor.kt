package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.ActivityRequest
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Describ: 网络进行缓存
 */
class CacheInterceptor: Interceptor {
    /**
     * Prefix for every log line written by this interceptor.
     */
    private val logTag = "CacheInterceptor---"

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //只有添加了NEED_CACHE且为TRUE的会被缓存
        if ("TRUE" == request.header("NEED_CACHE")) {
            //添加cache-control:only-if-cache
            if (!ActivityRequest.DebugConfig.isNetworkAvailable()) {
                // Offline, FORCE_CACHE stops OkHttp from touching the network, so it either serves
                // the cached copy or synthesizes a 504.
                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
                LogUtils.log(logTag, "CacheControl.FORCE_CACHE")
            }

            val originalResponse = chain.proceed(request)
            LogUtils.log(logTag, request.url().toString() + "  " + originalResponse.code() + "  " + originalResponse.message())

            // 504 here is treated as a cache miss under FORCE_CACHE, so the same request is
            // retried with FORCE_NETWORK; offline, that retry will itself fail.
            if (originalResponse.code() == 504) { // 504 ：no cache
                LogUtils.log(logTag, "no cache 504")
                val cacheRequest = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
                return chain.proceed(cacheRequest)
            } else {
                //header没有只能重新设置
                return if (ActivityRequest.DebugConfig.isNetworkAvailable()) {
                    // Connectivity is checked again here and can differ from the first check;
                    // online uses max-stale 0.
                    originalResponse.newBuilder().run {
                        removeHeader("Pragma")
                        header(
                            "Cache-Control",
                            "public,only-if-cached,max-stale=$CACHE_STALE_SEC"
                        )
                        build()
                    }
                } else {
                    // Offline uses max-stale of 60*60*24*3 = 259200 seconds, that is three days.
                    originalResponse.newBuilder().run {
                        removeHeader("Pragma")
                        header(
                            "Cache-Control",
                            "public,only-if-cached,max-stale=$CACHE_STALE_LONG_SEC"
                        )
                        build()
                    }
                }
            }
        }

        // Requests without NEED_CACHE, or with any other value, go out unchanged.
        return chain.proceed(request)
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
