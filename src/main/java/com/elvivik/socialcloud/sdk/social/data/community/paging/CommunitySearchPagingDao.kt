/*
 * Room DAO that returns the paging source for a community keyword search, read from rows
 * CommunitySearchMediator stores. The key comes from CommunitySearchKeyCreator with the caller's
 * arguments and the search nonce, and they must equal the mediator's.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.syvavia.ekosdk.internal.entity.CommunityEntity

/**
 * Communities found by a community search, as filed by CommunitySearchMediator, in the server's order.
 */
@Dao
internal interface CommunitySearchPagingDao : AmityPagingDao<CommunityEntity> {

    /**
     * Observing both the community table and the paging id table lets Room invalidate the source
     * when either changes.
     */
    @RawQuery(observedEntities = [CommunityEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityEntity>

    /**
     * Sorting by amity_paging_id.position ascending lists rows in the order their ids were stored,
     * not by a community column.
     */
    fun getCommunityPagingSource(keyword: String, categoryId: String, filter: AmityCommunityFilter, sortOption: AmityCommunitySortOption, isDeleted: Boolean?, includeDiscoverablePrivateCommunity: Boolean): PagingSource<Int, CommunityEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community",
                primaryKeyColumnName = "communityId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CommunitySearchKeyCreator(keyword, categoryId, filter, sortOption, isDeleted, includeDiscoverablePrivateCommunity),
                nonce = CommunitySearchMediator.COMMUNITY_SEARCH_NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }
}
