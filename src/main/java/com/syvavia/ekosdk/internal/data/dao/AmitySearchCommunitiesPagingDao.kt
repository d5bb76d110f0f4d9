/*
 * Builds a paged read of communities matched by a semantic search, keyed by communityId in the
 * community table. The query text and its optional membership filter, tags and category ids go
 * into a CommunitySemanticSearchKeyCreator, with the mediator's nonce. The ASC sort on
 * amity_paging_id.position returns rows in ascending position order. Room invalidates the
 * PagingSource when community or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySemanticSearchKeyCreator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySemanticSearchMediator
import com.syvavia.ekosdk.internal.entity.CommunityEntity

/**
 * Communities found by a semantic community search, as filed by CommunitySemanticSearchMediator, in the server's order.
 */
@Dao
internal interface AmitySearchCommunitiesPagingDao : AmityPagingDao<CommunityEntity> {

    @RawQuery(observedEntities = [CommunityEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityEntity>

    fun getSearchCommunitiesPagingSource(query: String, filter: AmityCommunityMembershipStatusFilter?, tags: AmityTags?, categoryIds: List<String>?, includeDiscoverablePrivateCommunity: Boolean?): PagingSource<Int, CommunityEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community",
                primaryKeyColumnName = "communityId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CommunitySemanticSearchKeyCreator(query, filter, tags, categoryIds, includeDiscoverablePrivateCommunity ?: false),
                nonce = CommunitySemanticSearchMediator.COMMUNITY_SEMANTIC_SEARCH_NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }
}
