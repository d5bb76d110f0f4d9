/*
 * Calls the community notification-settings endpoints for the current user. Each method first gets
 * the HTTP client's CommunityNotificationApi instance as a Single and then flatMaps into the
 * request. The request is made only after that Single emits, and a failure to get the client fails
 * the result with no request sent.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.community

import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationEvent
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotifiableEventsRequest
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class CommunityNotificationRemoteDataStore {

    fun getSetting(communityId: String): Single<EkoPushNotificationEventDto> {
        return AmityHttpClient.get(CommunityNotificationApi::class)
            .flatMap { it.getSetting(communityId = communityId) }
    }

    /**
     * Null modifiers send no event list, so only whether notifications are enabled changes.
     */
    fun saveSetting(
        communityId: String,
        isEnabled: Boolean,
        eventModifiers: List<AmityCommunityNotificationEvent.MODIFIER>?
    ): Single<JsonObject> {
        // Each modifier becomes one event entry, named by its event name's value. Null role sets
        // stay null instead of becoming empty lists. An empty modifier list, unlike a null one,
        // sends an empty event list.
        val request = NotificationSaveSettingsRequest.Community(
            communityId = communityId,
            isPushNotifiable = isEnabled,
            notifiableEvents = eventModifiers?.map { modifier ->
                NotifiableEventsRequest(
                    name = modifier.eventName.value,
                    isPushNotifiable = modifier.isEnabled,
                    listenFromRoleIds = modifier.includedRoles?.toList(),
                    ignoreFromRoleIds = modifier.excludedRoles?.toList()
                )
            }
        )
        return AmityHttpClient.get(CommunityNotificationApi::class)
            .flatMap { it.saveSetting(request) }
    }
}
