/*
 * Room DAO that returns the paging source for one community's join requests, read from the rows
 * CommunityJoinRequestQueryMediator stores. queryCommunityJoinRequests builds its SQL from a
 * CommunityJoinRequestKeyCreator and the mediator's nonce. Its arguments must therefore equal
 * those the mediator was built with; otherwise the key differs and the two sides do not meet.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity

/**
 * Join requests of a community, as filed by CommunityJoinRequestQueryMediator, in the server's order.
 */
@Dao
internal interface CommunityJoinRequestPagingDao : AmityPagingDao<JoinRequestEntity> {

    /**
     * Observing both the join request table and the paging id table lets Room invalidate the
     * paging source when either one changes.
     */
    @RawQuery(observedEntities = [JoinRequestEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, JoinRequestEntity>

    /**
     * Uses ascending order and no sort column, unlike the community query DAO. sortBy reaches only
     * the key, not the order.
     */
    fun queryCommunityJoinRequests(communityId: String, status: String, sortBy: AmityCommunitySortOption?, targetType: String, type: String): PagingSource<Int, JoinRequestEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "joinRequest",
                primaryKeyColumnName = "joinRequestId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = CommunityJoinRequestKeyCreator(communityId, status, sortBy, targetType, type),
                nonce = CommunityJoinRequestQueryMediator.COMMUNITY_JOIN_REQUEST_NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
