package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

/**
 * One role a community member holds, kept apart so members can be queried by role.
 * Deleting the membership row removes them through the cascade.
 */
@Entity(
    tableName = "community_role",
    primaryKeys = ["communityId", "userId", "roleName"],
    foreignKeys = [ForeignKey(
        entity = CommunityMembershipEntity::class,
        parentColumns = ["communityId", "userId"],
        childColumns = ["communityId", "userId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class CommunityMembershipRoleEntity(
    val communityId: String,
    val userId: String,
    val roleName: String
) {

    companion object {
        /**
         * The row of one role name of a community membership.
         */
        @JvmStatic
        fun create(membership: CommunityMembershipEntity, roleName: String): CommunityMembershipRoleEntity =
            CommunityMembershipRoleEntity(membership.communityId, membership.userId, roleName)
    }
}
