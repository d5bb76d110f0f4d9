/*
 * Room row linking a category id to a community, keyed by the pair of ids and removed by cascade
 * when the parent community row is deleted. Equality, hashing and the debug string all use only
 * the two ids.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import kotlin.jvm.JvmStatic

@Entity(
        tableName = "category",
        primaryKeys = ["communityId", "categoryId"],
        foreignKeys = [ForeignKey(entity = CommunityEntity::class, parentColumns = ["communityId"], childColumns = ["communityId"], onDelete = ForeignKey.CASCADE)]
)
data class EkoCategoryEntity(
        val communityId: String,
        val categoryId: String
) : EkoCategoryObject() {

    companion object {

        /**
         * Lets Java callers write EkoCategoryEntity.create(...) instead of going through
         * Companion.
         */
        @JvmStatic
        fun create(communityId: String, categoryId: String): EkoCategoryEntity {
            return EkoCategoryEntity(communityId, categoryId)
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }

        if (obj === this) {
            return true
        }

        // Exact class match, so an instance of a subclass is never equal to this one even when
        // both ids match.
        if (obj.javaClass != javaClass) {
            return false
        }

        val other = obj as EkoCategoryEntity

        return Objects.equal(communityId, other.communityId) &&
                Objects.equal(categoryId, other.categoryId)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(communityId, categoryId)
    }


    override fun toString(): String {
        return MoreObjects.toStringHelper(this)
                .add("communityId", communityId)
                .add("categoryId", categoryId)
                .toString()
    }

}
