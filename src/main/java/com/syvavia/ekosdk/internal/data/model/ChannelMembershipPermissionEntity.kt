package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * One permission a channel member holds.
 * Deleting the membership row removes them through the cascade.
 */
@Entity(
    tableName = "channel_permission",
    primaryKeys = ["channelId", "userId", "permissionName"],
    foreignKeys = [ForeignKey(
        entity = ChannelMembershipEntity::class,
        parentColumns = ["channelId", "userId"],
        childColumns = ["channelId", "userId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ChannelMembershipPermissionEntity(
    val channelId: String,
    val userId: String,
    val permissionName: String
) {

    companion object {
        /**
         * The row of one permission name of a channel membership.
         */
        @JvmStatic
        fun create(membership: ChannelMembershipEntity, permissionName: String): ChannelMembershipPermissionEntity =
            ChannelMembershipPermissionEntity(membership.channelId, membership.userId, permissionName)
    }
}
