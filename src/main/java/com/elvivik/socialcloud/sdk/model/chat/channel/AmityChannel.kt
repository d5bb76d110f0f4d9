/*
 * Models a chat channel as handed to apps. Its fields are internal or private and are exposed
 * through explicit getters. It can be parcelled, with its JSON metadata going through a custom
 * parceler. As a ReactorObject, it is identified by channelId and versioned by updatedAt. Channel
 * type strings from the server map onto the Type enum, and unknown values become UNKNOWN rather
 * than failing.
 */
package com.elvivik.socialcloud.sdk.model.chat.channel

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A chat channel.
 *
 * avatar, unreadCount and isMentioned are filled in after mapping.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * The constructor is internal, so apps get channels only from the SDK and read them through the
 * getters below.
 */
data class AmityChannel internal constructor(
    internal val channelId: String,
    internal val channelInternalId: String,
    private val channelType: Type,
    private val displayName: String,
    private val metadata: JsonObject?,
    internal val avatarFileId: String?,
    private val tags: AmityTags,
    private val memberCount: Int,
    private val moderatorMemberCount: Int,
    private val messageCount: Int,
    private val isRateLimited: Boolean,
    private val isMuted: Boolean,
    private val isPublic: Boolean,
    private val isDeleted: Boolean,
    private val lastActivity: DateTime,
    internal val path: String,
    internal val messagePreviewId: String?,
    private val attachedToPostId: String?,
    private val attachedToVideoStreamId: String?,
    private val createdAt: DateTime,
    private val updatedAt: DateTime,
    internal var avatar: AmityImage? = null,
    internal var unreadCount: Int = 0,
    internal var isMentioned: Boolean = false
) : Parcelable, ReactorObject {

    fun getChannelId(): String = channelId

    /**
     * The default sub-channel of a channel shares the channel's internal id.
     */
    fun getDefaultSubChannelId(): String = channelInternalId

    fun getChannelType(): Type = channelType

    fun getDisplayName(): String = displayName

    fun getMetadata(): JsonObject? = metadata

    // Just the id; the resolved image comes from getAvatar, which is null until set.
    fun getAvatarFileId(): String? = avatarFileId

    fun getAvatar(): AmityImage? = avatar

    fun getTags(): AmityTags = tags

    fun getMemberCount(): Int = memberCount

    fun getModeratorMemberCount(): Int = moderatorMemberCount

    fun getMessageCount(): Int = messageCount

    fun isRateLimited(): Boolean = isRateLimited

    fun isMuted(): Boolean = isMuted

    fun isPublic(): Boolean = isPublic

    fun isDeleted(): Boolean = isDeleted

    fun getLastActivity(): DateTime = lastActivity

    fun getAttachedToPostId(): String? = attachedToPostId

    fun getAttachedToVideoStreamId(): String? = attachedToVideoStreamId

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    /**
     * Number of messages in this channel the current user has not read yet.
     */
    fun getUnreadCount(): Int = unreadCount

    /**
     * Whether an unread message of this channel mentions the current user.
     */
    fun isMentioned(): Boolean = isMentioned

    /**
     * Creates a subscription to the realtime events of this channel.
     */
    fun subscription(): AmityTopicSubscription {
        // Each call builds a new subscription object for this channel's topic.
        return AmityTopicSubscription(AmityTopic.CHANNEL(this))
    }

    // Identity comes from channelId, not channelInternalId, which instead names the default
    // sub-channel.
    override fun uniqueId(): String = channelId

    // Versioning for ReactorObject uses the server's updatedAt, the same value getUpdatedAt
    // returns.
    override fun updatedAt(): DateTime = updatedAt

    // enumOf compares apiKey exactly: "live" gives LIVE, while "Live" or null give UNKNOWN.
    enum class Type(val apiKey: String) {
        COMMUNITY("community"),
        LIVE("live"),
        BROADCAST("broadcast"),
        CONVERSATION("conversation"),
        /**
         * UNKNOWN has its own key, so enumOf("unknown") also lands here.
         */
        UNKNOWN("unknown");

        companion object {
            /**
             * A null or unrecognised key gives UNKNOWN.
             */
            fun enumOf(value: String?): Type = values().find { it.apiKey == value } ?: UNKNOWN
        }
    }
}
