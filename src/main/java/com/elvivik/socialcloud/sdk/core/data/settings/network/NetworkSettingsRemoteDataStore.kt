/*
 * Makes the network-settings HTTP calls by getting a NetworkSettingsApi from AmityHttpClient and
 * chaining each request onto it. The three getters pass the decoded DTO straight through. The two
 * validate methods wrap the input list in a request object and reduce the server reply to a
 * Completable, so a caller sees only completion or an error.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.moderation.ValidateTextsRequest
import com.elvivik.socialcloud.sdk.core.data.settings.network.moderation.ValidateUrlsRequest
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import com.syvavia.ekosdk.internal.api.dto.SocialNetworkSettingsDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class NetworkSettingsRemoteDataStore {

    /**
     * AmityHttpClient.get yields the API as a Single, so flatMap waits for it before issuing the
     * GET.
     */
    fun getChatSettings(): Single<ChatSettingsDto> {
        return AmityHttpClient.get(NetworkSettingsApi::class)
            .flatMap { it.getChatSettings() }
    }

    fun getSocialSettings(): Single<SocialNetworkSettingsDto> {
        return AmityHttpClient.get(NetworkSettingsApi::class)
            .flatMap { it.getSocialSettings() }
    }

    fun getCoreUserSettings(): Single<UserSettingsDto> {
        return AmityHttpClient.get(NetworkSettingsApi::class)
            .flatMap { it.getCoreUserSettings() }
    }

    /**
     * ignoreElement drops the EkoDeletionDto reply, so completion signals only that the call
     * returned without error, and a request or network failure arrives as onError.
     */
    fun validateUrls(urls: List<String>): Completable {
        // fromCallable defers building the request until subscription, so each subscriber builds
        // its own request and sends its own POST.
        return Single.fromCallable { ValidateUrlsRequest(urls) }
            .flatMapCompletable { request ->
                AmityHttpClient.get(NetworkSettingsApi::class)
                    .flatMap { it.validateUrls(request) }
                    .ignoreElement()
            }
    }

    /**
     * Follows the same path as validateUrls but posts to the blocklist endpoint with the texts
     * wrapped in a ValidateTextsRequest.
     */
    fun validateTexts(texts: List<String>): Completable {
        return Single.fromCallable { ValidateTextsRequest(texts) }
            .flatMapCompletable { request ->
                AmityHttpClient.get(NetworkSettingsApi::class)
                    .flatMap { it.validateTexts(request) }
                    .ignoreElement()
            }
    }
}
