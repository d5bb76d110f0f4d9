package com.elvivik.socialcloud.sdk.social.data.post.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag
import io.reactivex.rxjava3.core.Completable

internal class PostFlagLocalDataStore {

    /**
     * Copies the stored local confirmation onto flags that carry none, so the answer of an earlier
     * check survives a refresh of the post. Call it before the posts are saved again: replacing a
     * post row removes its flag row.
     */
    fun keepLocalFlags(flags: List<EkoPostFlag>): List<EkoPostFlag> {
        val postFlagDao = UserDatabase.get().postFlagDao()
        flags.forEach { flag ->
            if (flag.localFlag == null) {
                flag.localFlag = postFlagDao.getByIdNow(flag.postId)?.localFlag
            }
        }
        return flags
    }

    fun saveFlags(flags: List<EkoPostFlag>): Completable {
        return Completable.fromAction {
            UserDatabase.get().postFlagDao().save(flags)
        }
    }

    fun getFlagNow(postId: String): EkoPostFlag? {
        return UserDatabase.get().postFlagDao().getByIdNow(postId)
    }

    fun updateFlag(flag: EkoPostFlag): Completable {
        return Completable.fromAction {
            UserDatabase.get().postFlagDao().update(flag)
        }
    }
}
