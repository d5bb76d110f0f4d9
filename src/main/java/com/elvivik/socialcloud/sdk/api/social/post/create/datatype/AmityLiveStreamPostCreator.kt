/*
 * Creates live stream posts whose data holds the post text and a stream id. It overrides the data
 * type, reports a custom data type and builds its own JSON body in composeData, which the poll
 * creator also does. Callers set the stream id publicly, while the target type and target id can
 * only be set from inside the module.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

/**
 * The JSON key under which composeData stores the stream id.
 */
private const val STREAM_DATA_KEY = "streamId"

class AmityLiveStreamPostCreator private constructor(
    targetType: String,
    targetId: String,
    override val text: String,
    private val streamId: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(targetType, targetId, metadata, mentionees) {

    override fun getPostDataType(): AmityPost.DataType =
        AmityPost.DataType.LIVE_STREAM

    /**
     * Reports a custom data type to AmityPostCreator and goes together with the composeData
     * override below.
     */
    override fun isCustomDataType(): Boolean =
        true

    /**
     * For example, text "Live now" and streamId "s1" give {"text":"Live now","streamId":"s1"}. A
     * stream id that was never set is written as an empty string, and metadata and mentionees are
     * not part of this object.
     */
    override fun composeData(): JsonObject {
        return JsonObject().apply {
            addProperty("text", text)
            addProperty(STREAM_DATA_KEY, streamId)
        }
    }

    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var streamId: String = ""
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null


        @JvmSynthetic
        internal fun targetType(targetType: String): Builder {
            this.targetType = targetType
            return this
        }

        @JvmSynthetic
        internal fun targetId(targetId: String): Builder {
            this.targetId = targetId
            return this
        }

        fun text(text: String): Builder {
            this.text = text
            return this
        }

        /**
         * Unlike the target setters, this setter is public, so the caller is responsible for
         * supplying the stream id.
         */
        fun streamId(streamId: String): Builder {
            this.streamId = streamId
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun mentionUsers(userIds: List<String>): Builder {
            this.mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
            return this
        }

        /**
         * Nothing is checked before construction, so a missing stream id only shows up in the
         * composed data.
         */
        fun build(): AmityLiveStreamPostCreator =
            AmityLiveStreamPostCreator(targetType, targetId, text, streamId, metadata, mentionees)
    }
}
