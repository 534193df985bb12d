/*
 * Wraps an OkHttp ResponseBody so that reading its data reports download progress. Content length
 * and media type pass through from the wrapped body. source() wraps the body's source once in a
 * counting ForwardingSource, then buffers and caches it. Each read adds its bytes to a running
 * total and passes url, total, length and an end flag to the listener.
 */
package com.dornemex.jdy.star.model

import com.dornemex.jdy.star.net.ProgressInterceptor
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import java.io.IOException

/**
 * 通过下面的包装类达到对ResponseBody.source()中的每一次读取（即对数据流的读取）进行功能扩展
 */
class ProgressResponseBody(
    var url: String, val responseBody: ResponseBody,
    val progressListener: ProgressInterceptor.ProgressListener
) :
    ResponseBody() {
    /**
     * Cached so that repeated source() calls share one counter and one buffer.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource!!
    }

    /**
     * 自定义ForwardingSource
     */
    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            /**当前读取字节数 */
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                // Example: reads of 4096 then -1 report totals of 4096 and 4096, the second with
                // done true.
                val bytesRead = super.read(sink, byteCount)
                //如果bytesRead==-1说明读取完成，否则bytesRead=有效字节数
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                //把url、已读取字节数、总字节数和是否读取完成回调到ProgressListener的onProgress()方法
                progressListener.onProgress(url, totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
