/*
 * Stores one community as a Room row keyed by communityId, with its descriptive fields, flags,
 * counters, tags and category ids. Most fields are nullable and default to null, so a row can keep
 * an unset value apart from false or zero. equals, hashCode and internalToString each cover all
 * twenty-three fields on top of EkoObject's own handling.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A community as last seen from the server. isJoined tells whether the current user is a member.
 */
@Entity(
    tableName = "community",
    primaryKeys = ["communityId"]
)
class CommunityEntity : EkoObject() {

    /**
     * Defaults to a new ObjectId hex string, so a community built without setting it still gets a
     * key of its own. Being a var, it can be replaced with another id.
     */
    var communityId: String = ObjectId.get().toHexString()
    var mid: String = ""
    var path: String = ""
    var channelId: String? = null
    var userId: String? = null
    var displayName: String? = null
    var description: String? = null
    var avatarFileId: String? = null
    /**
     * A Boolean? holds three states: true, false and null. Kotlin will not use it as a condition
     * directly, so readers compare with == true or supply a default.
     */
    var isOfficial: Boolean? = null
    var isPublic: Boolean? = null
    var onlyAdminCanPost: Boolean? = null
    /**
     * tags and categoryIds default to empty objects rather than null, unlike metadata, which
     * starts null.
     */
    var tags: AmityTags = AmityTags()
    var metadata: JsonObject? = null
    /**
     * Counts are nullable too, so 0 is a known value while null means the count is unset.
     */
    var postsCount: Int? = null
    var membersCount: Int? = null
    var isJoined: Boolean? = null
    var isDeleted: Boolean? = null
    var needApprovalOnPostCreation: Boolean? = null
    var allowCommentInStory: Boolean? = null
    var editedAt: DateTime? = null
    var isDiscoverable: Boolean? = null
    var requiresJoinApproval: Boolean? = null
    var categoryIds: EkoCategoryIds = EkoCategoryIds()

    override fun getId(): String = communityId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as CommunityEntity
        // Objects.equal is null-safe. Two nulls match, but null against false or 0 does not, so
        // filling in a field that was null counts as a change even when the new value is false.
        return Objects.equal(communityId, other.communityId) &&
                Objects.equal(mid, other.mid) &&
                Objects.equal(path, other.path) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(displayName, other.displayName) &&
                Objects.equal(description, other.description) &&
                Objects.equal(avatarFileId, other.avatarFileId) &&
                Objects.equal(isOfficial, other.isOfficial) &&
                Objects.equal(isPublic, other.isPublic) &&
                Objects.equal(onlyAdminCanPost, other.onlyAdminCanPost) &&
                Objects.equal(tags, other.tags) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(postsCount, other.postsCount) &&
                Objects.equal(membersCount, other.membersCount) &&
                Objects.equal(isJoined, other.isJoined) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(needApprovalOnPostCreation, other.needApprovalOnPostCreation) &&
                Objects.equal(allowCommentInStory, other.allowCommentInStory) &&
                Objects.equal(editedAt, other.editedAt) &&
                Objects.equal(isDiscoverable, other.isDiscoverable) &&
                Objects.equal(requiresJoinApproval, other.requiresJoinApproval) &&
                Objects.equal(categoryIds, other.categoryIds)
    }

    /**
     * Mixes the same fields that equals compares with EkoObject's hash, keeping equal communities
     * at equal hashes as long as EkoObject's own pair agrees.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            communityId,
            mid,
            path,
            channelId,
            userId,
            displayName,
            description,
            avatarFileId,
            isOfficial,
            isPublic,
            onlyAdminCanPost,
            tags,
            metadata,
            postsCount,
            membersCount,
            isJoined,
            isDeleted,
            needApprovalOnPostCreation,
            allowCommentInStory,
            editedAt,
            isDiscoverable,
            requiresJoinApproval,
            categoryIds
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("communityId", communityId)
            add("mid", mid)
            add("path", path)
            add("channelId", channelId)
            add("userId", userId)
            add("displayName", displayName)
            add("description", description)
            add("avatarFileId", avatarFileId)
            add("isOfficial", isOfficial)
            add("isPublic", isPublic)
            add("onlyAdminCanPost", onlyAdminCanPost)
            add("tags", tags)
            add("metadata", metadata)
            add("postsCount", postsCount)
            add("membersCount", membersCount)
            add("isJoined", isJoined)
            add("isDeleted", isDeleted)
            add("needApprovalOnPostCreation", needApprovalOnPostCreation)
            add("allowCommentInStory", allowCommentInStory)
            add("editedAt", editedAt)
            add("isDiscoverable", isDiscoverable)
            add("requiresJoinApproval", requiresJoinApproval)
            add("categoryIds", categoryIds)
        }
        return super.internalToString(helper)
    }
}
