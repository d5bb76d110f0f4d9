/*
 * Deletes the poll with the given id by handing back a new PollRepository's deletePoll Completable
 * unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import io.reactivex.rxjava3.core.Completable

class PollDeleteUseCase {

    fun execute(pollId: String): Completable {
        return PollRepository().deletePoll(pollId)
    }
}
