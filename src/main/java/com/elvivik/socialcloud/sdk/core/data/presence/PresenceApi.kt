/*
 * Declares the Retrofit endpoints for presence. They read the network presence settings, switch
 * the current user's presence setting, send a heartbeat, look up the presence of given users, and
 * list online users or count them. Each call returns an RxJava3 Single, and none of them runs
 * until that Single is subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.syvavia.ekosdk.internal.api.dto.PresenceSettingDto
import com.syvavia.ekosdk.internal.api.dto.PresenceUserSettingDto
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import com.syvavia.ekosdk.internal.api.socket.request.PresenceUserSettingUpdateRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface PresenceApi {

    @GET("api/v1/presence/settings")
    fun getPresenceSetting(): Single<PresenceSettingDto>

    @PUT("api/v1/presence/settings/user")
    fun updatePresenceUserSetting(@Body request: PresenceUserSettingUpdateRequest): Single<PresenceUserSettingDto>

    /**
     * The response is read as a raw JsonObject because no typed DTO is mapped for it.
     */
    @POST("api/v1/presence/heartbeat")
    fun sendPresenceHeartbeat(): Single<JsonObject>

    /**
     * When userIds is null, Retrofit leaves the parameter out. A list adds one userIds[] parameter
     * for each id.
     */
    @GET("api/v1/presence/users/list")
    fun getUserPresence(
        @Query("userIds[]") userIds: List<String>? = null
    ): Single<UserPresenceListDto>

    /**
     * Unless the caller passes another value, the query always sends orderBy=desc.
     */
    @GET("api/v1/presence/network/users")
    fun getOnlineUsers(
        @Query("orderBy") orderBy: String = "desc"
    ): Single<UserPresenceListDto>

    @GET("api/v1/presence/network/users/count")
    fun getOnlineUsersCount(): Single<JsonObject>

}
