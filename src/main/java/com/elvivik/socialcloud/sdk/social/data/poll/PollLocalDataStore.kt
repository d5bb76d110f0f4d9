/*
 * Reads and writes cached poll rows in the user database: PollQueryPersister saves fetched polls
 * through savePolls, and callers observe or remove single polls by id.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.PollEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class PollLocalDataStore {

    fun savePolls(polls: List<PollEntity>): Completable {
        // The save runs only when the returned Completable is subscribed, not when savePolls is
        // called.
        return Completable.fromAction {
            UserDatabase.get().pollDao().save(polls)
        }
    }

    /**
     * Emits the stored poll now and again whenever the poll table changes.
     */
    fun observePoll(pollId: String): Flowable<PollEntity> {
        return UserDatabase.get().pollDao().getPoll(pollId)
    }

    fun deletePoll(pollId: String): Completable {
        return UserDatabase.get().pollDao().deletePoll(pollId)
    }
}
