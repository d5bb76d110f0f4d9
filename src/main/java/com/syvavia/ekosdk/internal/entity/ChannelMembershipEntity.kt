/*
 * Stores one user's membership of one channel as a Room row whose key is the channel and user
 * pair, so there is one row per pair. Equality, hashing and debug text cover the same nine fields
 * on top of EkoObject's own handling.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * A user's membership of a channel: membership status, mute and ban flags, roles and permissions,
 * and the read and mention segments the server last reported.
 */
@Entity(
    tableName = "channel_membership",
    primaryKeys = ["channelId", "userId"]
)
class ChannelMembershipEntity : EkoObject() {

    /**
     * A fresh hex id from ObjectId.get() per instance. It is not part of the primary key, so two
     * objects for the same channel and user carry different ids unless setId makes them agree.
     */
    private var id: String = ObjectId.get().toHexString()
    var channelId: String = ""
    var userId: String = ""
    var readToSegment: Int = 0
    var lastMentionedSegment: Int = 0
    var membership: String = ""
    var isMuted: Boolean = false
    var isBanned: Boolean = false
    /**
     * roles and permissions default to empty objects, never null, so readers need no null check;
     * in CommunityMembershipEntity both are nullable instead.
     */
    var roles: AmityRoles = AmityRoles()
    var permissions: AmityPermissions = AmityPermissions()

    override fun getId(): String = id

    fun setId(id: String) {
        this.id = id
    }

    /**
     * Only the listed fields are compared and id is not, so a membership re-read with a newly
     * generated id still equals its earlier copy when the data match and EkoObject's check agrees.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as ChannelMembershipEntity
        return Objects.equal(channelId, other.channelId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(readToSegment, other.readToSegment) &&
                Objects.equal(lastMentionedSegment, other.lastMentionedSegment) &&
                Objects.equal(membership, other.membership) &&
                Objects.equal(isMuted, other.isMuted) &&
                Objects.equal(isBanned, other.isBanned) &&
                Objects.equal(roles, other.roles) &&
                Objects.equal(permissions, other.permissions)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            channelId,
            userId,
            readToSegment,
            lastMentionedSegment,
            membership,
            isMuted,
            isBanned,
            roles,
            permissions
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("channelId", channelId)
            add("userId", userId)
            add("readToSegment", readToSegment)
            add("lastMentionedSegment", lastMentionedSegment)
            add("membership", membership)
            add("isMuted", isMuted)
            add("isBanned", isBanned)
            add("roles", roles)
            add("permissions", permissions)
        }
        return super.internalToString(helper)
    }
}
