package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Follower, following and pending counts of users, one row per user.
 */
@Dao
internal abstract class EkoFollowCountDao : EkoObjectDao<EkoFollowCountEntity>() {

    @Query("SELECT * from user_follow_count where userId = :userId LIMIT 1")
    abstract override fun getByIdNow(userId: String): EkoFollowCountEntity?

    /**
     * Emits a list holding the user's counts, or an empty list while none are stored, again
     * whenever the table changes.
     */
    @Query("SELECT * from user_follow_count where userId = :userId LIMIT 1")
    abstract fun observeByUserId(userId: String): Flowable<List<EkoFollowCountEntity>>

    @Query("DELETE from user_follow_count")
    abstract override fun deleteAll()
}
