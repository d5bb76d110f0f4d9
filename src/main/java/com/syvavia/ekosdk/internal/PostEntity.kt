/*
 * Holds one post as a Room row in the post table, with text, Gson JSON, counter and Joda timestamp
 * columns plus lists of child post ids, mentionees and hashtags. equals and hashCode walk the same
 * twenty-four fields, so posts built from identical values compare equal and hash alike.
 * internalToString hands those fields to the ToStringHelper from the EkoObject base.
 */
package com.syvavia.ekosdk.internal

import androidx.annotation.NonNull
import androidx.room.Entity

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "post", primaryKeys = ["postId"])
internal class PostEntity : EkoObject() {
    /**
     * Room needs a non-null primary key, so the default is a freshly generated ObjectId in hex,
     * giving an instance built without a server id a key of its own.
     */
    @NonNull
    var postId: String = ObjectId.get().toHexString()
    var mid: String = ""
    var path: String = ""
    var parentPostId: String? = null
    var postedUserId: String = ""
    var sharedUserId: String? = null
    var metadata: JsonObject? = null
    var sharedCount: Int = 0
    var reactions: AmityReactionMap = AmityReactionMap()
    var reactionCount: Int = 0
    var commentCount: Int = 0
    var flagCount: Int = 0
    var structureType: String = ""
    var editedAt: DateTime? = null
    var isDeleted: Boolean = false
    var targetType: String = ""
    var targetId: String = ""
    var postDataType: String = ""
    var data: JsonObject? = null
    var childPostIds: List<String> = emptyList()
    /**
     * Stores the feed type's API key string rather than the enum, so it is compared as a plain
     * string; new posts start with the published feed's key.
     */
    var feedType: String = AmityFeedType.PUBLISHED.apiKey
    var mentionees: List<EkoMentioneesDto> = emptyList()
    var impression: Int = 0
    var reach: Int = 0
    var hashtags: List<String> = emptyList()
    var pii: JsonArray? = null

    override fun getId(): String {
        return postId
    }

    /**
     * Returns false for null and true for the same reference before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (other === null) {
            return false
        }

        if (other === this) {
            return true
        }

        // JsonObject and JsonArray compare by content, and Joda DateTime equality also needs the
        // same chronology, so an editedAt at the same instant in another time zone makes two posts
        // unequal; the chain stops at the first mismatch.
        return other is PostEntity &&
                postId == other.postId &&
                mid == other.mid &&
                path == other.path &&
                parentPostId == other.parentPostId &&
                postedUserId == other.postedUserId &&
                sharedUserId == other.sharedUserId &&
                metadata == other.metadata &&
                sharedCount == other.sharedCount &&
                reactions == other.reactions &&
                reactionCount == other.reactionCount &&
                commentCount == other.commentCount &&
                flagCount == other.flagCount &&
                editedAt == other.editedAt &&
                isDeleted == other.isDeleted &&
                targetType == other.targetType &&
                targetId == other.targetId &&
                data == other.data &&
                childPostIds == other.childPostIds &&
                feedType == other.feedType &&
                mentionees == other.mentionees &&
                impression == other.impression &&
                reach == other.reach &&
                hashtags == other.hashtags &&
                pii == other.pii
    }

    /**
     * Hashes the fields equals compares, in a fixed order, boxing the Int and Boolean values; both
     * lists must change together to keep equal posts hashing alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
                postId,
                mid,
                path,
                parentPostId,
                postedUserId,
                sharedUserId,
                metadata,
                sharedCount,
                reactions,
                reactionCount,
                commentCount,
                flagCount,
                editedAt,
                isDeleted,
                targetType,
                targetId,
                data,
                childPostIds,
                feedType,
                mentionees,
                impression,
                reach,
                hashtags,
                pii
        )
    }

    /**
     * A null helper skips apply and reaches the base as null; otherwise the fields are appended in
     * declaration order before the base formats the result.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        return super.internalToString(helper?.apply {
            add("postId", postId)
            add("mid", mid)
            add("path", path)
            add("parentPostId", parentPostId)
            add("postedUserId", postedUserId)
            add("sharedUserId", sharedUserId)
            add("metadata", metadata)
            add("sharedCount", sharedCount)
            add("reactions", reactions)
            add("reactionCount", reactionCount)
            add("commentCount", commentCount)
            add("flagCount", flagCount)
            add("editedAt", editedAt)
            add("isDeleted", isDeleted)
            add("targetType", targetType)
            add("targetId", targetId)
            add("data", data)
            add("childPostIds", childPostIds)
            add("feedType", feedType)
            add("mentionees", mentionees)
            add("impression", impression)
            add("reach", reach)
            add("hashtags", hashtags)
            add("pii", pii)
        })
    }
}
