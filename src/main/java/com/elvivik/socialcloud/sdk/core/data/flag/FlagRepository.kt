package com.elvivik.socialcloud.sdk.core.data.flag

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.google.common.base.Objects
import com.syvavia.ekosdk.internal.EkoLocalFlag
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Answers whether the current user flagged an object from the locally stored flags.
 */
internal class FlagRepository {

    /**
     * Reads on the calling thread. The stored server flag only hints at the answer; the local
     * flag holds the server's confirmation once it was fetched for the same flag hash.
     */
    fun isUserFlaggedByMeNow(userId: String): Boolean {
        val localDataStore = UserFlagLocalDataStore()
        val userFlag = localDataStore.getFlagNow(userId) ?: return false
        val flag = userFlag.flag
        if (flag != null) {
            val mightFlaggedByMe = flag.mightFlaggedByMe()
            val local = userFlag.localFlag ?: EkoLocalFlag()
            if (mightFlaggedByMe && !Objects.equal(flag.hash, local.syncedUpHash)) {
                // The answer for this hash is not known yet: ask the server in the background, at
                // most once per check interval, and store its answer with the hash it belongs to.
                Single.just(userId)
                    .filter { flag.expired(it) }
                    .flatMapSingle { UserRepository().isFlaggedByMe(it) }
                    .flatMapCompletable { isFlaggedByMe ->
                        // Written on the row as it is now, and only while it holds the same flag:
                        // a flag stored meanwhile (an unflag, say) must not be overwritten.
                        val current = localDataStore.getFlagNow(userId)
                            ?.takeIf { Objects.equal(it.flag?.hash, flag.hash) }
                            ?: return@flatMapCompletable Completable.complete()
                        local.isFlaggedByMe = isFlaggedByMe
                        local.syncedUpHash = flag.hash
                        current.localFlag = local
                        localDataStore.updateFlag(current)
                    }
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe()
                return true
            }
            return mightFlaggedByMe && local.isFlaggedByMe
        } else if (userFlag.localFlag != null) {
            // The server no longer holds a flag, so the stored confirmation is cleared.
            userFlag.localFlag = null
            localDataStore.updateFlag(userFlag)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        }
        return false
    }

    /**
     * Same answer as isUserFlaggedByMeNow, read on the io scheduler while the caller waits.
     */
    fun isUserFlaggedByMe(userId: String): Boolean {
        var isFlaggedByMe = false
        Completable.fromAction {
            isFlaggedByMe = isUserFlaggedByMeNow(userId)
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return isFlaggedByMe
    }

    /**
     * Reads on the calling thread; a comment without a stored flag row is not flagged.
     */
    fun isCommentFlaggedByMe(commentId: String): Boolean {
        return UserDatabase.get().commentFlagDao().getByIdNow(commentId)?.isFlaggedByMe() ?: false
    }
}
