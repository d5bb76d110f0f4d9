/*
 * Adds a bearer-token Authorization header to outgoing OkHttp requests bound for the API or upload
 * host, reading the current account from the local database on every call; requests to other hosts
 * pass through unchanged.
 */
package com.syvavia.ekosdk.internal.api.http

import android.net.Uri
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AmityAuthenticationInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val accountDao = EkoDatabase.get().accountDao()
        // Read synchronously inside the interceptor; with no stored account the header is sent as
        // "Bearer " with an empty token. header() replaces any existing Authorization value.
        val account = accountDao.getCurrentAccountNow()
        // Only requests to the SDK's own API and upload hosts carry the access token
        val hostList = listOf(Uri.parse(EkoEndpoint.httpUrl).host, Uri.parse(EkoEndpoint.uploadUrl).host)
        if (hostList.contains(request.url.host)) {
            request = chain.request().newBuilder()
                .header("Authorization", String.format("Bearer %s", account?.accessToken ?: ""))
                .build()
        }

        return chain.proceed(request)
    }
}
