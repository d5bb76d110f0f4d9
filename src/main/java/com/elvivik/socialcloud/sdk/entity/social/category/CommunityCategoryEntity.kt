/*
 * Room entity for a community category, keyed by categoryId. equals, hashCode and internalToString
 * all cover the same five fields on top of EkoObject's own, so a new column belongs in all three.
 */
package com.elvivik.socialcloud.sdk.entity.social.category

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * A community category.
 */
@Entity(
    tableName = "community_category",
    primaryKeys = ["categoryId"]
)
class CommunityCategoryEntity : EkoObject() {

    /**
     * A fresh ObjectId hex string by default, so a new entity has a unique key before any server
     * id is set.
     */
    var categoryId: String = ObjectId.get().toHexString()
    var name: String = ""
    var avatarFileId: String? = null
    var metadata: JsonObject? = null
    var isDeleted: Boolean = false

    override fun getId(): String = categoryId

    /**
     * Casts only after super.equals returns true; metadata compares by JSON content through
     * JsonObject.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as CommunityCategoryEntity
        return Objects.equal(categoryId, other.categoryId) &&
                Objects.equal(name, other.name) &&
                Objects.equal(avatarFileId, other.avatarFileId) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(isDeleted, other.isDeleted)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            categoryId,
            name,
            avatarFileId,
            metadata,
            isDeleted
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("categoryId", categoryId)
            add("name", name)
            add("avatarFileId", avatarFileId)
            add("metadata", metadata)
            add("isDeleted", isDeleted)
        }
        return super.internalToString(helper)
    }
}
