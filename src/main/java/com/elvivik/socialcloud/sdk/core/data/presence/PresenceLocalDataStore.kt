/*
 * Reads and writes user presence rows in the local user database. Writes are deferred in a
 * Completable, while reads either block on the IO scheduler or run directly on the caller's
 * thread.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class PresenceLocalDataStore {

    /**
     * Nothing is saved until the returned Completable is subscribed. The DAO is fetched inside the
     * action, so it is looked up only at that point.
     */
    fun saveUserPresence(userPresences: List<UserPresenceEntity>): Completable {
        return Completable.fromAction {
            val dao = UserDatabase.get().userPresenceDao()
            dao.save(userPresences)
        }
    }

    /**
     * The caller blocks until the lookup has finished on an IO thread. The closure writes its
     * result into userPresence, which stays null when there is no row.
     */
    fun getUserPresence(userId: String): UserPresenceEntity? {
        var userPresence: UserPresenceEntity? = null
        Completable.fromCallable {
            val dao = UserDatabase.get().userPresenceDao()
            val entity = dao.getByUserIdNow(userId)
            if (entity != null) {
                userPresence = entity
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return userPresence
    }

    /**
     * Runs the query on the calling thread with no scheduler switch.
     */
    fun getUserPresenceNow(userId: String): UserPresenceEntity? {
        return UserDatabase.get().userPresenceDao().getByUserIdNow(userId)
    }
}
