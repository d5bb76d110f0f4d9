package com.elvivik.socialcloud.sdk.chat.domain.marker.channel

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.data.marker.user.UserMarkerLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread
import io.reactivex.rxjava3.core.Flowable

internal class GetTotalChannelsUnreadUseCase {

    /**
     * Emits the current user's marker totals, as the server last reported them, on every change.
     */
    fun execute(): Flowable<UserUnread> {
        return UserMarkerLocalDataStore()
            .observeUserMarker(AmityCoreClient.getUserId())
            .map { UserUnread(it.unreadCount, it.hasMentioned) }
    }
}
