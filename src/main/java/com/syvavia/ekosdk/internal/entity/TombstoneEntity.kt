package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject

/**
 * Marks an object the server reported as missing, so live objects fail at once instead of asking
 * again; the mark counts until expiresAt. errorCode holds the server error code and modelType the
 * TombstoneModelType apiKey of the object.
 */
@Entity(
    tableName = "tombstone",
    primaryKeys = ["objectId"]
)
class TombstoneEntity(
    var objectId: String = "",
    var errorCode: Int = 0,
    var modelType: String = ""
) : EkoObject() {

    override fun getId(): String = objectId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as TombstoneEntity
        return Objects.equal(objectId, other.objectId) &&
                Objects.equal(errorCode, other.errorCode) &&
                Objects.equal(modelType, other.modelType)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            objectId,
            errorCode,
            modelType
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("objectId", objectId)
            add("errorCode", errorCode)
            add("modelType", modelType)
        }
        return super.internalToString(helper)
    }
}
