/*
 * Room row tying one tag name to a channel, keyed by both values and deleted by cascade with its
 * channel row. New rows come from the companion factory, which checks both strings before
 * building. Equality, hashing and the debug string use only the two fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

@Entity(tableName = "channel_tag", primaryKeys = ["channelId", "tagName"], foreignKeys = [
    ForeignKey(entity = EkoChannelEntity::class, parentColumns = ["channelId"], childColumns = ["channelId"], onDelete = ForeignKey.CASCADE)])
class EkoChannelTag(val channelId: String, val tagName: String) : EkoTagObject() {

    companion object {

        /**
         * Both strings go through EkoPreconditions.checkValidId, and the values it returns are the
         * ones stored.
         */
        val factory = object : EkoTagObject.EkoTagFactory<EkoChannelTag> {
            override fun create(id: String, tag: String): EkoChannelTag {
                val channelId = EkoPreconditions.checkValidId(id, "channelId")
                val tagName = EkoPreconditions.checkValidId(tag, "tagName")
                return EkoChannelTag(channelId = channelId, tagName = tagName)
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }

        if (obj === this) {
            return true
        }

        // Only objects of exactly this class can be equal, so subclasses never compare equal.
        if (obj.javaClass != javaClass) {
            return false
        }

        val other = obj as EkoChannelTag

        return Objects.equal(channelId, other.channelId) &&
                Objects.equal(tagName, other.tagName)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(channelId, tagName)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(this)
                .add("channelId", channelId)
                .add("tagName", tagName)
                .toString()
    }
}
