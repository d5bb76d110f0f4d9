/*
 * Room entity for a user, keyed by userId. Every column is a constructor property with a default,
 * so Kotlin also emits a no-argument constructor. equals, hashCode and internalToString all cover
 * the same fifteen fields on top of EkoObject's own.
 */
package com.elvivik.socialcloud.sdk.entity.core.user

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A user as last seen from the server. isDeleted marks a deactivated user; lastHeartbeat is the
 * user's last presence heartbeat.
 */
@Entity(
    tableName = "user",
    primaryKeys = ["userId"]
)
class UserEntity(
    var userId: String = "",
    var mid: String = "",
    var path: String = "",
    var displayName: String? = null,
    var roles: AmityRoles? = null,
    var permissions: AmityPermissions? = null,
    var flagCount: Int = 0,
    var metadata: JsonObject? = null,
    var avatarFileId: String? = null,
    var avatarCustomUrl: String? = null,
    var description: String? = null,
    var isGlobalBan: Boolean = false,
    var isDeleted: Boolean = false,
    var isBrand: Boolean = false,
    var lastHeartbeat: DateTime? = null
) : EkoObject() {

    override fun getId(): String = userId

    /**
     * Another name for [isDeleted].
     */
    var deleted: Boolean
        /**
         * isDeleted already compiles to isDeleted() and setDeleted(), so without these renames the
         * setter of deleted would also be setDeleted() and clash on the JVM. The property has no
         * backing field, so reading or writing it always goes through isDeleted.
         */
        @JvmName("getDeletedFlag")
        get() = isDeleted
        @JvmName("setDeletedFlag")
        set(value) {
            isDeleted = value
        }

    /**
     * Runs the base class check first and casts only when it passes; then all fifteen fields must
     * match. deleted is not compared separately because it only mirrors isDeleted, and metadata
     * compares by JSON content through JsonObject.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as UserEntity
        return Objects.equal(userId, other.userId) &&
                Objects.equal(mid, other.mid) &&
                Objects.equal(path, other.path) &&
                Objects.equal(displayName, other.displayName) &&
                Objects.equal(roles, other.roles) &&
                Objects.equal(permissions, other.permissions) &&
                Objects.equal(flagCount, other.flagCount) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(avatarFileId, other.avatarFileId) &&
                Objects.equal(avatarCustomUrl, other.avatarCustomUrl) &&
                Objects.equal(description, other.description) &&
                Objects.equal(isGlobalBan, other.isGlobalBan) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(isBrand, other.isBrand) &&
                Objects.equal(lastHeartbeat, other.lastHeartbeat)
    }

    /**
     * Hashes the base hash with the same fifteen fields that equals compares, keeping equal users
     * at equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            userId,
            mid,
            path,
            displayName,
            roles,
            permissions,
            flagCount,
            metadata,
            avatarFileId,
            avatarCustomUrl,
            description,
            isGlobalBan,
            isDeleted,
            isBrand,
            lastHeartbeat
        )
    }

    /**
     * Lists all fifteen stored fields, leaving out the deleted alias, then lets the base class
     * finish; a null helper skips the fields.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("userId", userId)
            add("mid", mid)
            add("path", path)
            add("displayName", displayName)
            add("roles", roles)
            add("permissions", permissions)
            add("flagCount", flagCount)
            add("metadata", metadata)
            add("avatarFileId", avatarFileId)
            add("avatarCustomUrl", avatarCustomUrl)
            add("description", description)
            add("isGlobalBan", isGlobalBan)
            add("isDeleted", isDeleted)
            add("isBrand", isBrand)
            add("lastHeartbeat", lastHeartbeat)
        }
        return super.internalToString(helper)
    }
}
