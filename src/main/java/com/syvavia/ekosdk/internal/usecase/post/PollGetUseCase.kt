/*
 * Observes one poll by id, running each emission through PollComposerUseCase.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import com.elvivik.socialcloud.sdk.social.domain.post.poll.PollComposerUseCase
import io.reactivex.rxjava3.core.Flowable

class PollGetUseCase {

    fun execute(pollId: String): Flowable<AmityPoll> {

        // Only a zero-length id is rejected here, returning an error stream before any repository
        // is created; a blank id such as " " still goes to the repository.
        if(pollId.isEmpty()) {
            return Flowable.error(AmityException.create("pollId not found", null, AmityError.ITEM_NOT_FOUND))
        }

        return PollRepository().observePoll(pollId)
            .map { poll ->
                PollComposerUseCase().execute(poll)
            }

    }
}
