/*
 * Describes a row of the file table, keyed by fileId, in which every field except fileId is
 * optional. Equality, hashing and printing follow the EkoObject pattern: base fields first, then
 * each field here. expiresAt is ignored by equals and hashCode.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * An uploaded file: its server url, the local path it was uploaded from, and its attributes (name,
 * size, mime type, ...) as the server sent them.
 */
@Entity(
    tableName = "file",
    primaryKeys = ["fileId"]
)
class EkoFileEntity : EkoObject() {

    /**
     * Defaults to a fresh ObjectId hex string, so instances that have not been saved never share a
     * key.
     */
    var fileId: String = ObjectId.get().toHexString()
    var fileUrl: String? = null
    var filePath: String? = null
    var type: String? = null
    var accessType: String? = null
    /**
     * equals compares this by JsonObject member equality, so two separately parsed copies with the
     * same members match.
     */
    var attributes: JsonObject? = null
    var altText: String? = null

    override fun getId(): String = fileId

    override fun equals(other: Any?): Boolean {
        // This is true only when other is an EkoFileEntity of exactly this class, which the cast
        // below relies on.
        if (!super.equals(other)) return false
        other as EkoFileEntity
        return Objects.equal(fileId, other.fileId) &&
                Objects.equal(fileUrl, other.fileUrl) &&
                Objects.equal(filePath, other.filePath) &&
                Objects.equal(type, other.type) &&
                Objects.equal(accessType, other.accessType) &&
                Objects.equal(attributes, other.attributes) &&
                Objects.equal(altText, other.altText)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            fileId,
            fileUrl,
            filePath,
            type,
            accessType,
            attributes,
            altText
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("fileId", fileId)
            add("fileUrl", fileUrl)
            add("filePath", filePath)
            add("type", type)
            add("accessType", accessType)
            add("attributes", attributes)
            add("altText", altText)
        }
        return super.internalToString(helper)
    }
}
