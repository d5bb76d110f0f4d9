/*
 * Saves a community's notification settings by forwarding the enabled flag and the optional event
 * modifiers (null when omitted) to a new CommunityNotificationRepository, and returns its
 * Completable unchanged.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.notification

import com.elvivik.socialcloud.sdk.core.data.notification.community.CommunityNotificationRepository
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationEvent
import io.reactivex.rxjava3.core.Completable

class UpdateCommunityNotificationUseCase {
    fun execute(
        communityId: String,
        isEnabled: Boolean,
        eventModifiers: List<AmityCommunityNotificationEvent.MODIFIER>? = null
    ): Completable =
        CommunityNotificationRepository().saveNotificationSettings(communityId, isEnabled, eventModifiers)
}
