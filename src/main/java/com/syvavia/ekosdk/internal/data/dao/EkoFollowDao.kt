package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Follow relations between users, one row per (source user, target user) pair.
 */
@Dao
internal abstract class EkoFollowDao : EkoObjectDao<EkoUserFollowStatusEntity>() {

    @Query("SELECT * from user_follow where id = :id LIMIT 1")
    abstract override fun getByIdNow(id: String): EkoUserFollowStatusEntity?

    @Query("SELECT * from user_follow where sourceUserId = :sourceUserId and targetUserId = :targetUserId LIMIT 1")
    abstract fun getFollowNow(sourceUserId: String, targetUserId: String): EkoUserFollowStatusEntity?

    /**
     * Emits a list holding the relation, or an empty list while none is stored, again whenever
     * the table changes.
     */
    @Query("SELECT * from user_follow where sourceUserId = :sourceUserId and targetUserId = :targetUserId LIMIT 1")
    abstract fun observeFollow(sourceUserId: String, targetUserId: String): Flowable<List<EkoUserFollowStatusEntity>>

    /**
     * The most recently updated relation in which [userId] follows someone with one of
     * [statuses]; an empty list while there is none.
     */
    @Query("SELECT * from user_follow where sourceUserId = :userId and status in (:statuses) order by updatedAt desc LIMIT 1")
    abstract fun observeLatestFollowing(userId: String, statuses: List<String>): Flowable<List<EkoUserFollowStatusEntity>>

    /**
     * The most recently updated relation in which someone follows [userId] with one of
     * [statuses]; an empty list while there is none.
     */
    @Query("SELECT * from user_follow where targetUserId = :userId and status in (:statuses) order by updatedAt desc LIMIT 1")
    abstract fun observeLatestFollower(userId: String, statuses: List<String>): Flowable<List<EkoUserFollowStatusEntity>>

    /**
     * Rewrites the user's relations unchanged, so lists of follows read the user again.
     */
    @Query("UPDATE user_follow set sourceUserId = sourceUserId where sourceUserId = :userId or targetUserId = :userId")
    abstract fun updateUser(userId: String)

    @Query("DELETE from user_follow")
    abstract override fun deleteAll()
}
