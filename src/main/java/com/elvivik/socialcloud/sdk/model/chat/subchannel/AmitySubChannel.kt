/*
 * Holds one sub-channel of a chat channel as an immutable Parcelable value, read through plain
 * getters. As a ReactorObject it offers subChannelId as its key and updatedAt as its timestamp.
 * subscription() wraps the whole object in a SUB_CHANNEL topic. path and messagePreviewId are
 * internal and have no public getter.
 */
package com.elvivik.socialcloud.sdk.model.chat.subchannel

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A sub-channel (thread) of a chat channel. channelId is the public id of the channel it belongs
 * to.
 */
@Parcelize
data class AmitySubChannel internal constructor(
    internal val subChannelId: String,
    internal val channelId: String,
    private val displayName: String,
    private val messageCount: Int,
    private val isDeleted: Boolean,
    private val latestMessageId: String,
    private val lastActivity: DateTime,
    private val creatorId: String,
    internal val path: String,
    internal val messagePreviewId: String?,
    private val editedAt: DateTime,
    private val createdAt: DateTime,
    private val updatedAt: DateTime
) : Parcelable, ReactorObject {

    fun getSubChannelId(): String = subChannelId

    fun getChannelId(): String = channelId

    fun getDisplayName(): String = displayName

    fun getMessageCount(): Int = messageCount

    fun isDeleted(): Boolean = isDeleted

    fun getLatestMessageId(): String = latestMessageId

    fun getLastActivity(): DateTime = lastActivity

    fun getCreatorId(): String = creatorId

    fun getEditedAt(): DateTime = editedAt

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    /**
     * Creates a subscription to the realtime events of this sub-channel.
     */
    fun subscription(): AmityTopicSubscription {
        // The topic is built from the whole object, not just its id, so it sees the fields as they
        // were when this call ran.
        return AmityTopicSubscription(AmityTopic.SUB_CHANNEL(this))
    }

    /**
     * Keyed by subChannelId rather than channelId, so sub-channels of the same channel stay
     * distinct.
     */
    override fun uniqueId(): String = subChannelId

    override fun updatedAt(): DateTime = updatedAt
}
