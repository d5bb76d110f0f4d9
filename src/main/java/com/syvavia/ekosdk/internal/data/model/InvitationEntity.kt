/*
 * Stores one invitation of a user to a target in table "invitation", keyed by invitationId, which
 * getId also returns. The constructor's defaults let a row be built with no arguments: a newly
 * generated id, empty strings and a null communityId. equals and hashCode compare all eight fields
 * after EkoObject's own check, and internalToString adds them all to the printed form.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * An invitation of a user to a target (a community, ...); status holds the invitation's status
 * apiKey.
 */
@Entity(
    tableName = "invitation",
    primaryKeys = ["invitationId"]
)
/**
 * Each construction without an explicit invitationId calls ObjectId.get(), so two such invitations
 * get different keys rather than a shared default.
 */
class InvitationEntity(
    var invitationId: String = ObjectId.get().toHexString(),
    var type: String = "",
    var targetId: String = "",
    var targetType: String = "",
    var invitedUserId: String = "",
    var inviterUserId: String = "",
    var status: String = "",
    var communityId: String? = null
) : EkoObject() {

    /**
     * The id seen through EkoObject is the primary key, so a generated id is also what getId
     * reports.
     */
    override fun getId(): String = invitationId

    /**
     * Returns false as soon as EkoObject's check fails; then every field, communityId included,
     * must match, with two nulls counted as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as InvitationEntity
        return Objects.equal(invitationId, other.invitationId) &&
                Objects.equal(type, other.type) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(invitedUserId, other.invitedUserId) &&
                Objects.equal(inviterUserId, other.inviterUserId) &&
                Objects.equal(status, other.status) &&
                Objects.equal(communityId, other.communityId)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            invitationId,
            type,
            targetId,
            targetType,
            invitedUserId,
            inviterUserId,
            status,
            communityId
        )
    }

    /**
     * Adds all eight fields to the helper before passing it to EkoObject; a null helper skips the
     * adds.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("invitationId", invitationId)
            add("type", type)
            add("targetId", targetId)
            add("targetType", targetType)
            add("invitedUserId", invitedUserId)
            add("inviterUserId", inviterUserId)
            add("status", status)
            add("communityId", communityId)
        }
        return super.internalToString(helper)
    }
}
