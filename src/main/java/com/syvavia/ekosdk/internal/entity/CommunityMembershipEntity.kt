/*
 * Stores one user's membership of one community as a Room row keyed by the community and user
 * pair. Apart from the two key strings, every field is nullable and starts null, roles and
 * permissions included. The generated id behind getId is not among the eight fields that equals,
 * hashCode and the debug text cover.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * A user's membership of a community: membership status, ban flag, roles and permissions.
 */
@Entity(
    tableName = "community_membership",
    primaryKeys = ["communityId", "userId"]
)
class CommunityMembershipEntity : EkoObject() {

    /**
     * Each instance draws a new hex id from ObjectId.get(), so two instances for the same
     * community and user differ in id until setId makes them agree.
     */
    private var id: String = ObjectId.get().toHexString()
    var userId: String = ""
    var communityId: String = ""
    var channelId: String? = null
    var metadata: JsonObject? = null
    var communityMembership: String? = null
    var isBanned: Boolean? = null
    /**
     * roles and permissions may be null here, unlike in ChannelMembershipEntity, so readers must
     * handle the missing case before using them.
     */
    var roles: AmityRoles? = null
    var permissions: AmityPermissions? = null

    override fun getId(): String = id

    fun setId(id: String) {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as CommunityMembershipEntity
        return Objects.equal(userId, other.userId) &&
                Objects.equal(communityId, other.communityId) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(communityMembership, other.communityMembership) &&
                Objects.equal(isBanned, other.isBanned) &&
                Objects.equal(roles, other.roles) &&
                Objects.equal(permissions, other.permissions)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            userId,
            communityId,
            channelId,
            metadata,
            communityMembership,
            isBanned,
            roles,
            permissions
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("userId", userId)
            add("communityId", communityId)
            add("channelId", channelId)
            add("metadata", metadata)
            add("communityMembership", communityMembership)
            add("isBanned", isBanned)
            add("roles", roles)
            add("permissions", permissions)
        }
        return super.internalToString(helper)
    }
}
