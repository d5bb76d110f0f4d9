/*
 * Looks up and clears post_flag rows by post id. getByIdNow sends the base DAO's id lookups,
 * including getByIdsNow, to a blocking one-row query that gives null when the post has no stored
 * flag.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag
import io.reactivex.Flowable

/**
 * Flag state of posts, one row per post.
 */
@Dao
internal abstract class EkoPostFlagDao : EkoObjectDao<EkoPostFlag>() {

    @Query("SELECT * from post_flag where postId = :postId LIMIT 1")
    abstract fun getByIdNowImpl(postId: String): EkoPostFlag?

    override fun getByIdNow(postId: String): EkoPostFlag? = getByIdNowImpl(postId)

    /**
     * Watching form of the same lookup, which Room runs again whenever post_flag changes.
     */
    @Query("SELECT * from post_flag where post_flag.postId = :postId LIMIT 1")
    abstract fun getByPostIdImpl(postId: String): Flowable<EkoPostFlag>

    @Query("DELETE from post_flag")
    abstract override fun deleteAll()
}
