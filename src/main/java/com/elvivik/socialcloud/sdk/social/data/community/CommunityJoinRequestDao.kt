/*
 * Room data access for the joinRequest table: lookups by id, reactive observers by one id or a
 * list of ids, status updates and deletes keyed by a target and user pair, and a full wipe. Most
 * queries are abstract Impl methods behind public wrappers that only forward to them. The save and
 * base contract come from EkoObjectDao. The Flowable queries re-emit whenever Room sees the
 * joinRequest table change, which is what the no-op update below depends on.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class CommunityJoinRequestDao : EkoObjectDao<JoinRequestEntity>() {

    // Self-assignment that only makes Room notify observers of this join request
    @Query("UPDATE joinRequest set joinRequestId = joinRequestId where joinRequestId = :joinRequestId")
    abstract fun updateJoinRequestItem(joinRequestId: String)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from joinRequest where joinRequestId = :joinRequestId")
    abstract fun getByIdNowImpl(joinRequestId: String): JoinRequestEntity?

    override fun getByIdNow(joinRequestId: String): JoinRequestEntity? {
        return getByIdNowImpl(joinRequestId)
    }

    /**
     * Room expands the list into one bind argument per id, so the result can hold fewer rows than
     * ids when some are not stored.
     */
    @Query("SELECT * from joinRequest where joinRequest.joinRequestId in (:joinRequestIds)")
    abstract fun observeByJoinRequestIdsImpl(joinRequestIds: List<String>): Flowable<List<JoinRequestEntity>>

    fun observeByJoinRequestIds(joinRequestIds: List<String>): Flowable<List<JoinRequestEntity>> {
        return observeByJoinRequestIdsImpl(joinRequestIds)
    }

    @Delete
    abstract override fun delete(joinRequest: JoinRequestEntity)

    /**
     * Changes every row for the target and user pair; if no row matches, nothing happens and no
     * error is raised.
     */
    @Query("UPDATE joinRequest SET status = :status WHERE targetId = :targetId AND userId = :userId")
    abstract fun updateJoinRequestByTargetIdAndUserId(targetId: String, userId: String, status: String)

    /**
     * Matches on the targetId column, so it removes every request from this user for the given
     * target.
     */
    @Query("DELETE FROM joinRequest WHERE targetId = :targetId AND userId = :userId")
    abstract fun deleteJoinRequestByCommunityIdAndUserId(targetId: String, userId: String)

    @Query("DELETE from joinRequest")
    abstract override fun deleteAll()

    /**
     * The return type is non-null, so while no row has this id the stream emits nothing and waits
     * for one to appear.
     */
    @Query("SELECT * from joinRequest where joinRequestId = :joinRequestId")
    abstract fun observeJoinRequestImpl(joinRequestId: String): Flowable<JoinRequestEntity>

    fun observeJoinRequest(joinRequestId: String): Flowable<JoinRequestEntity> {
        return observeJoinRequestImpl(joinRequestId)
    }

    /**
     * Runs synchronously on the caller's thread and returns an empty list when the target has no
     * requests.
     */
    @Query("SELECT * FROM joinRequest WHERE targetId = :targetId")
    abstract fun getJoinRequestsByTargetIdImpl(targetId: String): List<JoinRequestEntity>

    fun getJoinRequestsByTargetId(targetId: String): List<JoinRequestEntity> {
        return getJoinRequestsByTargetIdImpl(targetId)
    }
}
