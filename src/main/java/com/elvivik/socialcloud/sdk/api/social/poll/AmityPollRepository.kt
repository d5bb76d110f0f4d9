/*
 * Exposes poll operations as thin pass-throughs: each call creates a fresh use case and returns
 * its reactive result, so the repository keeps no state and its calls need no particular order.
 * Poll creation works differently: it returns an AmityPollCreator.Builder, and nothing is sent
 * until build() and then create() are called on it.
 */
package com.elvivik.socialcloud.sdk.api.social.poll

import com.elvivik.socialcloud.sdk.api.social.poll.create.AmityPollCreator
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.syvavia.ekosdk.internal.usecase.post.PollCloseUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollDeleteUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollUnvoteUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollVoteUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * AmityPollRepository
 * each method function is corresponding to a specific use case.
 */
class AmityPollRepository {

    /**
     * Only starts a builder; the answers stay empty and the answer type stays SINGLE until the
     * caller sets them.
     */
    fun createPoll(question: String) : AmityPollCreator.Builder = AmityPollCreator.Builder(question)

    fun getPoll(pollId: String): Flowable<AmityPoll> {
        return PollGetUseCase().execute(pollId)
    }

    fun closePoll(pollId: String): Completable {
        return PollCloseUseCase().execute(pollId)
    }

    fun deletePoll(pollId: String): Completable {
        return PollDeleteUseCase().execute(pollId)
    }

    fun votePoll(pollId: String, answerIds: List<String>): Completable {
        return PollVoteUseCase().execute(pollId, answerIds)
    }

    fun unvotePoll(pollId: String): Completable {
        return PollUnvoteUseCase().execute(pollId)
    }
}
