package com.elvivik.socialcloud.sdk.model.social.comment

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.events.AmityCommentEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.syvavia.ekosdk.JsonArrayParceler
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.amity.types.ObjectId
import org.joda.time.DateTime
import unnamed.AmityPII

/**
 * Represents an Amity Comment object.
 */
@Parcelize
@TypeParceler<JsonObject, JsonObjectParceler>()
@TypeParceler<JsonObject?, JsonObjectParceler>()
@TypeParceler<JsonArray, JsonArrayParceler>()
data class AmityComment(
    private val commentId: String = ObjectId.get().toHexString(),
    internal var referenceType: String,
    internal var referenceId: String,
    private val userId: String,
    private val parentId: String?,
    private val rootId: String?,
    private val dataType: String = DataType.TEXT.apiKey,
    private val dataTypes: List<String> = listOf(),
    private val data: JsonObject,
    internal var rawAttachments: JsonArray,
    internal var attachments: List<Attachment> = listOf(),
    private val metadata: JsonObject?,
    private val childrenNumber: Int,
    internal var latestReplies: List<AmityComment> = listOf(),
    private val flagCount: Int,
    internal var myReactions: List<String>,
    private val reactionCount: Int,
    private val reactions: AmityReactionMap,
    private val isDeleted: Boolean,
    private val editedAt: DateTime,
    private val createdAt: DateTime,
    private val updatedAt: DateTime,
    private val syncState: String,
    internal var mentionees: List<AmityMentionee>,
    internal var user: AmityUser?,
    internal var isFlaggedByMe: Boolean = false,
    internal val path: String,
    internal val target: Target,
    internal var piiList: List<AmityPII> = listOf()
) : Parcelable, ReactorObject {

    /**
     * Returns the unique identifier of this comment
     *
     * @return a unique identifier of this comment.
     */
    override fun uniqueId(): String = commentId

    /**
     * Returns the updatedAt of this comment
     *
     * @return a date and time when this comment has last updated.
     */
    override fun updatedAt(): DateTime = updatedAt

    /**
     * Returns the identifier of this comment.
     *
     * @return the identifier of this comment.
     */
    fun getCommentId(): String = commentId

    /**
     * Returns the updatedAt of this comment
     *
     * @return a date and time when this comment has last updated.
     */
    fun getUpdatedAt(): DateTime = updatedAt

    /**
     * Returns the reference of this comment.
     *
     * @return a reference of this comment.
     */
    val reference: Reference
        get() = Reference.from(referenceType, referenceId)

    /**
     * Returns the id of the parent comment, if any.
     */
    fun getParentId(): String? = parentId

    /**
     * Returned as a set, so repeated keys collapse, and several unrecognised keys all become a
     * single UNKNOWN.
     */
    fun getDataTypes(): Set<DataType> = dataTypes.map { DataType.enumOf(it) }.toSet()

    /**
     * Returns the syncState of this comment.
     *
     * @return a sync state of this comment.
     */
    val state: State
        get() = State.enumOf(syncState)

    /**
     * Returns a subscription object which allows listening for realtime
     * events of this comment.
     *
     * @return a subscription object for listen for comment related
     * realtime changes.
     */
    fun subscription(events: AmityCommentEvents): AmityTopicSubscription {
        // The topic is built from this comment instance and the requested events.
        return AmityTopicSubscription(AmityTopic.COMMENT(this, events))
    }

    /**
     * Parses the stored JSON again on every call. The result is always a TEXT, whatever the data
     * type. The constructor's piiList is attached, and metadata is passed in as the mention JSON
     * used for redaction.
     */
    fun getData(): Data = Data.from(data, piiList, metadata)

    fun getAttachments(): List<Attachment> = attachments

    /**
     * Returns the total numbers of child comments for this comment.
     *
     * @return a total number of child comments for this comment.
     */
    val childCount: Int
        get() = childrenNumber

    fun getFlagCount(): Int = flagCount

    fun getReactionCount(): Int = reactionCount

    /**
     * Returns all the reactions added to this comment.
     *
     * @return all the reactions added to this comment.
     */
    val reactionMap: AmityReactionMap
        get() = reactions

    /**
     * Reaction names the current user has added to this comment, kept apart from the aggregate
     * reactionMap.
     */
    fun getMyReactions(): List<String> = myReactions

    fun getLatestReplies(): List<AmityComment> = latestReplies

    fun getEditedAt(): DateTime = editedAt

    fun getCreatedAt(): DateTime = createdAt

    fun getMetadata(): JsonObject? = metadata

    fun getMentionees(): List<AmityMentionee> = mentionees

    fun getTarget(): Target = target

    /**
     * Returns a user id of the creator of this comment.
     *
     * @return a user id of the creator of this comment.
     */
    val creatorId: String
        get() = userId

    /**
     * Returns an associated creator user object of this comment.
     *
     * @return an associated creator user object of this comment.
     */
    val creator: AmityUser?
        get() = user

    /**
     * Returns whether or not this comment object has been deleted.
     *
     * @return true if this comment object has been deleted,
     * Otherwise returns false.
     */
    fun isDeleted(): Boolean {
        return isDeleted
    }

    /**
     * Returns whether or not this comment object has been edited.
     *
     * @return true if this comment object has been edited,
     * Otherwise returns false.
     */
    fun isEdited(): Boolean {
        // Must be strictly after, so a comment whose editedAt equals createdAt counts as not
        // edited.
        return this.editedAt.isAfter(createdAt)
    }

    /**
     * Returns whether or not the current user has flagged this comment object.
     *
     * @return true if current user flag this comment object, otherwise returns false
     */
    fun isFlaggedByMe(): Boolean {
        return isFlaggedByMe
    }

    /**
     * Returns a list of PII detected in the comment's content.
     * @return a list of PII detected data, or an empty list if data is not text.
     */
    fun getPIIData(): List<AmityPII> {
        val commentData = getData()
        // The list comes from the constructor's piiList, passed through getData.
        return if (commentData is Data.TEXT) {
            commentData.piiList
        } else {
            emptyList()
        }
    }

    /** A DataType indicates the type of data included in the comment object.
     */
    enum class DataType(val apiKey: String) {
        /**
         * Specifies that the comment contains text.
         */
        TEXT("text"),
        /**
         * Specifies that the comment contains image.
         */
        IMAGE("image"),
        /**
         * Default datatype is indicate that this data type is unknown.
         */
        UNKNOWN("unknown");

        companion object {
            /**
             * Matching is exact and case-sensitive. Any other string becomes UNKNOWN.
             */
            fun enumOf(value: String) = values().firstOrNull { it.apiKey == value } ?: UNKNOWN
        }
    }

    /**
     * The State of this comment object indicates the syncing state.
     */
    enum class State(val stateName: String) {
        /**
         * Specifies that the comment was created offline and is pending to be synced with the server.
         */
        CREATED("created"),
        /**
         * Specifies that the comment is currently being synced to the server.
         */
        SYNCING("syncing"),
        /**
         * Specifies that the comment has been synced to the server.
         */
        SYNCED("synced"),
        /**
         * Specifies that syncing of this comment has failed.
         */
        FAILED("failed");

        /**
         * Helper function so that we can map string value to enum.
         *
         * @return matched state object.
         * Otherwise SYNCED value is returned as a default value.
         */
        companion object {
            /**
             * An unrecognised sync state string is reported as SYNCED, not FAILED.
             */
            fun enumOf(value: String) = values().firstOrNull { it.stateName == value } ?: SYNCED
        }
    }

    sealed class Attachment : Parcelable {

        abstract val dataType: DataType

        @Parcelize
        class IMAGE(val fileId: String, val image: AmityImage?) : Attachment() {
            override val dataType: DataType
                get() = DataType.IMAGE

            /**
             * Two images are equal when their fileId matches, even if their loaded image differs.
             */
            override fun equals(other: Any?): Boolean {
                return other != null && other is IMAGE && Objects.equal(other.fileId, fileId)
            }

            /**
             * dataType is always IMAGE, so the hash in effect depends only on fileId, which keeps
             * it consistent with equals.
             */
            override fun hashCode(): Int {
                return Objects.hashCode(fileId, dataType)
            }
        }
    }

    sealed class Data : Parcelable {

        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class TEXT(
            internal val commentId: String,
            internal val text: String? = "",
            internal val piiList: List<AmityPII> = emptyList(),
            internal val mentionJson: JsonObject? = null,
        ) : Data() {

            fun getCommentId(): String {
                return commentId
            }

            fun getText(): String {
                // A null text, for example when it is absent from the parsed JSON, is returned as
                // an empty string.
                return text ?: ""
            }

            fun redactedText(
                piiCategories: List<AmityPII.Category> = emptyList(),
                replaceChar: Char = '*',
            ): String {
                // A null text is redacted as an empty string. The PII list and mention JSON come
                // from this object, and the caller chooses the categories and the replacement
                // character.
                return PIIUtils.redactPIIFromText(
                    text.orEmpty(),
                    piiList,
                    mentionJson,
                    piiCategories,
                    replaceChar,
                )
            }

            /**
             * All four fields take part, so the same text with a different PII list or mention
             * JSON is not equal.
             */
            override fun equals(other: Any?): Boolean {
                return other != null &&
                        other is TEXT &&
                        Objects.equal(other.commentId, commentId) &&
                        Objects.equal(other.text, text) &&
                        Objects.equal(other.piiList, piiList) &&
                        Objects.equal(other.mentionJson, mentionJson)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(commentId, text, piiList, mentionJson)
            }
        }

        companion object {
            internal fun from(dataObject: JsonObject): Data {
                // Unlike the overload below, this keeps whatever Gson fills in for piiList and
                // mentionJson.
                return EkoGson.get().fromJson(dataObject, TEXT::class.java)
            }

            internal fun from(
                dataObject: JsonObject,
                piiList: List<AmityPII> = emptyList(),
                metadata: JsonObject? = null,
            ): Data {
                // Any piiList or mentionJson inside the JSON is dropped here. Only commentId and
                // text are kept from the parse; the caller's piiList and metadata replace the
                // rest.
                val data = EkoGson.get().fromJson(dataObject, TEXT::class.java)
                return TEXT(data.commentId, data.text, piiList, metadata)
            }
        }
    }

    /**
     * Reference highlights the object that the comment attached to.
     */
    sealed class Reference {

        /**
         * The Reference subclasses do not override equals. Each read of reference builds a new
         * instance, so compare the ids rather than the objects.
         */
        class POST(val postId: String) : Reference()

        class STORY(val storyId: String) : Reference()

        class CONTENT(val contentId: String) : Reference()

        object UNKNOWN : Reference()

        companion object {
            internal fun from(type: String, id: String): Reference {
                // Type strings must match exactly. Anything else, including different casing,
                // yields UNKNOWN.
                return when (type) {
                    "post" -> POST(id)
                    "story" -> STORY(id)
                    "content" -> CONTENT(id)
                    else -> UNKNOWN
                }
            }
        }
    }

    enum class TargetType(val apiKey: String) {
        COMMUNITY("community"),
        USER("user"),
        CONTENT("content"),
        UNKNOWN("unknown");

        companion object {
            /**
             * A null value also maps to UNKNOWN.
             */
            fun enumOf(value: String?) = values().firstOrNull { it.apiKey == value } ?: UNKNOWN
        }
    }

    /**
     * targetType and targetId are fixed by each subclass from its own id, so they always agree
     * with that subclass.
     */
    sealed class Target(internal val targetType: TargetType, internal val targetId: String) : Parcelable {

        @Parcelize
        class COMMUNITY(
            internal val targetCommunityId: String,
            internal val creatorCommunityMemberId: String,
            internal var creatorCommunityMember: AmityCommunityMember? = null
        ) : Target(TargetType.COMMUNITY, targetCommunityId) {

            /**
             * This is the same value as targetId.
             */
            fun getCommunityId(): String {
                return targetCommunityId
            }

            /**
             * May be null because it defaults to null and is a var set after construction.
             */
            fun getCreatorMember(): AmityCommunityMember? {
                return creatorCommunityMember
            }
        }

        @Parcelize
        class USER(private val targetUserId: String) : Target(TargetType.USER, targetUserId) {

            fun getUserId(): String {
                return targetUserId
            }
        }

        @Parcelize
        class CONTENT(private val targetContentId: String) : Target(TargetType.CONTENT, targetContentId) {

            fun getContentId(): String {
                return targetContentId
            }
        }

        @Parcelize
        object UNKNOWN : Target(TargetType.UNKNOWN, "")
    }
}
