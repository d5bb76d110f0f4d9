package com.elvivik.socialcloud.sdk.social.domain.post.flag

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagLocalDataStore
import com.google.common.base.Objects
import com.syvavia.ekosdk.internal.EkoLocalFlag
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Whether the current user has flagged the post, read from the stored flag. The server flag is a
 * hash that may report false positives; when it says "maybe" and the answer for that hash is not
 * known yet, the server is asked in the background and true is returned meanwhile.
 */
class IsPostFlaggedByMeUseCase {

    fun execute(postId: String): Boolean {
        val localDataStore = PostFlagLocalDataStore()
        val postFlag = localDataStore.getFlagNow(postId) ?: return false
        val flag = postFlag.flag
        if (flag != null) {
            val mightFlaggedByMe = flag.mightFlaggedByMe()
            val local = postFlag.localFlag ?: EkoLocalFlag()
            if (mightFlaggedByMe && !Objects.equal(flag.hash, local.syncedUpHash)) {
                Single.just(postId)
                    .filter { flag.expired(it) }
                    .flatMapSingle { PostRepository().isFlaggedByMe(it) }
                    .flatMapCompletable { result ->
                        // Only while the stored row still holds the flag that was asked about.
                        val current = localDataStore.getFlagNow(postId)
                            ?.takeIf { Objects.equal(it.flag?.hash, flag.hash) }
                            ?: return@flatMapCompletable Completable.complete()
                        local.isFlaggedByMe = result.get("result")?.asBoolean ?: false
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
        } else if (postFlag.localFlag != null) {
            // The server holds no flag any more, so the stored confirmation is cleared.
            postFlag.localFlag = null
            localDataStore.updateFlag(postFlag)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        }
        return false
    }
}
