/*
 * Represents one chat message as a parcelable data class built from server fields, with defaults
 * for most of them, and exposes those fields through getters and a few derived properties.
 * DataType maps the API type key to a payload kind. The sealed Data class holds the typed payload
 * for each kind, and Data.from builds it from JSON. getData rebuilds text payloads on each call
 * from rawData, piiList and metadata, and falls back to the stored data otherwise. Delivery, read
 * and read-receipt actions build a new use case per call, or call CoreClient, keyed on this
 * message's ids.
 */
package com.elvivik.socialcloud.sdk.model.chat.message

import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.api.chat.message.update.AmityCustomTextMessageUpdate
import com.elvivik.socialcloud.sdk.api.chat.message.update.AmityTextMessageUpdate
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.MarkMessageDeliveredUseCase
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.usecase.message.GetMessageDeliveredUsersUseCase
import com.syvavia.ekosdk.internal.usecase.message.GetMessageReadUsersUseCase
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.common.base.Objects
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import kotlin.ReplaceWith

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import org.amity.types.ObjectId
import org.joda.time.DateTime

import unnamed.AmityPII

/**
 * JsonObject is not Parcelable, so the nullable rawData and metadata fields are written and read
 * through JsonObjectParceler.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * uniqueId and messageId default to separate freshly generated ObjectId hex strings, so two
 * messages built with defaults never share ids. The generated equals covers every constructor
 * field, including the internal vars that can change after construction.
 */
data class AmityMessage(
    private val uniqueId: String = ObjectId.get().toHexString(),
    private val messageId: String = ObjectId.get().toHexString(),
    private val subChannelId: String = "",
    private val channelId: String = "",
    private val userId: String = "",
    private val parentId: String?,
    private val channelSegment: Int = 0,
    private val childrenNumber: Int = 0,
    private val editedAt: DateTime,
    private val isDeleted: Boolean = false,
    private val flagCount: Int = 0,
    private val tags: AmityTags = AmityTags(),
    internal var myReactions: List<String> = emptyList(),
    private val reactions: AmityReactionMap = AmityReactionMap(),
    private val reactionCount: Int = 0,
    internal var user: AmityUser? = null,
    private val type: DataType = DataType.CUSTOM,
    internal val rawData: JsonObject?,
    internal var data: Data? = null,
    private val syncState: String = State.SYNCED.stateName,
    private val createdAt: DateTime,
    private val updatedAt: DateTime,
    private val metadata: JsonObject?,
    internal var mentionees: List<AmityMentionee>,
    internal var isFlaggedByMe: Boolean = false,
    internal val path: String,
    internal var readCount: Int = 0,
    internal var deliveredCount: Int = 0,
    internal var piiList: List<AmityPII> = emptyList(),
): Parcelable, ReactorObject {

    // apiKey is the string the API uses for the message type, and enumOf matches on it.
    enum class DataType(val apiKey: String) {
        TEXT("text"),
        IMAGE("image"),
        FILE("file"),
        AUDIO("audio"),
        VIDEO("video"),
        CUSTOM("custom");

        companion object {
            /**
             * Linear search over the six keys; any unknown or new key such as "poll" falls back to
             * CUSTOM rather than failing.
             */
            fun enumOf(value: String): DataType = values().find {
                it.apiKey == value
            } ?: CUSTOM
        }
    }

    // stateName is the form stored in syncState; the state property converts it back through
    // enumOf.
    enum class State(val stateName: String) {
        /**
         * the message is created.
         */
        CREATED("created"),

        /**
         * the message is in a process of uploading data (such as image or video).
         */
        UPLOADING("uploading"),

        /**
         * the message is in a process of being sent to the server.
         */
        SYNCING("syncing"),

        /**
         * the message is successfully sent to the server.
         */
        SYNCED("synced"),

        /**
         * the message sent has failed.
         */
        FAILED("failed");

        companion object {
            /**
             * Returns the state whose name matches [value], or SYNCED when none matches.
             */
            fun enumOf(value: String): State = values().find { it.stateName == value } ?: SYNCED
        }
    }

    // Each subclass is a plain class, so equality and hashing come only from the hand-written
    // equals and hashCode below.
    @Parcelize
    sealed class Data : Parcelable {
        /**
         * mention holds metadata as a JSON string rather than a JsonObject, and redactedText
         * parses it back when needed.
         */
        @Parcelize
        class TEXT(
            internal val messageId: String,
            internal val text: String? = "",
            internal val piiList : List<AmityPII> = emptyList(),
            internal val mention : String? = null
        ) : Data() {

            fun getMessageId(): String = messageId

            /**
             * A null text reads as an empty string, so callers never see null.
             */
            fun getText() = text ?: ""

            /**
             * The stored mention string is parsed on every call and handed to PIIUtils with the
             * PII list, the requested categories and the replacement character. The defaults are
             * no categories and '*'.
             */
            fun redactedText(piiCategories : List<AmityPII.Category> = emptyList(), replaceChar: Char = '*') : String {
                val text = this.getText()
                val piiList = piiList
                val mention  = if (mention != null) {
                    EkoGson.get().fromJson(mention, JsonObject::class.java)
                } else null

                return PIIUtils.redactPIIFromText(text,piiList,mention,piiCategories,replaceChar)
            }

            /**
             * This function is deprecated, please use AmityChatClient.newMessageRepository().editMessage() instead
             */
            @Deprecated(
                message = "This function is deprecated, please use AmityChatClient.newMessageRepository().editMessage() instead",
                ReplaceWith("AmityChatClient.newMessageRepository().editMessage()", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"),
                level = DeprecationLevel.WARNING
            )
            fun edit(): AmityTextMessageUpdate.Builder {
                return AmityTextMessageUpdate.Builder(getMessageId())
            }

            /**
             * All four fields take part, so two TEXT payloads with the same text but different PII
             * lists or mention metadata are unequal. hashCode uses the same four fields to stay
             * consistent.
             */
            override fun equals(other: Any?): Boolean {
                return if (other != null && other is TEXT) {
                    Objects.equal(other.messageId, this.messageId) &&
                            Objects.equal(other.text, this.text) &&
                            Objects.equal(other.piiList,this.piiList) &&
                            Objects.equal(other.mention,this.mention)
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return Objects.hashCode(this.messageId, this.text,this.piiList,this.mention)
            }
        }

        @Parcelize
        class IMAGE(
            val messageId: String,
            val caption: String?,
            private val file: AmityFileInfo? = null
        ) : Data() {

            /**
             * The stored file is cast to AmityImage; a null file gives null.
             */
            fun getImage(): AmityImage? = file?.let { it as AmityImage }

            override fun equals(other: Any?): Boolean {
                return if (other != null && other is IMAGE) {
                    Objects.equal(other.messageId, this.messageId) &&
                            Objects.equal(other.caption, this.caption) &&
                            Objects.equal(other.file, this.file)
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return Objects.hashCode(this.messageId, this.caption, this.file)
            }
        }

        @Parcelize
        class FILE(
            val messageId: String,
            val caption: String?,
            private val file: AmityFileInfo? = null
        ) : Data() {

            /**
             * The stored file is cast to AmityFile; a null file gives null.
             */
            fun getFile(): AmityFile? = file?.let { it as AmityFile }

            override fun equals(other: Any?): Boolean {
                return if (other != null && other is FILE) {
                    Objects.equal(other.messageId, this.messageId) &&
                    Objects.equal(other.caption, this.caption) &&
                    Objects.equal(other.file, this.file)
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return Objects.hashCode(this.messageId, this.caption, this.file)
            }
        }

        @Parcelize
        class AUDIO(
            val messageId: String,
            private val file: AmityFileInfo? = null
        ) : Data() {
            /**
             * The stored file is cast to AmityAudio; a null file gives null.
             */
            fun getAudio(): AmityAudio? = file?.let { it as AmityAudio }

            override fun equals(other: Any?): Boolean {
                return if (other != null && other is AUDIO) {
                    Objects.equal(other.messageId, this.messageId) &&
                            Objects.equal(other.file, this.file)
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return Objects.hashCode(this.messageId, this.file)
            }
        }

        @Parcelize
        class VIDEO(
            val messageId: String,
            private val file: AmityFileInfo? = null,
            private val thumbnailImageFile: AmityImage? = null
        ) : Data() {
            /**
             * The stored file is cast to AmityVideo; a null file gives null.
             */
            fun getVideo(): AmityVideo? = file?.let { it as AmityVideo }

            fun getThumbnailImage(): AmityImage? = thumbnailImageFile

            /**
             * Only messageId and file are compared, so the thumbnail does not affect equality or
             * hashCode.
             */
            override fun equals(other: Any?): Boolean {
                return if (other != null && other is VIDEO) {
                    Objects.equal(other.messageId, this.messageId) &&
                            Objects.equal(other.file, this.file)
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return Objects.hashCode(this.messageId, this.file)
            }
        }

        @Parcelize
        @TypeParceler<JsonObject, JsonObjectParceler>()
        /**
         * The non-null JsonObject payload needs its own parceler, as on the outer class.
         */
        class CUSTOM(
            val messageId: String,
            private val data: JsonObject
        ) : Data() {
            fun getRawData(): JsonObject = data

            // Deserializes the raw JSON into the caller's class with the shared EkoGson instance.
            fun <T> getSerializedData(clazz: Class<T>): T? = EkoGson.get().fromJson(data, clazz)

            /**
             * This function is deprecated, please use AmityChatClient.newMessageRepository().editMessage() instead
             */
            @Deprecated(
                message = "This function is deprecated, please use AmityChatClient.newMessageRepository().editMessage() instead",
                ReplaceWith("AmityChatClient.newMessageRepository().editMessage()", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"),
                level = DeprecationLevel.WARNING
            )
            fun edit(): AmityCustomTextMessageUpdate.Builder {
                return AmityCustomTextMessageUpdate.Builder(messageId)
            }

            // Only the JSON payload is compared, so CUSTOM payloads of different messages with
            // identical JSON are equal and hash alike.
            override fun equals(other: Any?): Boolean {
                return if (other != null && other is CUSTOM) {
                    Objects.equal(other.data, this.data)
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return Objects.hashCode(this.data)
            }
        }

        companion object {
            /**
             * Picks the subclass from dataType. For example, IMAGE with {"caption":"hi"} yields
             * IMAGE(messageId, "hi", file), and a missing caption or text becomes "". TEXT built
             * here carries no PII list or mention, and CUSTOM keeps the whole JSON object.
             */
            internal fun from(
                messageId: String,
                dataType: DataType,
                data: JsonObject,
                file: AmityFileInfo?,
                thumbnailFile: AmityImage?
            ): Data {
                return when (dataType) {
                    DataType.TEXT -> TEXT(messageId, data["text"]?.asString ?: "")
                    DataType.IMAGE -> IMAGE(messageId, data["caption"]?.asString ?: "", file)
                    DataType.FILE -> FILE(messageId, data["caption"]?.asString ?: "", file)
                    DataType.AUDIO -> AUDIO(messageId, file)
                    DataType.VIDEO -> VIDEO(messageId, file, thumbnailFile)
                    DataType.CUSTOM -> CUSTOM(messageId, data)
                }
            }
            /**
             * Returns null only for a null object. A missing text becomes an empty string. The
             * metadata is kept as its JSON string, so the TEXT stays parcelable, and redactedText
             * parses it back.
             */
            internal fun from(data: JsonObject?, messageId: String, piiList: List<AmityPII> = emptyList(), metadata : JsonObject? = null): TEXT? {
                if (data == null){
                    return null
                }
                val text = data.get("text")?.asString ?: ""
                return TEXT(messageId, text,piiList,metadata?.toString())
            }
        }
    }

    // Exposes channelSegment, the same value markRead sends to CoreClient.
    val segment: Int
        get() = this.channelSegment

    val childCount: Int
        get() = this.childrenNumber

    val creatorId: String
        get() = this.userId

    val creator: AmityUser?
        get() = this.user

    val dataType: DataType
        get() = this.type

    val reactionMap: AmityReactionMap
        get() = this.reactions

    // Parsed from syncState on every read; an unrecognised string reads as SYNCED.
    val state: State
        get() = State.enumOf(this.syncState)

    fun getMessageId(): String = messageId

    fun getSubChannelId(): String = subChannelId

    fun getChannelId(): String = channelId

    fun getParentId(): String? = parentId

    fun getEditedAt(): DateTime = editedAt

    fun isDeleted(): Boolean = isDeleted

    fun getFlagCount(): Int = flagCount

    fun getTags(): AmityTags = tags

    fun getMyReactions(): List<String> = myReactions

    fun getReactionCount(): Int = reactionCount

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    fun isFlaggedByMe(): Boolean = isFlaggedByMe

    fun getMetadata(): JsonObject? = metadata

    fun getMentionees(): List<AmityMentionee> = mentionees

    fun getReadCount(): Int = readCount

    fun getDeliveredCount(): Int = deliveredCount

    // updatedAt and uniqueId satisfy ReactorObject. uniqueId is a separate field from messageId,
    // and each has its own default.
    override fun updatedAt(): DateTime {
        return this.updatedAt
    }

    override fun uniqueId(): String {
        return uniqueId
    }

    fun getData(): Data {
        // Text messages are rebuilt from the raw data so that PII and mention metadata are attached
        if(dataType == DataType.TEXT) {
            // The TEXT payload is rebuilt on every call, so later changes to piiList are reflected
            // without touching the stored data.
            val text = Data.from(rawData,messageId,piiList,metadata)
            // Only when rawData is null does the stored data apply. If that is also null, the !!
            // throws NullPointerException.
            return text ?: data!!
        }
        // Non-text messages require data to have been set. A null data throws here.
        return data!!
    }

    // Strictly after, so an editedAt equal to createdAt counts as not edited.
    fun isEdited(): Boolean {
        return editedAt.isAfter(createdAt)
    }

    // Goes through getData, so for text messages the list comes from the current piiList via the
    // rebuilt TEXT payload. Every other type yields an empty list.
    fun getPIIData(): List<AmityPII> {
        val data = getData()
        return if (data is Data.TEXT) {
            data.piiList
        } else {
            listOf()
        }
    }

    /**
     * Gets the message topic subscription.
     *
     * @return the message topic
     */
    fun subscription(): AmityTopicSubscription {
        // Wraps this whole message in a MESSAGE topic; the subscription object is created fresh on
        // each call.
        return AmityTopicSubscription(AmityTopic.MESSAGE(this))
    }

    fun markAsDelivered(): Completable {
        // Builds a new use case per call and passes both the sub-channel id and the message id.
        return MarkMessageDeliveredUseCase().execute(subChannelId, messageId)
    }

    fun getReadUsers(
        memberships: List<MessageReadMembershipFilter> = emptyList()
    ): Flowable<PagingData<AmityUser>> {
        // An empty filter list is the default. The paged user stream is keyed only on messageId.
        return GetMessageReadUsersUseCase()
            .execute(messageId, memberships)
    }

    fun getDeliveredUsers(
        memberships: List<MessageDeliveredMembershipFilter> = emptyList()
    ): Flowable<PagingData<AmityUser>> {
        // Mirrors getReadUsers, using the delivered-users use case and its own filter type.
        return GetMessageDeliveredUsersUseCase()
            .execute(messageId, memberships)
    }

    fun markRead() {
        // Marks read by sub-channel and segment, not by message id. It returns nothing, so callers
        // get no completion signal.
        CoreClient.markRead(subChannelId, channelSegment)
    }
}
