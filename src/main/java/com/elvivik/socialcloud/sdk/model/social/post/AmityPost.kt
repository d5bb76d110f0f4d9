package com.elvivik.socialcloud.sdk.model.social.post

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.api.social.post.update.AmityTextPostUpdate
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.events.AmityPostEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideoResolution
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.domain.stream.GetStreamUseCase
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.usecase.file.GetClipUrlUseCase
import com.syvavia.ekosdk.internal.usecase.file.GetVideoUrlUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollGetUseCase
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.common.base.Objects
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime
import unnamed.AmityPII

/**
 * * Represents a social post.
 *
 * A post can be a **text-based**, or **image post** and also
 * can be posted to a **community feed**, or user's **wall**.
 *
 *
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
data class AmityPost internal constructor(

    /**
     * Unique ID of a post.
     * */
    private val postId: String,

    /**
     * Model ID of a post.
     */
    private val mid: String,

    /**
     * Target of a post belongs to a community feed, or user's wall.
     * */
    internal val target: Target,

    /**
     * Parent post ID of a comment post
     * */
    private val parentPostId: String?,

    /**
     * User id of a post creator.
     * */
    internal val postedUserId: String,

    /**
     * User id of a post shared user.
     * */
    internal val sharedUserId: String?,

    /**
     * Type of a post.
     * It can be a text post, or image post. See [DataType].
     * */
    internal val type: DataType,

    /**
     * Structure type of a post.
     * It can be a text, image, video, audio, file, livestream, poll, clip, mixed or unknown.
     * */
    internal val structureType: String,

    /**
     * Data wrapper of a post.
     * There could be a [TEXT] post, [IMAGE] post etc... See [Data]
     * */
    internal val data: Data,

    /**
     * Post metadata
     * */
    private val metadata: JsonObject?,

    /**
     * Number of times a post has been shared
     * */
    private val sharedCount: Int,

    /**
     * A [Boolean] value indicating if the logged in user has flagged this post or not
     * */
    internal var isFlaggedByMe: Boolean = false,

    /**
     * List of reaction that the logged in user has made to this post.
     * */
    internal var myReactions: List<String> = emptyList(),

    /**
     * Reactions made on this post
     * */
    private val reactions: AmityReactionMap,

    /**
     * Number of reactions that users has made on this post
     * */
    private val reactionCount: Int,

    /**
     * Number of comments that this post has
     * */
    private val commentCount: Int,

    /**
     * Number of flags that this post has
     * */
    private val flagCount: Int,

    /**
     * List of latest comments of this post
     * */
    internal var latestComments: List<AmityComment> = emptyList(),

    /**
     * List of post children id.
     * */
    internal val childrenPostIds: List<String>,

    /**
     * List of post children.
     * */
    internal var children: List<AmityPost> = emptyList(),

    /**
     * [AmityUser] object of the post creator
     * */
    internal var postedUser: AmityUser? = null,

    /**
     * [AmityUser] object of the post shared user
     * */
    internal var sharedUser: AmityUser? = null,

    /**
     * A [Boolean] which returns true if the post is already deleted
     * */
    private val isDeleted: Boolean,

    /**
     * [AmityFeedType] of this post
     * */
    private val feedType: AmityFeedType,

    /** List of Mentionees of the post metadata
     *
     * */
    internal var mentionees: List<AmityMentionee> = emptyList(),

    /**
     * Time a post has been edited
     * */
    private val editedAt: DateTime?,

    /**
     * * Time a post has been created
     * */
    private val createdAt: DateTime?,

    /**
     * Time a post has been updated
     * */
    private val updatedAt: DateTime?,

    /**
     * Path of the post
     * */
    internal val path: String,

    /**
     * Get impression of this post
     * */
    private val impression: Int,

    /**
     * Get reach of this post
     * */
    private val reach: Int,

    /**
     * Get list of hashtags
     * */
    private val hashtags: List<String>

) : Parcelable, ReactorObject {

    fun getPostId(): String = postId

    fun getTarget(): Target = target

    fun getParentPostId(): String? = parentPostId

    fun getType(): DataType = type

    fun getData(): Data = data

    fun getReactionCount(): Int = reactionCount

    fun getCommentCount(): Int = commentCount

    fun getFlagCount(): Int = flagCount

    fun getMyReactions(): List<String> = myReactions

    fun getLatestComments(): List<AmityComment> = latestComments

    fun getChildren(): List<AmityPost> = children

    /**
     * May be null until the posting user has been attached; creatorId is always present.
     */
    val creator: AmityUser?
        get() = postedUser

    val creatorId: String
        get() = postedUserId

    val reactionMap: AmityReactionMap
        get() = reactions

    fun getEditedAt(): DateTime? = editedAt

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    fun isFlaggedByMe(): Boolean = isFlaggedByMe

    fun isDeleted(): Boolean = isDeleted

    @Deprecated("Use getReviewStatus() instead")
    fun getFeedType(): AmityFeedType = feedType

    fun getReviewStatus(): AmityReviewStatus{
        // Review status is not stored; it is derived from the feed type's apiKey, so it always
        // follows feedType.
        return AmityReviewStatus.enumOf(feedType.apiKey)
    }
    /**
     * Parsed on every call from the raw structureType string; unknown values give UNKNOWN.
     */
    fun getStructureType(): StructureType{
        return StructureType.enumOf(structureType)
    }

    fun getMetadata(): JsonObject? = metadata

    fun getMentionees(): List<AmityMentionee> {
        return mentionees
    }

    fun getHashtags(): List<String> = hashtags

    fun getImpression(): Int = impression

    fun getReach(): Int = reach

    fun isEdited(): Boolean {
        // A null editedAt counts as not edited. The comparison is strict, so an edit time equal to
        // the creation time also reports false.
        return editedAt?.isAfter(createdAt) ?: false
    }
    /**
     * Create subscription for a given AmityPost.
     *
     * Example usage:
     * ```
     * val postDisposable = post.subscription(AmityPostEvents.None())
     *     .subscribe()
     *
     * ```
     *
     * @return Topic Subscription for a Post object
     *
     */
    fun subscription(
        events: AmityPostEvents
    ): AmityTopicSubscription {
        // The topic is built from the whole post together with the requested events.
        return AmityTopicSubscription(AmityTopic.POST(this, events))
    }

    /**
     * Returns an AmityPostAnalytics that is used to retrieve different analytics metric
     * such as reach and impression of the post.
     *
     * @return  an AmityPostAnalytics object for the post.
     *
     */
    fun analytics(): AmityPostAnalytics {
        // Analytics are bound to this post instance.
        return AmityPostAnalytics(this)
    }

    /**
     * Returns the list of personal identifiable information detected from the post.
     * If no personable identifiable information detected, an empty list will be returned.
     *
     * @return a list of personal identifiable information detected from the post.
     */
    fun getPIIData(): List<AmityPII> {
        // Only text posts carry PII, and every other data type yields an empty list.
        return if(data is Data.TEXT){
            data.piiList
        } else {
            emptyList()
        }
    }
    /**
     * targetId holds the user id or the community id, depending on the subtype.
     */
    sealed class Target(
        internal val targetType: TargetType,
        internal val targetId: String
    ) : Parcelable {

        /**
         * Created with only an id; targetUser stays null until it is filled in.
         */
        @Parcelize
        class USER internal constructor(
            internal val targetUserId: String,
            internal var targetUser: AmityUser? = null
        ) : Target(AmityPost.TargetType.USER, targetUserId) {
            companion object {
                fun create(userId: String): USER {
                    return USER(userId)
                }
            }

            val userId: String
                get() = targetUserId

            val user: AmityUser?
                get() = targetUser
        }

        /**
         * The posted member id is required here, while the community and member objects stay null
         * until they are filled in.
         */
        @Parcelize
        class COMMUNITY internal constructor(
            internal val targetCommunityId: String,
            internal val postedCommunityMemberId: String,
            internal var targetCommunity: AmityCommunity? = null,
            internal var postedCommunityMember: AmityCommunityMember? = null
        ) : Target(AmityPost.TargetType.COMMUNITY, targetCommunityId) {

            val communityId: String
                get() = targetCommunityId

            val community: AmityCommunity?
                get() = targetCommunity

            val creatorMember: AmityCommunityMember?
                get() = postedCommunityMember

            companion object {
                fun create(communityId: String): COMMUNITY {
                    // The posting member id is taken from the logged-in user when create is
                    // called, not from the post.
                    return COMMUNITY(communityId, AmityCoreClient.getUserId())
                }
            }
        }

        /**
         * UNKNOWN reuses the USER target type with an empty id, so targetType alone cannot tell it
         * apart from a real user target.
         */
        @Parcelize
        object UNKNOWN : Target(AmityPost.TargetType.USER, "")
    }

    enum class TargetType(val apiKey: String) {
        USER("user"),
        COMMUNITY("community");

        companion object {
            /**
             * A null or unrecognised key falls back to USER rather than failing.
             */
            fun enumOf(value: String?): TargetType = values().find { it.apiKey == value } ?: USER
        }
    }

    enum class StructureType(val value: String) {
        TEXT("text"),
        IMAGE("image"),
        VIDEO("video"),
        AUDIO("audio"),
        FILE("file"),
        /**
         * The camel-case value must match the key DataType.LIVE_STREAM uses.
         */
        LIVESTREAM("liveStream"),
        POLL("poll"),
        CLIP("clip"),
        MIXED("mixed"),
        UNKNOWN("unknown")
        ;
        companion object {
            /**
             * A null or unrecognised structure string maps to UNKNOWN, so callers never get an
             * exception.
             */
            fun enumOf(value: String?): StructureType = values().find { it.value == value } ?: UNKNOWN
        }
    }

    sealed class DataType : Parcelable {
        abstract val apiKey: String
        /**
         * Key under which this type's file id is read. TEXT, POLL and CUSTOM carry no file and
         * return an empty string, while VIDEO and CLIP point at their thumbnail.
         */
        abstract val fileIdKey: String

        @Parcelize
        internal object TEXT : DataType() {
            override val apiKey: String
                get() = "text"
            override val fileIdKey: String
                get() = ""
        }

        @Parcelize
        internal object IMAGE : DataType() {
            override val apiKey: String
                get() = "image"
            override val fileIdKey: String
                get() = "fileId"
        }

        @Parcelize
        internal object AUDIO : DataType() {
            override val apiKey: String
                get() = "audio"
            override val fileIdKey: String
                get() = "fileId"
        }

        @Parcelize
        internal object FILE : DataType() {
            override val apiKey: String
                get() = "file"
            override val fileIdKey: String
                get() = "fileId"
        }

        @Parcelize
        internal object LIVE_STREAM : DataType() {
            override val apiKey: String
                get() = "liveStream"
            override val fileIdKey: String
                get() = "fileId"
        }

        @Parcelize
        internal object POLL : DataType() {
            override val apiKey: String
                get() = "poll"
            override val fileIdKey: String
                get() = ""
        }

        @Parcelize
        internal object VIDEO : DataType() {
            override val apiKey: String
                get() = "video"
            override val fileIdKey: String
                get() = "thumbnailFileId"
        }

        @Parcelize
        internal object CLIP : DataType() {
            override val apiKey: String
                get() = "clip"
            override val fileIdKey: String
                get() = "thumbnailFileId"
        }

        /**
         * The custom type name doubles as the api key.
         */
        @Parcelize
        internal class CUSTOM(
            val customTypeName: String
        ) : DataType() {
            override val apiKey: String
                get() = customTypeName
            override val fileIdKey: String
                get() = ""
        }

        companion object {

            /**
             * Only these five keys count as attachments. LIVE_STREAM is not included even though
             * its fileIdKey is non-empty.
             */
            fun isAttachmentType(apiKey: String?): Boolean {
                return when (apiKey) {
                    IMAGE.apiKey, VIDEO.apiKey, AUDIO.apiKey, FILE.apiKey, CLIP.apiKey -> true
                    else -> false
                }
            }

            /**
             * Any key that matches no built-in type becomes CUSTOM, and a null key becomes CUSTOM
             * with an empty name. Each call creates a new CUSTOM instance, which has no equals
             * override, so compare custom types by apiKey rather than with ==.
             */
            fun sealedOf(dataType: String?): DataType {
                return when (dataType) {
                    TEXT.apiKey -> TEXT
                    IMAGE.apiKey -> IMAGE
                    AUDIO.apiKey -> AUDIO
                    FILE.apiKey -> FILE
                    VIDEO.apiKey -> VIDEO
                    CLIP.apiKey -> CLIP
                    LIVE_STREAM.apiKey -> LIVE_STREAM
                    POLL.apiKey -> POLL
                    else -> CUSTOM(dataType ?: "")
                }
            }
        }
    }

    sealed class Data : Parcelable {

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class TEXT  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,

            /**
             * Text of a text post
             * */
            val text: String,

            /**
             * Get the title of the post
             */
            val title: String,

            /**
             * Personal identifiable information detected in the text
             * */
            internal val piiList : List<AmityPII> = emptyList(),
            internal val mentionJson: JsonObject?,

            ): Data() {

            /**
             * This function returns AmityTextPostEditor object for editing this text post
             * */
            @Deprecated("Use AmitySocialClient.newPostRepository().updatePost() instead")
            fun edit() = AmityTextPostUpdate.Builder(postId)

            /**
             * Returns a new copy text string with all PII occurrences found inside [piiCategories] replaced by [replaceChar].
             *
             * @param[piiCategories] optional param for categories of PII to be redacted.
             * @param[replaceChar] optional param for the replacing character shown in place of PII. Default to asterisk (*).
             */
            fun redactedText(piiCategories : List<AmityPII.Category> = emptyList(), replaceChar : Char = '*') : String {
                // Mention data is passed along with the PII list so the redaction can take
                // mentions into account; the stored text itself is left unchanged.
                return PIIUtils.redactPIIFromText(text, piiList, mentionJson, piiCategories, replaceChar)
            }

            /**
             * Equality and hash use only postId and text, so two TEXT values that differ only in
             * title, piiList or mentionJson compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other == null||other !is TEXT) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.text, text)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, text)
            }

        }

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class IMAGE  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val fileId: String,
            internal val rawData: JsonObject?,

            /**
             * The post image data.
             * It is an image object.
             * */
            internal var image: AmityImage? = null

        ): Data() {

            fun getImage(): AmityImage? = image

            /**
             * Equality and hash use postId and rawData only, so filling in the resolved image
             * later never changes whether two IMAGE values match.
             */
            override fun equals(other: Any?): Boolean {
                if (other == null || other !is IMAGE) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class AUDIO  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val fileId: String,
            internal val rawData: JsonObject?,

            /**
             * The post audio data.
             * It is an audio object.
             * */
            internal var audio: AmityAudio? = null

        ): Data() {

            fun getAudio(): AmityAudio? = audio

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is AUDIO) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class FILE  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val fileId: String,
            internal val rawData: JsonObject?,

            /**
             * The post file data.
             * It is an Amity file object.
             * */
            internal var file: AmityFile? = null

        ): Data() {

            fun getFile(): AmityFile? = file

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is FILE) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class VIDEO  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val thumbnailFileId: String,
            internal val rawData: JsonObject?,

            internal  var thumbnail: AmityImage? = null
        ): Data() {

            /**
             * Retrieve thumbnail image of this video
             * */
            fun getThumbnailImage() = thumbnail

            /**
             * Retrieve video object
             * */
            fun getVideo(): Single<AmityVideo> = GetVideoUrlUseCase()
                .execute(rawData, null)

            /**
             * Get available video resolution
             * */
            fun getAvailableResolutions(): Single<List<AmityVideoResolution>> {
                // Resolutions come from the video fetch itself, and each call builds a new request
                // through getVideo.
                return getVideo().map { it.resolutions }
            }

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is VIDEO) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class CLIP  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val thumbnailFileId: String,
            internal val rawData: JsonObject?,

            internal  var thumbnail: AmityImage? = null,

            /**
             * File ID of the clip.
             */
            val fileId: String? = null,

            /**
             * Whether the mute option is enabled or not.
             */
            internal val isMuted : Boolean? =false,

            /**
             * The [displayMode] parameter represents the display mode options for the clip.
             */
            val displayMode: AmityClip.DisplayMode

        ): Data() {

            /**
             * Retrieve thumbnail image of this clip
             * */
            fun getThumbnailImage() = thumbnail

            /**
             * Retrieve AmityClip object.
             */
            fun getClip(): Single<AmityClip> {
                // A null fileId is passed on as an empty string rather than short-circuiting.
                return GetClipUrlUseCase().execute(fileId ?: "")
            }

            /**
             * Nullable, but it defaults to false when it is not given.
             */
            fun getIsMuted(): Boolean? = isMuted

            /**
             * Get available video resolution
             * */
            fun getAvailableResolutions(): Single<List<AmityVideoResolution>> {
                // Resolutions come from the clip fetch, and each call builds a new request through
                // getClip.
                return getClip().map { it.resolutions }
            }

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is CLIP) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class LIVE_STREAM  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val streamId: String,
            internal val rawData: JsonObject?,

            ): Data() {

            /**
             * Streams updates for the stream referenced by streamId, not a single snapshot.
             */
            fun getStream(): Flowable<AmityStream> {
                return GetStreamUseCase().execute(streamId)
            }

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is LIVE_STREAM) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class POLL  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            val pollId: String,
            internal val rawData: JsonObject?,

            ): Data() {

            /**
             * Streams the poll by pollId, so vote changes arrive as new emissions.
             */
            fun getPoll(): Flowable<AmityPoll> {
                return PollGetUseCase().execute(pollId)
            }

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is POLL) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class CUSTOM  internal constructor(

            /**
             * The Post ID of this data object belongs to
             * */
            val postId: String,
            internal val type: DataType.CUSTOM,
            val rawData: JsonObject?,

            ): Data() {

            fun getDataType(): String {
                return type.customTypeName
            }

            fun <T> getSerializedData(clazz: Class<T>): T? {
                // Null rawData returns null without calling Gson; otherwise Gson maps the raw JSON
                // onto clazz.
                return if(rawData == null) null else EkoGson.get().fromJson(rawData, clazz)
            }

            override fun equals(other: Any?): Boolean {
                if (other == null || other !is CUSTOM) return false
                return Objects.equal(other.postId, postId) && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }
    }

    /**
     * Exposes the stored server update time to the reactor, and it may be null.
     */
    override fun updatedAt(): DateTime? {
        return updatedAt
    }

    /**
     * The reactor identifies a post by postId alone, whereas data class equality compares every
     * constructor property, including mutable ones filled in later such as postedUser, children
     * and latestComments.
     */
    override fun uniqueId(): String {
        return postId
    }
}
