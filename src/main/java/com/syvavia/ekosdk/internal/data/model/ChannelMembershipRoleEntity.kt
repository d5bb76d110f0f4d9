package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * One role a channel member holds, kept apart so members can be queried by role.
 * Deleting the membership row removes them through the cascade.
 */
@Entity(
    tableName = "channel_role",
    primaryKeys = ["channelId", "userId", "roleName"],
    foreignKeys = [ForeignKey(
        entity = ChannelMembershipEntity::class,
        parentColumns = ["channelId", "userId"],
        childColumns = ["channelId", "userId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ChannelMembershipRoleEntity(
    val channelId: String,
    val userId: String,
    val roleName: String
) {

    companion object {
        /**
         * The row of one role name of a channel membership.
         */
        @JvmStatic
        fun create(membership: ChannelMembershipEntity, roleName: String): ChannelMembershipRoleEntity =
            ChannelMembershipRoleEntity(membership.channelId, membership.userId, roleName)
    }
}
