/*
 * Submits a vote with the given answer ids on a poll by returning a new PollRepository's vote
 * Completable, passing the list as is.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import io.reactivex.rxjava3.core.Completable

class PollVoteUseCase {

    fun execute(pollId: String, answerIds: List<String>): Completable {
        return PollRepository().vote(pollId, answerIds)
    }
}
