/*
 * Wraps the join-request DAO and paging DAO into RxJava types. Each call fetches the database from
 * UserDatabase.get() instead of holding a reference. Writes are deferred Completables that touch
 * the database only when subscribed. Reads are Flowables, a PagingSource, or one blocking lookup.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingSource

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.syvavia.ekosdk.internal.data.UserDatabase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CommunityJoinRequestLocalDataStore {

    /**
     * The map passes each entity through unchanged.
     */
    fun observe(joinRequestId: String): Flowable<JoinRequestEntity> {
        return UserDatabase.get().communityJoinRequestDao().observeJoinRequest(joinRequestId).map {
            it
        }
    }

    /**
     * Blocks the calling thread until the query on the io scheduler finishes, and returns null
     * rather than an empty list when the target has no requests.
     */
    fun getJoinRequestByTargetId(targetId: String): List<JoinRequestEntity>? {
        var joinRequest: List<JoinRequestEntity>? = null
        Completable.fromCallable {
            UserDatabase.get().communityJoinRequestDao().getJoinRequestsByTargetId(targetId).let {
                if (it.isNotEmpty()) {
                    joinRequest = it
                }
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return joinRequest
    }

    /**
     * No scheduler is set here, so the save runs on whatever thread subscribes.
     */
    fun saveJoinRequest(items: List<JoinRequestEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().communityJoinRequestDao().save(items)
        }
    }

    /**
     * Stores status.status, the API string that CommunityJoinRequestModelMapper later reads back
     * through fromApiKey.
     */
    fun updateJoinRequest(
        targetId: String,
        userId: String,
        status: AmityJoinRequestStatus
    ): Completable {
        return Completable.fromAction {
            UserDatabase.get().communityJoinRequestDao()
                .updateJoinRequestByTargetIdAndUserId(targetId, userId, status.status)
        }
    }

    fun deleteJoinRequest(targetId: String, userId: String): Completable {
        return Completable.fromAction {
            UserDatabase.get().communityJoinRequestDao()
                .deleteJoinRequestByCommunityIdAndUserId(targetId, userId)
        }
    }

    /**
     * All filters, including a null sortBy, are passed unchanged to the paging DAO's query.
     */
    fun getCommunityJoinRequestsPagingSource(
        communityId: String,
        status: String,
        sortBy: AmityCommunitySortOption? = null,
        targetType: String,
        type: String
    ): PagingSource<Int, JoinRequestEntity> {
        return UserDatabase.get()
            .communityJoinRequestPagingDao()
            .queryCommunityJoinRequests(communityId, status, sortBy, targetType, type)
    }

    /**
     * Emits again whenever the joinRequest table changes, not only when a listed row does.
     */
    fun getJoinRequestList(joinRequestIds: List<String>): Flowable<List<JoinRequestEntity>> {
        return UserDatabase.get().communityJoinRequestDao().observeByJoinRequestIds(joinRequestIds)
    }
}
