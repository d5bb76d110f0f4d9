/*
 * Builds the Room paging query for a community's member list and picks the sort column and
 * direction from the sort option. The SQL comes from generateQueryStreamSQL, using the membership
 * key creator and CommunityMembershipMediator's nonce. It runs through the raw-query method so
 * that Room can watch the tables.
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
 * Members of a community query, as filed by CommunityMembershipMediator. Sorted by joining time, or in the server's order for display-name sorting.
 */
@Dao
internal interface CommunityMemberDynamicQueryPagingDao : AmityPagingDao<CommunityMembershipEntity> {

    /**
     * Room invalidates the source whenever membership rows or paging ids change, which reloads the
     * list.
     */
    @RawQuery(observedEntities = [CommunityMembershipEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityMembershipEntity>

    fun queryCommunityMembership(communityId: String, roles: AmityRoles, filters: List<@JvmWildcard AmityCommunityMembership>, isDeleted: Boolean?, sortBy: AmityCommunityMembershipSortOption): PagingSource<Int, CommunityMembershipEntity> {
        // Example: DISPLAY_NAME sorts by amity_paging_id.position ascending, LAST_CREATED sorts by
        // createdAt descending, and any other option sorts by createdAt ascending.
        val sortColumn = if (sortBy == AmityCommunityMembershipSortOption.DISPLAY_NAME) "amity_paging_id.position" else "createdAt"
        val order = if (sortBy == AmityCommunityMembershipSortOption.LAST_CREATED) AmityPagingDao.Order.DESC else AmityPagingDao.Order.ASC
        // userId repeats across communities, so communityId is given as an extra key.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("communityId" to communityId),
                dynamicQueryStreamKeyCreator = CommunityMembershipKeyCreator(communityId, roles, filters, isDeleted, sortBy),
                nonce = CommunityMembershipMediator.COMMUNITY_MEMBERSHIP_NONCE,
                order = order,
                sortColumn = sortColumn
            )
        )
    }
}
