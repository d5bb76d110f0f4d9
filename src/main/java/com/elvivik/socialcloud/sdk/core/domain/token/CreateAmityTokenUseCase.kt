/*
 * Each call builds its own Retrofit SessionApi from AmityOkHttp and EkoGson instead of using the
 * session's client. It registers a device and maps the response to an AmityUserToken.
 */
package com.elvivik.socialcloud.sdk.core.domain.token

import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.data.session.SessionApi
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.session.AmityUserToken
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

/**
 * Obtains an access token for a user from the given endpoint and API key, without logging that
 * user in on this device: a session is registered for a new device id and its access token is
 * returned.
 */
internal class CreateAmityTokenUseCase {

    fun execute(
        endpoint: AmityEndpoint,
        apiKey: String,
        userId: String,
        displayName: String?,
        secureToken: String?
    ): Single<AmityUserToken> {
        // fromCallable delays building the client until subscription and turns any exception
        // thrown while building it into the Single's error.
        return Single.fromCallable { createSessionApi(endpoint) }
            .flatMap { api ->
                val request = RegisterDeviceRequest.create(
                    userId,
                    displayName,
                    UUID.randomUUID().toString(),
                    secureToken
                )
                // A new random UUID is used on every call, so each call registers a new device id
                // under the given apiKey.
                api.registerDevice(apiKey, request)
            }
            .map { dto ->
                val accessToken = dto.accessToken
                    ?: throw AmityException.create("no access token in response", null, AmityError.UNKNOWN)
                // A response without an access token fails with an UNKNOWN AmityException instead
                // of producing a token.
                AmityUserToken(accessToken)
            }
    }

    private fun createSessionApi(endpoint: AmityEndpoint): SessionApi {
        val httpUrl = endpoint.httpEndpoint
        // Retrofit rejects a base URL whose path does not end in "/". An endpoint ending in "/v3"
        // therefore becomes ".../v3/", and SessionApi's relative paths resolve beneath it.
        val baseUrl = if (httpUrl.endsWith("/")) httpUrl else "$httpUrl/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(AmityOkHttp.newBuilder().build())
            .addConverterFactory(GsonConverterFactory.create(EkoGson.get()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(SessionApi::class.java)
    }
}
