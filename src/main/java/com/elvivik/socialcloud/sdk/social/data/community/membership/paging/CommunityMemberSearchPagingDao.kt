/*
 * Builds the Room paging query that reads back a member search's results in the order the server
 * returned them. It names the search as the mediator does: the same search key creator with the
 * same six arguments, and the mediator's nonce.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

/**
 * Members found by a community member search, as filed by CommunityMemberSearchMediator, in the server's order.
 */
@Dao
internal interface CommunityMemberSearchPagingDao : AmityPagingDao<CommunityMembershipEntity> {

    /**
     * Room reloads the source whenever membership rows or paging ids change.
     */
    @RawQuery(observedEntities = [CommunityMembershipEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityMembershipEntity>

    fun searchCommunityMembership(communityId: String, roles: AmityRoles, filters: List<@JvmWildcard AmityCommunityMembership>, sortBy: AmityCommunityMembershipSortOption, keyword: String, isDeleted: Boolean?): PagingSource<Int, CommunityMembershipEntity> {
        // Restricting by communityId as well as userId keeps one user's memberships in other
        // communities out of the results. sortBy and keyword enter only the key, not the ordering.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("communityId" to communityId),
                dynamicQueryStreamKeyCreator = CommunityMemberSearchKeyCreator(communityId, roles, filters, sortBy, keyword, isDeleted),
                nonce = CommunityMemberSearchMediator.COMMUNITY_MEMBER_SEARCH_NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }
}
