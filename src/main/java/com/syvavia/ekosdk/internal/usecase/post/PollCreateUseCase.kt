/*
 * Creates a poll by forwarding every argument unchanged to a new PollRepository and returning the
 * Single it gives, which emits a String.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import io.reactivex.rxjava3.core.Single

class PollCreateUseCase {

    fun execute(
        question: String,
        answers: List<AmityPollAnswer.Data>,
        answerType: String,
        closedIn: Long?,
        title: String?
    ): Single<String> {
        return PollRepository().createPoll(question, answers, answerType, closedIn, title)
    }
}
