/*
 * Streams pages of the users who have read a message, narrowed by membership filters, and composes
 * each raw user into an AmityUser.
 */
package com.syvavia.ekosdk.internal.usecase.message

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetMessageReadUsersUseCase {

    private companion object {
        /**
         * This is held in the companion, so every instance and call shares this one thread. It is
         * kept apart from the executor used for delivered users.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        messageId: String,
        memberships: List<MessageReadMembershipFilter>
    ): Flowable<PagingData<AmityUser>> {
        return MessageMarkerRepository()
            .getMessageReadUsers(messageId, memberships)
            .map { page ->
                // Emitted pages share one single-thread executor, so each page's users are
                // composed one at a time, off the caller's thread.
                page.map(executor) {
                    // Each user gets a fresh composer instance.
                    UserComposerUseCase().execute(it)
                }
            }
    }
}
