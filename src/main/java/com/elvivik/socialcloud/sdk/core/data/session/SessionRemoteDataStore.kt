/*
 * Sends session requests to the server through Retrofit services from AmityHttpClient, which hands
 * out each service as a Single, so calls are chained with flatMap. Registration builds its request
 * body inside fromCallable. Nothing is built or sent until subscription, and a failure while
 * building arrives as an error signal. The caller uses a flag to choose legacy or current device
 * registration. Visitor registration, token verification and revocation each have a single
 * endpoint.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest
import com.syvavia.ekosdk.internal.api.http.request.RegisterVisitorRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime

internal class SessionRemoteDataStore {

    fun registerDevice(
        apiKey: String,
        userId: String,
        displayName: String?,
        deviceId: String,
        authToken: String?,
        isLegacyVersion: Boolean
    ): Single<RegisterDeviceDto> {
        return Single.fromCallable { RegisterDeviceRequest.create(userId, displayName, deviceId, authToken) }
            .flatMap {
                // true sends to the v3 endpoint and false to v5, and both use the same request and
                // result types.
                if (isLegacyVersion) {
                    AmityHttpClient.get(SessionApi::class)
                        .flatMap { api -> api.registerDeviceLegacy(apiKey, it) }
                } else {
                    AmityHttpClient.get(SessionApi::class)
                        .flatMap { api -> api.registerDevice(apiKey, it) }
                }
            }
    }

    fun registerVisitor(
        apiKey: String,
        displayName: String?,
        deviceId: String,
        authSignature: String?,
        authSignatureExpiresAt: DateTime?
    ): Single<RegisterDeviceDto> {
        return Single.fromCallable {
            RegisterVisitorRequest(
                displayName,
                deviceId,
                authSignature,
                authSignatureExpiresAt
            )
        }
            .flatMap {
                AmityHttpClient.get(SessionApi::class)
                    .flatMap { api -> api.registerVisitor(apiKey, it) }
            }
    }

    fun verifyAccessToken(apiKey: String): Completable {
        return AmityHttpClient.get(SessionApi::class)
            .flatMapCompletable { service -> service.verifyAccessToken(apiKey) }
    }

    /**
     * Uses the secure session API, which takes no API key header, and reduces the deletion
     * response to its success flag.
     */
    fun revokeAccessToken(): Single<Boolean> {
        return AmityHttpClient.get(SecureSessionApi::class)
            .flatMap { it.revokeAccessToken() }
            .map(EkoDeletionDto::isSuccess)
    }
}
