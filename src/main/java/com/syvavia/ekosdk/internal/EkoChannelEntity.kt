/*
 * Maps a row of the channel table, keyed by channelId. The class is open so that joined query
 * results such as EkoChannelWithMembershipAndExtra can extend it. equals and hashCode cover every
 * column here on top of the EkoObject fields, and internalToString prints the columns in
 * declaration order before the shared ones. The base equals requires exactly the same class, so a
 * subclass instance never equals a plain EkoChannelEntity, and the membership and extra parts a
 * subclass adds are not compared.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A channel as last seen from the server. channelMarkerHash and messagePreviewId link the
 * channel's marker and latest message preview rows.
 */
@Entity(
    tableName = "channel",
    primaryKeys = ["channelId"]
)
open class EkoChannelEntity : EkoObject() {

    /**
     * Each instance gets a fresh ObjectId hex string, so an entity never starts out with an empty
     * key.
     */
    var channelId: String = ObjectId.get().toHexString()
    var internalChannelId: String = ""
    var channelType: String = ""
    var displayName: String = ""
    var avatarFileId: String? = null
    /**
     * Compared through JsonObject equality, which looks at the members and not at identity.
     */
    var metadata: JsonObject? = null
    var tags: AmityTags = AmityTags()
    var memberCount: Int = 0
    var moderatorMemberCount: Int = 0
    var messageCount: Int = 0
    var isRateLimited: Boolean = false
    var isMuted: Boolean = false
    var isDeleted: Boolean = false
    /**
     * Set to the construction time, so two entities built at different moments differ here until
     * lastActivity is assigned.
     */
    var lastActivity: DateTime = DateTime.now()
    var path: String = ""
    var channelMarkerHash: Int = 0
    var messagePreviewId: String? = null
    var isPublic: Boolean = false
    var attachedToPostId: String? = null
    var attachedToVideoStreamId: String? = null

    override fun getId(): String = channelId

    override fun equals(other: Any?): Boolean {
        // super.equals has already rejected null and any other class, so the cast holds. Each
        // field is then compared in turn, stopping at the first mismatch.
        if (!super.equals(other)) return false
        other as EkoChannelEntity
        return Objects.equal(channelId, other.channelId) &&
                Objects.equal(internalChannelId, other.internalChannelId) &&
                Objects.equal(channelType, other.channelType) &&
                Objects.equal(displayName, other.displayName) &&
                Objects.equal(avatarFileId, other.avatarFileId) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(tags, other.tags) &&
                Objects.equal(memberCount, other.memberCount) &&
                Objects.equal(moderatorMemberCount, other.moderatorMemberCount) &&
                Objects.equal(messageCount, other.messageCount) &&
                Objects.equal(isRateLimited, other.isRateLimited) &&
                Objects.equal(isMuted, other.isMuted) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(lastActivity, other.lastActivity) &&
                Objects.equal(path, other.path) &&
                Objects.equal(channelMarkerHash, other.channelMarkerHash) &&
                Objects.equal(messagePreviewId, other.messagePreviewId) &&
                Objects.equal(isPublic, other.isPublic) &&
                Objects.equal(attachedToPostId, other.attachedToPostId) &&
                Objects.equal(attachedToVideoStreamId, other.attachedToVideoStreamId)
    }

    override fun hashCode(): Int {
        // super.hashCode folds in id, createdAt and updatedAt, which keeps the hash consistent
        // with equals, since equals checks the same values.
        return Objects.hashCode(
            super.hashCode(),
            channelId,
            internalChannelId,
            channelType,
            displayName,
            avatarFileId,
            metadata,
            tags,
            memberCount,
            moderatorMemberCount,
            messageCount,
            isRateLimited,
            isMuted,
            isDeleted,
            lastActivity,
            path,
            channelMarkerHash,
            messagePreviewId,
            isPublic,
            attachedToPostId,
            attachedToVideoStreamId
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        // Fields are added only when a helper is passed. toString always passes one, but a direct
        // call with null prints the shared fields alone.
        helper?.apply {
            add("channelId", channelId)
            add("internalChannelId", internalChannelId)
            add("channelType", channelType)
            add("displayName", displayName)
            add("avatarFileId", avatarFileId)
            add("metadata", metadata)
            add("tags", tags)
            add("memberCount", memberCount)
            add("moderatorMemberCount", moderatorMemberCount)
            add("messageCount", messageCount)
            add("isRateLimited", isRateLimited)
            add("isMuted", isMuted)
            add("isDeleted", isDeleted)
            add("lastActivity", lastActivity)
            add("path", path)
            add("channelMarkerHash", channelMarkerHash)
            add("messagePreviewId", messagePreviewId)
            add("isPublic", isPublic)
            add("attachedToPostId", attachedToPostId)
            add("attachedToVideoStreamId", attachedToVideoStreamId)
        }
        return super.internalToString(helper)
    }
}
