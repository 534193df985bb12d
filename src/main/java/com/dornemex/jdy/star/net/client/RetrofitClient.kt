/*
 * Builds Retrofit services, each on its own OkHttp client made from one shared base setup. That
 * setup has cache interceptors, a single process-wide disk cache, retry on connection failure and
 * fixed timeouts. The public factories differ only in their extra interceptors and base URL.
 * createApiService adds none and takes any URL, so calls through it see no token logic.
 * createDefaultApiService adds download progress, and the other two add V7TokenInterceptor. In
 * debug mode each client accepts any certificate and hostname, and any failure while building is
 * rethrown as a plain Throwable.
 */
package com.dornemex.jdy.star.net.client

import com.dornemex.jdy.star.AppApplication
import com.dornemex.jdy.star.net.AccountApi as ApiService
import com.dornemex.jdy.star.net.CacheInterceptor
import com.dornemex.jdy.star.net.HeaderInterceptor
import com.dornemex.jdy.star.net.ProgressInterceptor
import com.dornemex.jdy.star.net.UrlNameInterceptor
import com.dornemex.jdy.star.net.V7TokenInterceptor
import com.dornemex.jdy.star.utils.UserSessionStore as JUserInfo
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.config.DebugConfig
import com.dornemex.jdy.star.utils.update.DownloadNotifier
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Retrofit客户端封装类
 *
 * 提供单例模式的Retrofit实例，支持不同类型的API服务创建
 *
 * 核心功能：
 * - 提供多种API服务工厂
 * - 支持HTTPS证书验证跳过（调试模式）
 * - 支持文件下载进度监听
 * - 统一的网络错误处理
 *
 */
class RetrofitClient {

    /**
     * 创建HTTP客户端构建器
     *
     * 统一配置HTTP客户端的基础设置（缓存、超时等）
     *
     * @return 配置好的OkHttpClient.Builder
     */
    @Synchronized
    private fun createHttpClientBuilder(): OkHttpClient.Builder {
        // Synchronized so that two threads building clients at once cannot both see networkCache
        // as null and open two Cache objects on one directory. Each call returns a new builder, so
        // clients share the cache but not their connection pools.
        val builder = OkHttpClient.Builder()

        // Enable connection retry
        builder.retryOnConnectionFailure(true)

        // Add cache interceptors
        builder.addInterceptor(CacheInterceptor())
        // Added at both levels. The application instance sees each call once, and the network
        // instance sees each request actually sent, after the cache has had its turn.
        builder.addNetworkInterceptor(CacheInterceptor())

        // Set cache configuration (20 MB)
        val cacheDirectory = File(AppApplication.appContext.cacheDir, "network")
        // One Cache for every client: two on one directory overwrite each other's journal.
        builder.cache(networkCache ?: Cache(cacheDirectory, 20971520L).also { networkCache = it })

        // Set timeout values
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        return builder
    }

    /**
     * 创建基础API服务实例
     *
     * 用于基本的网络请求，不包含业务拦截器
     *
     * @param baseUrl API基础URL
     * @return 基础的ApiService实例
     */
    fun createApiService(baseUrl: String): ApiService {
        // Any exception here is rethrown through wrapException. This includes Retrofit rejecting a
        // malformed base URL and the RuntimeException from installTrustAllSsl.
        return try {
            val builder = createHttpClientBuilder()

            // Skip SSL verification in debug mode
            if (DebugConfig.isDebugMode()) {
                // Overrides the default socket factory and hostname verifier for this client only.
                installTrustAllSsl(builder)
            }

            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build()
                .create(ApiService::class.java)
        } catch (e: Exception) {
            throw wrapException(e)
        }
    }

    /**
     * 创建默认API服务实例
     *
     * 使用默认的基础URL和进度监听功能
     * 支持文件下载进度监控
     *
     * @return 默认的ApiService实例
     */
    fun createDefaultApiService(): ApiService {
        return try {
            val builder = createHttpClientBuilder()
            // Progress goes to the download notification. Because this is added after
            // CacheInterceptor, it runs inside it in the application chain.
            builder.addInterceptor(ProgressInterceptor(ProgressListener()))

            // Skip SSL verification in debug mode
            if (DebugConfig.isDebugMode()) {
                installTrustAllSsl(builder)
            }

            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/")
                .client(builder.build())
                .build()
                .create(ApiService::class.java)
        } catch (e: Exception) {
            throw wrapException(e)
        }
    }

    /**
     * 创建带有拦截器的API服务实例
     *
     * 包含URL名称拦截器和V7认证拦截器
     * 适用于需要特殊处理的业务API调用
     *
     * @return 带拦截器的ApiService实例
     */
    fun createInterceptedApiService(): ApiService {
        return try {
            val builder = createHttpClientBuilder()
            builder.addInterceptor(UrlNameInterceptor())
            // Added after UrlNameInterceptor, so it receives the request as that interceptor left
            // it. Its replays go only to later interceptors and the network, not back through
            // UrlNameInterceptor.
            builder.addInterceptor(V7TokenInterceptor())

            // Skip SSL verification in debug mode
            if (DebugConfig.isDebugMode()) {
                installTrustAllSsl(builder)
            }

            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/")
                .client(builder.build())
                .build()
                .create(ApiService::class.java)
        } catch (e: Exception) {
            throw wrapException(e)
        }
    }

    /**
     * 创建通用服务实例
     *
     * 泛型方法，可创建任意类型的服务实例
     * 包含Header拦截器和V7认证拦截器
     * 使用动态的API基础URL
     *
     * @param service 服务接口类
     * @param <T> 服务类型
     * @return 指定类型的服务实例
     */
    fun <T> createService(service: Class<T>): T {
        return try {
            val builder = createHttpClientBuilder()
            builder.addInterceptor(HeaderInterceptor())
            // Same ordering rule: HeaderInterceptor runs first, so its headers are already on any
            // request that V7TokenInterceptor replays.
            builder.addInterceptor(V7TokenInterceptor())

            // Skip SSL verification in debug mode
            if (DebugConfig.isDebugMode()) {
                installTrustAllSsl(builder)
            }

            // Read from the session store on every call, so a service keeps whatever URL was
            // stored when it was created.
            var baseUrl = JUserInfo.getFdbV7Url()
            // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added: a
            // URL ending in /v7 becomes one ending in /v7/.
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/"
            }

            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build()
                .create(service)
        } catch (e: Exception) {
            throw wrapException(e)
        }
    }

    /**
     * 判断是否为网络错误
     *
     * 检查异常类型，判断是否为网络连接相关错误
     * 用于统一处理网络异常的分类
     *
     * @param e 异常对象
     * @return true表示网络错误，false表示其他类型错误
     */
    fun isNetworkError(e: Throwable): Boolean {
        // Only the exception's own type is tested, not its cause. A network error wrapped in
        // another exception is therefore reported as a non-network error.
        return e is SocketException ||
               e is SocketTimeoutException ||
               e is ConnectException ||
               e is UnknownHostException ||
               e is SSLException
    }

    /**
     * 包装异常为Throwable
     */
    private fun wrapException(e: Exception): Throwable {
        // Network errors get one fixed message that callers can compare against. Other errors keep
        // the original message, which may be null, and the original stays as the cause either way.
        return if (isNetworkError(e)) {
            Throwable("EXCEPTION_CODE_ERROR_NETWORK", e)
        } else {
            Throwable(e.message, e)
        }
    }

    /**
     * 安装信任所有证书的SSL配置（仅用于调试）
     */
    private fun installTrustAllSsl(builder: OkHttpClient.Builder) {
        // Pairs an SSLContext whose only trust manager accepts every chain with a verifier that
        // accepts every hostname. Any failure becomes a RuntimeException, which the calling
        // factory wraps again.
        try {
            val trustManagers = arrayOf<TrustManager>(TrustAllManager())
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

            builder.sslSocketFactory(sslSocketFactory)
            builder.hostnameVerifier(TrustAllHostnameVerifier)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    companion object {
        /**
         * Shared by every client in the process. It is set once inside the synchronized builder
         * method and only read afterwards.
         */
        private var networkCache: Cache? = null
        /**
         * 获得单例对象
         *
         * 使用懒加载和线程安全的双重检查锁定模式
         *
         * @return RetrofitClient单例实例
         */
        val instance: RetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitClient()
        }
    }

    /**
     * 默认的进度监听器
     *
     * 实现ProgressInterceptor.ProgressListener接口
     * 用于监听文件下载进度并在下载通知中显示
     */
    class ProgressListener : ProgressInterceptor.ProgressListener {
        /**
         * 进度回调方法
         *
         * 计算下载进度百分比并更新下载通知
         *
         * @param downUrl 下载URL（未使用）
         * @param totalSize 已下载的字节数
         * @param useTime 总文件大小
         * @param inputName 输入名称（未使用）
         */
        override fun onProgress(
            downUrl: String,
            totalSize: Long,
            useTime: Long,
            inputName: Boolean
        ) {
            // Multiplies before dividing to keep the integer percent: totalSize 5242880 with
            // useTime 20971520 gives 524288000 / 20971520 = 25. A useTime of 0 throws
            // ArithmeticException.
            val downloadPercent = (totalSize * 100 / useTime).toInt()

            LogUtils.log("JAppUpdateAgent", "downloadPercent: $downloadPercent")
            DownloadNotifier.getInstance(AppApplication.appContext).updateProgress(downloadPercent)
        }
    }

    /**
     * 信任所有证书的TrustManager实现
     * 仅用于调试环境，跳过SSL证书验证
     */
    class TrustAllManager : X509TrustManager {
        /**
         * An X509TrustManager rejects only by throwing CertificateException, so returning normally
         * accepts every chain.
         */
        override fun checkClientTrusted(certificates: Array<X509Certificate>, authType: String) {
            // No-op: trust all clients
        }

        override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) {
            // No-op: trust all servers
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * 信任所有主机名的HostnameVerifier实现
     * 仅用于调试环境，跳过主机名验证
     */
    private object TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean {
            // Returning true accepts the connection whatever the hostname.
            return true
        }
    }
}
