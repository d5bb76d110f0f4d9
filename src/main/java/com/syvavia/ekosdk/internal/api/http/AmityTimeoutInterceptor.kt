package com.syvavia.ekosdk.internal.api.http

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * A request that carries a "Custom-Timeout" header (in seconds) gets that connect, read and write
 * timeout instead of the client's; the header itself is not sent.
 */
class AmityTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeoutSeconds = request.header(CUSTOM_TIMEOUT_HEADER)?.trim()?.toIntOrNull()
            ?: return chain.proceed(request)

        val strippedRequest = request.newBuilder()
            .removeHeader(CUSTOM_TIMEOUT_HEADER)
            .build()

        return chain
            .withConnectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .withReadTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .withWriteTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .proceed(strippedRequest)
    }

    companion object {
        const val CUSTOM_TIMEOUT_HEADER = "Custom-Timeout"
    }
}
