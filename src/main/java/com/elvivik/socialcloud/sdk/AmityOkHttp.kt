/*
 * Builds OkHttp client builders that share one connection pool and one dispatcher, use HTTP/1.1
 * only, and carry logging, authentication and timeout interceptors. newBuilder asks
 * certificatePinner for pins tied to the host of the endpoint currently set on EkoEndpoint, so
 * that endpoint must be set before a builder is made. A later endpoint change does not alter
 * builders made earlier. Callers get a builder rather than a client, so they can add settings
 * before building.
 */
package com.elvivik.socialcloud.sdk

import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.api.http.AmityAuthenticationInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityLoggingInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityTimeoutInterceptor

import java.net.URI

import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol

internal class AmityOkHttp {

    companion object {

        /**
         * Kept in the companion object so that every client built from these builders reuses the
         * same pooled connections and request limits instead of creating its own.
         */
        private val OK_CONNECTION_POOL: ConnectionPool = ConnectionPool()
        private val OK_DISPATCHER: Dispatcher = Dispatcher()

        internal fun newBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
                    .connectionPool(OK_CONNECTION_POOL)
                    .dispatcher(OK_DISPATCHER)
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .addNetworkInterceptor(AmityLoggingInterceptor())
                    .addNetworkInterceptor(AmityAuthenticationInterceptor())
                    .addInterceptor(AmityTimeoutInterceptor())

            // The pinner is computed on each call, so it reflects the endpoint that is current at
            // that moment.
            val certificatePinner = certificatePinner()
            if (certificatePinner != null) {
                builder.certificatePinner(certificatePinner)
            }

            return builder
        }

        // Pins are applied only to the known endpoints; any other endpoint gets no pinner
        internal fun certificatePinner(): CertificatePinner? {
            // This is an exact string comparison, so any difference fails the match and the
            // endpoint gets no pinning. A trailing slash present on only one side is enough.
            val currentEndpoint = EkoEndpoint.getHttpUrl()

            if (currentEndpoint == AmityEndpoint.SG.httpEndpoint
                    || currentEndpoint == AmityEndpoint.EU.httpEndpoint
                    || currentEndpoint == AmityEndpoint.US.httpEndpoint
                    || currentEndpoint == "https://stage-api.example") {
                val hostname = URI(currentEndpoint).host

                // A connection passes if any one of these hashes matches a certificate in the
                // server's chain, so several keys can stay valid at once.
                return CertificatePinner.Builder()
                        .add(hostname, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                        .add(hostname, "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=")
                        .add(hostname, "sha256/XqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=")
                        .add(hostname, "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=")
                        .add(hostname, "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                        .add(hostname, "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=")
                        .add(hostname, "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=")
                        .build()
            }

            return null
        }
    }
}
