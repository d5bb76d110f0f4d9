/*
 * Holds one video stream as returned by the server, plus related objects (moderation, thumbnail,
 * creator, post, community, channel, child streams) kept in mutable slots that can be filled after
 * construction next to the ids they match. Raw Gson JSON fields pass through parceling by way of
 * the type parcelers. Most getters return a field as is; getBroadcasterData wraps raw JSON, and
 * isBanned combines two fields. The nested enums map server strings to constants and fall back to
 * a default. ReactorObject is satisfied by uniqueId and updatedAt.
 */
package com.elvivik.socialcloud.sdk.model.video.stream

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.JsonArrayParceler
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * The stream model that contains a stream data for the client application to use.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * These parcelers let Parcelize write the nullable JsonObject and JsonArray fields (watcherData,
 * broadcasterData, metadata and recordings), which it has no built-in support for.
 */
@TypeParceler<JsonArray?, JsonArrayParceler>()
/**
 * Being a data class, equals and hashCode include the var fields too, so attaching a user, post or
 * channel later changes equality and hash of the same stream.
 */
data class AmityStream(
    /** stream identity **/
    private val streamId: String,
    /** stream moderation id **/
    internal val moderationId: String,

    /** stream moderation object **/
    internal var moderation: AmityStreamModeration? = null,

    /** stream status **/
    private val status: Status = Status.IDLE,

    /** stream title **/
    private val title: String?,

    /** stream description **/
    private val description: String?,

    /** stream resolution **/
    private val resolution: String?,

    /** stream thumbnail identity **/
    internal val thumbnailId: String?,

    /** stream thumbnail image object **/
    internal var thumbnailImage: AmityImage? = null,

    /** stream watcher data **/
    internal val watcherData: JsonObject?,

    /** stream broadcaster data **/
    private val broadcasterData: JsonObject?,

    /** stream recordings data **/
    internal val recordings: JsonArray?,

    /** stream creator identity **/
    private val userId: String,

    /** stream creator user object **/
    internal var user: AmityUser? = null,

    /** stream metadata **/
    private val metadata: JsonObject?,

    /** stream isDeleted flag **/
    private val isDeleted: Boolean,

    /** stream referenceId **/
    private val referenceId: String?,

    /** stream referenceType, see "referenceType" **/
    private val referenceType: String?,

    /** stream targetId **/
    private val targetId: String?,

    /** stream targetType, see "targetType" **/
    private val targetType: String?,

    /** post object **/
    internal var post: AmityPost? = null,

    /** community object **/
    internal var community: AmityCommunity? = null,

    internal val postId: String? = null,

    internal val channelId: String? = null,

    internal val channelEnabled: Boolean? = null,

    internal var channel: AmityChannel? = null,

    internal var isBanned: Boolean? = null,

    /** stream isParent flag **/
    private val isParent: Boolean,

    /** stream parentStreamId **/
    private val parentStreamId: String? = null,

    private val childStreamIds: List<String>,

    internal var childStreams: List<AmityStream>,

    private val createdAt: DateTime,

    private val updatedAt: DateTime
) : Parcelable, ReactorObject {

    // ReactorObject hook; it gives the same value as getUpdatedAt.
    override fun updatedAt(): DateTime = updatedAt

    enum class Status(val apiKey: String) {
        /** Stream is not yet broadcasted **/
        IDLE("idle"),

        /** Stream is live **/
        LIVE("live"),

        /** Stream is ended **/
        ENDED("ended"),

        /** Stream is recorded **/
        RECORDED("recorded");

        companion object {
            /**
             * Matching is exact and case-sensitive on apiKey, so "live" gives LIVE, but "LIVE", an
             * unknown string or null all give IDLE.
             */
            fun enumOf(value: String?): Status {
                return values().firstOrNull { it.apiKey == value } ?: IDLE
            }
        }
    }

    enum class TargetType(val apiKey: String) {
        Community("community"),
        User("user");

        companion object {
            /**
             * Null or unknown values give Community; for example "user" gives User, while "group"
             * gives Community.
             */
            fun enumOf(value: String?): TargetType {
                return values().firstOrNull { it.apiKey == value } ?: Community
            }
        }
    }

    enum class ReferenceType(val apiKey: String) {
        POST("post");

        companion object {
            /**
             * With POST as the only constant, this returns POST for every input.
             */
            fun enumOf(value: String?): ReferenceType {
                return values().firstOrNull { it.apiKey == value } ?: POST
            }
        }
    }

    fun getStreamId(): String {
        return streamId
    }

    fun getStatus(): Status {
        return status
    }

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }

    fun getResolution(): String? {
        return resolution
    }

    fun getCreatorId(): String {
        return userId
    }

    // Null until a user object has been set; getCreatorId always has the id.
    fun getCreator(): AmityUser? {
        return user
    }

    fun getThumbnailImage(): AmityImage? {
        return thumbnailImage
    }

    fun getMetaData(): JsonObject? {
        return metadata
    }

    fun getCreatedAt(): DateTime {
        return createdAt
    }

    fun getUpdatedAt(): DateTime {
        return updatedAt
    }

    fun isDeleted(): Boolean {
        return isDeleted
    }

    fun getReferenceId(): String? {
        return referenceId
    }

    // Returns the raw server string, not ReferenceType; pass it to ReferenceType.enumOf to get the
    // constant, and do the same with TargetType for getTargetType.
    fun getReferenceType(): String? {
        return referenceType
    }

    fun getTargetId(): String? {
        return targetId
    }

    fun getTargetType(): String? {
        return targetType
    }

    fun getPostId(): String? {
        return postId
    }

    fun getPost(): AmityPost? {
        return post
    }

    fun getChannelId(): String? {
        return channelId
    }

    fun isParent(): Boolean {
        return isParent
    }

    fun getParentStreamId(): String? {
        return parentStreamId
    }

    fun getChildStreamIds(): List<String> {
        return childStreamIds
    }

    // Returns the list currently held in the var, which may be replaced after construction
    // independently of getChildStreamIds.
    fun getChildStreams(): List<AmityStream> {
        return childStreams
    }

    fun getChannel(): AmityChannel? {
        return channel
    }

    // Wraps broadcasterData in a new AmityBroadcasterData on each call, or gives null when there
    // is no broadcaster JSON.
    fun getBroadcasterData(): AmityBroadcasterData? {
        return broadcasterData?.let { AmityBroadcasterData(it) }
    }

    fun getStreamModeration() : AmityStreamModeration? {
        return moderation
    }

    fun isChannelEnabled(): Boolean? {
        return channelEnabled
    }

    // True whenever watcherData is missing, whatever the flag says; with watcherData present, only
    // an isBanned of exactly true gives true, so null or false give false.
    fun isBanned(): Boolean {
        return watcherData == null || isBanned == true
    }

    // The streamId serves as the ReactorObject key, so two instances with the same id count as the
    // same stream there.
    override fun uniqueId():String = streamId
}
