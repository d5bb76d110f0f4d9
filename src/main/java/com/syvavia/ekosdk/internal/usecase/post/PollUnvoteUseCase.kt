/*
 * Removes a vote by handing the poll id to a new PollRepository and returning its Completable.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import io.reactivex.rxjava3.core.Completable

class PollUnvoteUseCase {

    fun execute(pollId: String): Completable {
        return PollRepository().unvote(pollId)
    }

}
