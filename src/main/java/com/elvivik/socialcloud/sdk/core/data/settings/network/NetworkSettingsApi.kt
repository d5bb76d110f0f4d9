/*
 * Declares the Retrofit endpoints for reading chat, social and user network settings and for
 * checking lists of URLs and texts against the server's allowlist and blocklist. Each method
 * returns a Single that runs its request when subscribed. The two verify calls send their request
 * object as the POST body and reply with an EkoDeletionDto.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsDto
import com.elvivik.socialcloud.sdk.core.data.settings.network.moderation.ValidateTextsRequest
import com.elvivik.socialcloud.sdk.core.data.settings.network.moderation.ValidateUrlsRequest
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.SocialNetworkSettingsDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface NetworkSettingsApi {
    /**
     * Paths are relative, so they resolve against the base URL of the Retrofit instance that
     * creates this interface.
     */
    @GET("api/v3/network-settings/chat")
    fun getChatSettings(): Single<ChatSettingsDto>

    @GET("api/v3/network-settings/social")
    fun getSocialSettings(): Single<SocialNetworkSettingsDto>

    @GET("api/v3/network-settings/users")
    fun getCoreUserSettings(): Single<UserSettingsDto>

    @POST("api/v3/allowlists/verify")
    fun validateUrls(@Body request: ValidateUrlsRequest): Single<EkoDeletionDto>

    @POST("api/v3/blocklists/verify")
    fun validateTexts(@Body request: ValidateTextsRequest): Single<EkoDeletionDto>
}
