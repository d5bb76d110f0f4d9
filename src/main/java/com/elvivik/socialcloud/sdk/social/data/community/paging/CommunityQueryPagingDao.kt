/*
 * Room DAO that returns the paging source for a community query, read from the rows
 * CommunityQueryMediator stores. The SQL comes from a CommunityQueryKeyCreator built with the
 * caller's arguments and the mediator's nonce. These arguments must equal the mediator's so both
 * sides use one key.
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
 * Communities of a community query, as filed by CommunityQueryMediator, in the order the sort option names.
 */
@Dao
internal interface CommunityQueryPagingDao : AmityPagingDao<CommunityEntity> {

    /**
     * Observing both the community table and the paging id table lets Room invalidate the source
     * when either changes.
     */
    @RawQuery(observedEntities = [CommunityEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityEntity>

    fun getCommunityPagingSource(keyword: String, categoryId: String, filter: AmityCommunityFilter, sortOption: AmityCommunitySortOption, isDeleted: Boolean?, includeDiscoverablePrivateCommunity: Boolean): PagingSource<Int, CommunityEntity> {
        // DISPLAY_NAME sorts by displayName ascending and LAST_CREATED sorts by createdAt
        // descending. Any other option sorts by createdAt ascending. The sort option is also part
        // of the key.
        val sortColumn = if (sortOption == AmityCommunitySortOption.DISPLAY_NAME) "displayName" else "createdAt"
        val order = if (sortOption == AmityCommunitySortOption.LAST_CREATED) AmityPagingDao.Order.DESC else AmityPagingDao.Order.ASC
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community",
                primaryKeyColumnName = "communityId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CommunityQueryKeyCreator(keyword, categoryId, filter, sortOption, isDeleted, includeDiscoverablePrivateCommunity),
                nonce = CommunityQueryMediator.COMMUNITY_QUERY_NONCE,
                order = order,
                sortColumn = sortColumn
            )
        )
    }
}
