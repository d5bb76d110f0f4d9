/*
 * Room entity for a community join request, stored in the joinRequest table and keyed by
 * joinRequestId. The EkoObject overrides expose that id and the created and updated dates, while
 * equals, hashCode and internalToString all walk the same sixteen fields, so two entities compare
 * equal only when every stored column matches.
 */
package com.elvivik.socialcloud.sdk.entity.comunity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.joda.time.DateTime

@Entity(tableName = "joinRequest")
open class JoinRequestEntity : EkoObject() {

    /**
     * Row key of the table, so it must hold a distinct value for each request before the entity is
     * inserted.
     */
    @PrimaryKey var joinRequestId: String = ""
    var type: String  = ""
    var networkId: String  = ""
    var targetId: String  = ""
    var targetType: String  = ""
    var userId: String  = ""
    var status: String  = ""
    var respondedAt: DateTime? = null
    var createdDate: DateTime? = null
    var updatedDate: DateTime? = null
    var requestorId: String? = null
    var requestorInternalId: String? = null
    var requestorPublicId: String? = null
    var responderId: String? = null
    var responderInternalId: String? = null
    var responderPublicId: String? = null

    override fun getId() : String = joinRequestId

    override fun getCreatedAt() : DateTime? = createdDate

    override fun getUpdatedAt() : DateTime?  = updatedDate

    /**
     * Null and type checks run before the field comparison, and Guava Objects.equal treats two
     * nulls as equal, so unset responder fields on both sides still match.
     */
    override fun equals(other : Any?) : Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is JoinRequestEntity) return false
        // Joda DateTime equality also compares chronology and zone, so the same instant held in
        // two different zones makes the entities unequal.
        return Objects.equal(joinRequestId, other.joinRequestId)
            && Objects.equal(type, other.type)
            && Objects.equal(networkId, other.networkId)
            && Objects.equal(targetId, other.targetId)
            && Objects.equal(targetType, other.targetType)
            && Objects.equal(userId, other.userId)
            && Objects.equal(status, other.status)
            && Objects.equal(respondedAt, other.respondedAt)
            && Objects.equal(createdDate, other.createdDate)
            && Objects.equal(updatedDate, other.updatedDate)
            && Objects.equal(requestorId, other.requestorId)
            && Objects.equal(requestorInternalId, other.requestorInternalId)
            && Objects.equal(requestorPublicId, other.requestorPublicId)
            && Objects.equal(responderId, other.responderId)
            && Objects.equal(responderInternalId, other.responderInternalId)
            && Objects.equal(responderPublicId, other.responderPublicId)
    }

    /**
     * Hashes the same sixteen fields that equals compares, so equal entities always produce the
     * same hash.
     */
    override fun hashCode() : Int {
        return Objects.hashCode(
            joinRequestId,
            type,
            networkId,
            targetId,
            targetType,
            userId,
            status,
            respondedAt,
            createdDate,
            updatedDate,
            requestorId,
            requestorInternalId,
            requestorPublicId,
            responderId,
            responderInternalId,
            responderPublicId)
    }

    /**
     * Adds every field to the supplied helper, skips them all when the helper is null, and then
     * delegates to EkoObject for the final string.
     */
    override fun internalToString(toStringHelper : MoreObjects.ToStringHelper?) : String {
        toStringHelper?.let {
            it.add("joinRequestId", joinRequestId)
            it.add("type", type)
            it.add("networkId", networkId)
            it.add("targetId", targetId)
            it.add("targetType", targetType)
            it.add("userId", userId)
            it.add("status", status)
            it.add("respondedAt", respondedAt)
            // Dates appear in the output under the keys createDate and updateDate rather than
            // their field names.
            it.add("createDate", createdDate)
            it.add("updateDate", updatedDate)
            it.add("requestorId", requestorId)
            it.add("requestorInternalId", requestorInternalId)
            it.add("requestorPublicId", requestorPublicId)
            it.add("responderId", responderId)
            it.add("responderInternalId", responderInternalId)
            it.add("responderPublicId", responderPublicId)
        }
        return super.internalToString(toStringHelper)
    }
}
