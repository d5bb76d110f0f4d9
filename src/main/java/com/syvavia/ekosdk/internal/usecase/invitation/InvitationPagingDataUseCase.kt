/*
 * Streams pages of invitations of one type for a target, and composes each raw item into an
 * AmityInvitation as the paging library reads it.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class InvitationPagingDataUseCase {

    private companion object {
        /**
         * This is held in the companion, so every instance and every execute call queues its
         * composition on this same thread.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }

    fun execute(type: AmityInvitationType, target: InvitationMediator.Target): Flowable<PagingData<AmityInvitation>> {
        return InvitationRepository()
            .getInvitationPagingData(type, target)
            .map { page ->
                // Emitted pages share one single-thread executor, so items of each page are
                // composed one at a time, off the caller's thread.
                page.map(executor) {
                    // Each item gets its own composer. The paging library applies this transform
                    // as items are read, not when the page is emitted.
                    InvitationComposerUseCase().execute(it)
                }
            }
    }
}
