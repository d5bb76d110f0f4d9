/*
 * Builds an image post in the same way as the file creator, but the files are AmityImage values
 * and the data type is IMAGE. Target type, target id and images can only be set from inside the
 * module, while text, metadata and user mentions are public. build() hands every field, whether
 * set or still at its default, to the private constructor.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

class AmityImagePostCreator private constructor(
        targetType: String, targetId: String, override val text: String, override val files: List<AmityImage>,
        metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(targetType, targetId, metadata, mentionees) {

    /**
     * Only the data type is overridden here, so the other data hooks keep their AmityPostCreator
     * behaviour.
     */
    override fun getPostDataType(): AmityPost.DataType =
        AmityPost.DataType.IMAGE

    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var files: List<AmityImage> = mutableListOf()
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
         * The images are stored in the files field. toList() builds a new list from the vararg
         * array, and each call replaces the images from any earlier call instead of adding to
         * them.
         */
        @JvmSynthetic
        internal fun images(vararg files: AmityImage): Builder {
            this.files = files.toList()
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
         * No field is checked here. A target type, target id or image list that was never set is
         * passed on with its empty default.
         */
        fun build(): AmityImagePostCreator =
            AmityImagePostCreator(targetType, targetId, text, files, metadata, mentionees)

    }

}
