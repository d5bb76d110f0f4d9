/*
 * Collects the settings for a file post and passes them to AmityPostCreator with the FILE data
 * type. Builder fields start empty or null. Code in the module sets the target type, target id and
 * files through internal setters, while outside callers may add text, metadata and mentioned users
 * before calling build().
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

class AmityFilePostCreator private constructor(
    targetType: String, targetId: String, override val text: String, override val files: List<AmityFile>,
    metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(targetType, targetId, metadata, mentionees) {

    /**
     * This class overrides only the data type. It leaves isCustomDataType and composeData to
     * AmityPostCreator, unlike the live stream and poll creators.
     */
    override fun getPostDataType(): AmityPost.DataType =
        AmityPost.DataType.FILE

    /**
     * Builder
     *
     * Builder for creating a [AmityFilePostCreator]
     */
    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var files: List<AmityFile> = mutableListOf()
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

        @JvmSynthetic
        internal fun files(vararg files: AmityFile): Builder {
            this.files = files.toList()
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        /**
         * Replaces any earlier mentions with a single USER target, so a second call keeps only its
         * own ids. An empty list still produces one target that holds no ids.
         */
        fun mentionUsers(userIds: List<String>): Builder {
            this.mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
            return this
        }

        fun build(): AmityFilePostCreator =
            AmityFilePostCreator(targetType, targetId, text, files, metadata, mentionees)

    }

}
