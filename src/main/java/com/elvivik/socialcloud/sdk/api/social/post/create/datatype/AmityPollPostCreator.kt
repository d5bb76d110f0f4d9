/*
 * Creates poll posts whose data pairs the post text with the id of an existing poll. Like the live
 * stream creator, it overrides the data type, reports a custom data type and builds its JSON body
 * itself. Here, however, the poll id, target type and target id are all set through internal
 * setters, so only code inside the module can link the poll.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

/**
 * The JSON key under which composeData stores the poll id.
 */
private const val POLL_ID_KEY = "pollId"

class AmityPollPostCreator private constructor(
    targetType: String,
    targetId: String,
    override val text: String,
    private val pollId: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(targetType, targetId, metadata, mentionees) {

    override fun getPostDataType(): AmityPost.DataType =
        AmityPost.DataType.POLL

    /**
     * Reports a custom data type to AmityPostCreator and goes together with composeData below.
     */
    override fun isCustomDataType(): Boolean =
        true

    /**
     * For example, text "Vote!" and pollId "p7" give {"text":"Vote!","pollId":"p7"}. A poll id
     * that was never set is written as an empty string.
     */
    override fun composeData(): JsonObject {
        return JsonObject().apply {
            addProperty("text", text)
            addProperty(POLL_ID_KEY, pollId)
        }
    }

    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var pollId: String = ""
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
         * Unlike streamId in the live stream builder, this setter is internal and synthetic, so
         * outside callers cannot attach a poll id themselves.
         */
        @JvmSynthetic
        internal fun pollId(pollId: String): Builder {
            this.pollId = pollId
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        /**
         * Replaces any earlier mention list with a single USER target that holds these ids.
         */
        fun mentionUsers(userIds: List<String>): Builder {
            this.mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
            return this
        }

        fun build(): AmityPollPostCreator =
            AmityPollPostCreator(targetType, targetId, text, pollId, metadata, mentionees)
    }

}
