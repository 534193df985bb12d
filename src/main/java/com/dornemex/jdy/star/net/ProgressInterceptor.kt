/*
 * Wraps each response body in ProgressResponseBody so the ProgressListener hears about download
 * progress for that request's URL.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.model.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val progressListener: ProgressListener) : Interceptor {
    /**
     * 下载的进度回调
     */
    interface ProgressListener {

        /**
         * @param url        进度对应的url
         * @param bytesRead      本次读取了多少字节
         * @param totalBytes 文件总共有多少字节
         * @param done       是否完成了文件的读取
         */
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long, done: Boolean)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //获得原始Response
        val originalResponse = chain.proceed(chain.request())
        //读取response中的body,并替换成自己的
        val newBody = originalResponse.newBuilder()
        // The request is not altered; only the body is replaced, and the !! throws if the response
        // has no body.
        return newBody.body(
            ProgressResponseBody(
                chain.request().url().url().toString(),
                originalResponse.body()!!, progressListener
            )
        )
            .build()
    }
}
