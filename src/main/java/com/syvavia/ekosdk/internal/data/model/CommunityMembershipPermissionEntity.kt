package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

/**
 * One permission a community member holds.
 * Deleting the membership row removes them through the cascade.
 */
@Entity(
    tableName = "community_permission",
    primaryKeys = ["communityId", "userId", "permissionName"],
    foreignKeys = [ForeignKey(
        entity = CommunityMembershipEntity::class,
        parentColumns = ["communityId", "userId"],
        childColumns = ["communityId", "userId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class CommunityMembershipPermissionEntity(
    val communityId: String,
    val userId: String,
    val permissionName: String
) {

    companion object {
        /**
         * The row of one permission name of a community membership.
         */
        @JvmStatic
        fun create(membership: CommunityMembershipEntity, permissionName: String): CommunityMembershipPermissionEntity =
            CommunityMembershipPermissionEntity(membership.communityId, membership.userId, permissionName)
    }
}
