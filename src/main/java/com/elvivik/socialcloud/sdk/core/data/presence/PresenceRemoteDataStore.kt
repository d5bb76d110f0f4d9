/*
 * Wraps the PresenceApi calls for presence settings, heartbeat and user presence. Each method gets
 * the API service from AmityHttpClient as a Single and flatMaps it into the endpoint call. No
 * network request is sent until the returned Single is subscribed, and an error in getting the
 * client reaches the subscriber as the same Single's error. The results come back as DTOs, or as
 * raw JSON for the heartbeat and the count, and nothing here stores them.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.PresenceSettingDto
import com.syvavia.ekosdk.internal.api.dto.PresenceUserSettingDto
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import com.syvavia.ekosdk.internal.api.socket.request.PresenceUserSettingUpdateRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class PresenceRemoteDataStore {

    fun getPresenceSetting(): Single<PresenceSettingDto> {
        return AmityHttpClient.get(PresenceApi::class).flatMap {
            it.getPresenceSetting()
        }
    }

    fun updatePresenceUserSetting(enable: Boolean): Single<PresenceUserSettingDto> {
        // The request body is built when the method is called, not when the Single is subscribed.
        val request = PresenceUserSettingUpdateRequest(enable)
        return AmityHttpClient.get(PresenceApi::class).flatMap {
            it.updatePresenceUserSetting(request)
        }
    }

    fun sendPresenceHeartbeat(): Single<JsonObject> {
        return AmityHttpClient.get(PresenceApi::class).flatMap {
            it.sendPresenceHeartbeat()
        }
    }

    /**
     * The list is never null here, so the userIds[] parameter is sent once for each id in the
     * list.
     */
    fun getUserPresence(userIds: List<String>): Single<UserPresenceListDto> {
        return AmityHttpClient.get(PresenceApi::class).flatMap {
            it.getUserPresence(userIds)
        }
    }

    /**
     * No orderBy is passed, so this call uses the API default of desc.
     */
    fun getOnlineUsers(): Single<UserPresenceListDto> {
        return AmityHttpClient.get(PresenceApi::class).flatMap {
            it.getOnlineUsers()
        }
    }

    fun getOnlineUsersCount(): Single<JsonObject> {
        return AmityHttpClient.get(PresenceApi::class).flatMap {
            it.getOnlineUsersCount()
        }
    }

}
