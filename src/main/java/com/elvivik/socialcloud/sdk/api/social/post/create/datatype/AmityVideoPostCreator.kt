/*
 * Builds a video post. AmityPostCreationDataType.video() gives the builder its target and videos,
 * and build() passes them to AmityPostCreator. There, files exposes the videos, so
 * getAttachments() can turn each one into an attachment with VIDEO's apiKey. That happens only
 * when the list is non-empty and isAttachmentType accepts that key.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

class AmityVideoPostCreator private constructor(
    targetType: String,
    targetId: String,
    override val text: String,
    private val videos: List<AmityVideo>,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(targetType, targetId, metadata, mentionees) {

    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.VIDEO

    /**
     * getAttachments() reads each item's fileId and pairs it with VIDEO's apiKey.
     */
    override val files: List<AmityVideo>
        get() = videos

    class Builder {

        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        /**
         * If videos() is never called, files stays empty and getAttachments() returns null.
         */
        private var videos: List<AmityVideo> = mutableListOf()
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        internal fun targetType(targetType: String): Builder = apply { this.targetType = targetType }

        internal fun targetId(targetId: String): Builder = apply { this.targetId = targetId }

        fun text(text: String): Builder = apply { this.text = text }

        /**
         * asList() wraps the vararg array without copying it.
         */
        internal fun videos(vararg videos: AmityVideo): Builder = apply { this.videos = videos.asList() }

        fun metadata(metadata: JsonObject): Builder = apply {
            this.metadata = metadata
        }

        /**
         * Each call replaces any earlier mentionees; only the last list of user ids is kept.
         */
        fun mentionUsers(userIds: List<String>): Builder = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build(): AmityVideoPostCreator =
            AmityVideoPostCreator(targetType, targetId, text, videos, metadata, mentionees)
    }
}
