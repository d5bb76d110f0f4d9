/*
 * Reads and writes user rows through the user DAO and user paging DAO returned by
 * UserDatabase.get(), with writes wrapped in Completables that do nothing until subscribed.
 * Presence updates depend on users already being saved: saveUserPresence loads each stored user,
 * copies the heartbeat onto it and saves it back, so presences for unknown users are dropped.
 * Reads come as blocking lookups for worker threads, a stream that errors when the user is absent,
 * and a paging source for keyword search.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.annotation.WorkerThread
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class UserLocalDataStore {

    fun saveUsers(users: List<UserEntity>) =
        Completable.fromAction {
            UserDatabase.get().userDao().save(users)
        }

    fun saveUserPresence(presences: List<UserPresenceEntity>) = Completable.fromAction {
        val userDao = UserDatabase.get().userDao()
        // Only users already stored locally get their heartbeat updated
        val entities = presences.mapNotNull {
            userDao.getByIdNow(it.userId)?.apply {
                lastHeartbeat = it.lastHeartbeat
            }
        }
        userDao.save(entities)
    }


    @WorkerThread
    fun getUser(userId: String): UserEntity? {
        var user: UserEntity? = null
        // Blocks the calling thread until the lookup finishes on the io scheduler; a missing user
        // leaves user null rather than raising an error.
        Completable
            .fromCallable {
                val userDao = UserDatabase.get().userDao()
                userDao.getByIdNow(userId)?.let {
                    user = it
                }
            }.subscribeOn(Schedulers.io())
            .blockingAwait()

        return user
    }

    @WorkerThread
    fun getUserNow(userId: String): UserEntity? {
        var user: UserEntity? = null
        // Unlike getUser, runs the lookup directly on the calling thread with no scheduler switch.
        val userDao = UserDatabase.get().userDao()
        userDao.getByIdNow(userId)?.let {
            user = it
        }

        return user
    }

    fun getUserByIds(userIds: List<String>) =
        UserDatabase.get().userDao().getByUserIds(userIds)

    fun observeUser(userId: String): Flowable<UserEntity> {
        return UserDatabase.get().userDao().observeUser(userId).map {
            // An empty result emits an ITEM_NOT_FOUND error, which ends the stream; otherwise only
            // the first row is emitted.
            if (it.isEmpty()) {
                throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
            }
            it[0]
        }
    }

    fun getUserPagingSource(
        keyword: String?,
        matchType: AmityUserSearchMatchType?,
        sortBy: AmityUserSortOption
    ): PagingSource<Int, UserEntity> {
        return UserDatabase.get().userPagingDao()
            .getUserPagingSource(keyword, matchType, sortBy)
    }
}
