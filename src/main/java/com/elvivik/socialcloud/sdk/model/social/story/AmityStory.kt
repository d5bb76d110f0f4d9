package com.elvivik.socialcloud.sdk.model.social.story

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.syvavia.ekosdk.JsonArrayParceler
import com.syvavia.ekosdk.ReactorObject
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A story posted to a target (a community). It stays visible until expiresAt.
 *
 * creator, community, myReactions and the files of [data] are filled in after mapping.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
@TypeParceler<JsonArray?, JsonArrayParceler>()
data class AmityStory internal constructor(
    /**
     * Local id; equals storyId once the story is synced, and the client reference id before.
     */
    internal val uniqueId: String,
    internal val storyId: String,
    internal val path: String,
    private val dataType: DataType,
    internal val data: Data,
    private val metadata: JsonObject?,
    internal val items: JsonArray?,
    private val reactions: AmityReactionMap,
    private val reactionCount: Int,
    private val commentCount: Int,
    private val flagCount: Int,
    internal val expiresAt: DateTime?,
    private val isDeleted: Boolean,
    internal val targetType: TargetType,
    internal val targetId: String,
    internal val creatorId: String,
    private val impression: Int,
    private val reach: Int,
    private val syncState: String,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    internal var myReactions: List<String> = emptyList(),
    internal var creator: AmityUser? = null,
    internal var community: AmityCommunity? = null
) : Parcelable, ReactorObject {

    fun getStoryId(): String = storyId

    fun getDataType(): DataType = dataType

    fun getData(): Data = data

    fun getMetadata(): JsonObject? = metadata

    /**
     * The items placed on the story, read from their stored payloads.
     */
    fun getItems(): List<AmityStoryItem> {
        return items?.filter { it.isJsonObject }?.map { AmityStoryItem.from(it.asJsonObject) } ?: emptyList()
    }

    fun getReactions(): AmityReactionMap = reactions

    fun getReactionCount(): Int = reactionCount

    fun getMyReactions(): List<String> = myReactions

    fun getCommentCount(): Int = commentCount

    fun getFlagCount(): Int = flagCount

    fun getExpiresAt(): DateTime? = expiresAt

    fun isDeleted(): Boolean = isDeleted

    fun getTargetType(): TargetType = targetType

    fun getTargetId(): String = targetId

    /**
     * The community the story was posted to, when its target is a community.
     */
    fun getCommunity(): AmityCommunity? = community

    fun getCreatorId(): String = creatorId

    fun getCreator(): AmityUser? = creator

    fun getImpression(): Int = impression

    fun getReach(): Int = reach

    /**
     * Parsed on every access from the stored sync state; an unrecognised value reads as SYNCED.
     */
    val state: State
        get() = State.enumOf(syncState)

    fun getSyncState(): State = state

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * Creates a subscription to the realtime events of this story.
     */
    fun subscription(): AmityTopicSubscription {
        return AmityTopicSubscription(AmityTopic.STORY(this))
    }

    /**
     * Returns an AmityStoryAnalytics for recording views and link clicks of this story.
     */
    fun analytics(): AmityStoryAnalytics {
        return AmityStoryAnalytics(this)
    }

    override fun uniqueId(): String = uniqueId

    override fun updatedAt(): DateTime? = updatedAt

    enum class DataType(val apiKey: String) {
        IMAGE("image"),
        VIDEO("video"),
        UNKNOWN("unknown");

        companion object {
            fun enumOf(value: String?): DataType = values().find { it.apiKey == value } ?: UNKNOWN
        }
    }

    enum class State(val apiKey: String) {
        SYNCING("syncing"),
        SYNCED("synced"),
        FAILED("failed");

        companion object {
            fun enumOf(value: String?): State = values().find { it.apiKey == value } ?: SYNCED
        }
    }

    enum class TargetType(val apiKey: String) {
        COMMUNITY("community"),
        UNKNOWN("unknown");

        companion object {
            fun enumOf(value: String?): TargetType = values().find { it.apiKey == value } ?: UNKNOWN
        }
    }

    sealed class Data : Parcelable {

        /**
         * An image story; image is filled in after mapping from fileId.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class IMAGE internal constructor(
            val storyId: String,
            internal val fileId: String?,
            internal val rawData: JsonObject?,
            private val imageDisplayMode: AmityStoryImageDisplayMode,
            internal var image: AmityImage? = null
        ) : Data() {

            fun getImage(): AmityImage? = image

            fun getImageDisplayMode(): AmityStoryImageDisplayMode = imageDisplayMode

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is IMAGE) return false
                return Objects.equal(other.storyId, storyId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int = Objects.hashCode(storyId, rawData)
        }

        /**
         * A video story; video and thumbnail are filled in after mapping from their file ids.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class VIDEO internal constructor(
            val storyId: String,
            internal val videoFileId: String?,
            internal val thumbnailFileId: String?,
            internal val rawData: JsonObject?,
            internal var video: AmityVideo? = null,
            internal var thumbnail: AmityImage? = null
        ) : Data() {

            fun getVideo(): AmityVideo? = video

            fun getThumbnail(): AmityImage? = thumbnail

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is VIDEO) return false
                return Objects.equal(other.storyId, storyId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int = Objects.hashCode(storyId, rawData)
        }

        @Parcelize
        object UNKNOWN : Data()

        companion object {
            /**
             * Reads the data object of a story: an image story holds "fileId" and
             * "imageDisplayMode", a video story holds "videoFileId" (by quality, "original" used
             * here) and "thumbnailFileId".
             */
            internal fun from(storyId: String, dataType: DataType, data: JsonObject?): Data {
                return when (dataType) {
                    DataType.IMAGE -> IMAGE(
                        storyId,
                        data.stringOf("fileId"),
                        data,
                        AmityStoryImageDisplayMode.enumOf(data.stringOf("imageDisplayMode"))
                    )
                    DataType.VIDEO -> VIDEO(
                        storyId,
                        data?.get("videoFileId")?.takeIf { it.isJsonObject }?.asJsonObject.stringOf("original"),
                        data.stringOf("thumbnailFileId"),
                        data
                    )
                    DataType.UNKNOWN -> UNKNOWN
                }
            }

            private fun JsonObject?.stringOf(key: String): String? {
                return this?.get(key)?.takeUnless { it.isJsonNull }?.asString
            }
        }
    }
}
