package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.log.AmityLog
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Logs each request line and its response status with the time it took, at debug level. Headers
 * and bodies are not logged, so tokens never reach the log.
 */
class AmityLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        AmityLog.tag(TAG).d("--> %s %s", request.method, request.url)

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            AmityLog.tag(TAG).d("<-- HTTP FAILED %s %s: %s", request.method, request.url, e.toString())
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        AmityLog.tag(TAG).d("<-- %d %s %s (%dms)", response.code, request.method, request.url, tookMs)
        return response
    }

    companion object {
        private const val TAG = "AmityHttp"
    }
}
