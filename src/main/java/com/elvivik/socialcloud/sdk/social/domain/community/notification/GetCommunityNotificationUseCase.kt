/*
 * Reads one community's notification settings by passing its id to a new
 * CommunityNotificationRepository and returning that repository's Single unchanged.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.notification

import com.elvivik.socialcloud.sdk.core.data.notification.community.CommunityNotificationRepository
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationSettings
import io.reactivex.rxjava3.core.Single

class GetCommunityNotificationUseCase {
    fun execute(communityId: String): Single<AmityCommunityNotificationSettings> =
        CommunityNotificationRepository().getNotificationSettings(communityId)
}
