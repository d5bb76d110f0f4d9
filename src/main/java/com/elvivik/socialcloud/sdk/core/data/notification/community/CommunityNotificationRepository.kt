package com.elvivik.socialcloud.sdk.core.data.notification.community

import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationEvent
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationSettings
import com.syvavia.ekosdk.internal.mapper.EkoPushNotificationMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The current user's notification settings of a community; read from and saved to the server,
 * not stored.
 */
class CommunityNotificationRepository {

    fun getNotificationSettings(communityId: String): Single<AmityCommunityNotificationSettings> {
        return CommunityNotificationRemoteDataStore().getSetting(communityId)
            .map { EkoPushNotificationMapper().mapToCommunityNotificationSettings(it) }
    }

    /**
     * The reply body is discarded; callers see only completion or the error.
     */
    fun saveNotificationSettings(
        communityId: String,
        isEnabled: Boolean,
        eventModifiers: List<AmityCommunityNotificationEvent.MODIFIER>? = null
    ): Completable {
        return CommunityNotificationRemoteDataStore()
            .saveSetting(communityId, isEnabled, eventModifiers)
            .ignoreElement()
    }
}
