/*
 * Collects the changes for one post and sends them as a single edit. Builder setters store values,
 * and each attachments overload turns files into AmityPostAttachment entries tagged with a type
 * key. build copies the values into AmityPostUpdate, whose apply puts text and title into a JSON
 * payload. It then passes that payload, together with metadata, mentions, attachments and
 * hashtags, to PostEditUseCase, and any field never set stays null.
 */
package com.elvivik.socialcloud.sdk.api.social.post.update

import com.elvivik.socialcloud.sdk.model.core.file.AmityAttachment
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.domain.post.update.PostEditUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

class AmityPostUpdate(
    private val postId: String,
    private val title: String?,
    private val text: String?,
    private val metadata: JsonObject?,
    private val mentionees: List<String>?,
    private val attachments: List<AmityPostAttachment>?,
    private val hashtags: List<String>?,
) {

    /**
     * Only non-null fields become properties, so a text-only update gives {"text": ...} with no
     * title key, and with neither set the payload is an empty object.
     */
    private fun getData(): JsonObject = JsonObject().apply {
        text?.let {
            addProperty("text", it)
        }
        title?.let {
            addProperty("title", it)
        }
    }

    /**
     * Creates a new PostEditUseCase on each call and rebuilds the payload from the constructor
     * values.
     */
    fun apply(): Completable =
        PostEditUseCase().execute(postId, getData(), metadata, mentionees, attachments, hashtags)


    /**
     * Each setter returns the builder through apply so calls can be chained, while postId is fixed
     * when the builder is created.
     */
    class Builder(private val postId: String) {
        private var text: String? = null
        private var title: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<String>? = null
        private var attachments: List<AmityPostAttachment>? = null
        private var hashtags: List<String>? = null

        fun text(text: String) = apply { this.text = text }

        fun title(title: String) = apply { this.title = title }

        // Every attachments overload replaces the list from an earlier call rather than adding to
        // it, and a call with no arguments leaves an empty list instead of null.
        fun attachments(vararg attachments: AmityVideo) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.VIDEO.apiKey)
            }
        }
        fun attachments(vararg attachments: AmityImage) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.IMAGE.apiKey)
            }
        }
        fun attachments(vararg attachments: AmityFile) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.FILE.apiKey)
            }
        }
        fun attachments(vararg attachments: AmityAudio) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.AUDIO.apiKey)
            }
        }
        // The type key comes from each file's own rawFile type, so mixed kinds can go in one call;
        // an AmityAttachment that is not an AmityFileInfo throws ClassCastException here.
        fun attachments(vararg attachments: AmityAttachment) = apply {
            this.attachments = attachments.map {
                val attachment = it as AmityFileInfo
                AmityPostAttachment(attachment.fileId, attachment.rawFile.fileType.apiKey)
            }
        }

        // Each List overload needs a distinct JVM name because all List parameters erase to the
        // same JVM type and would otherwise clash.
        @JvmName("attachmentList")
        fun attachments(attachments: List<AmityAttachment>) = apply {
            this.attachments = attachments.map {
                // After this cast succeeds, Kotlin smart-casts it to AmityFileInfo for the rest of
                // the lambda.
                it as AmityFileInfo
                AmityPostAttachment(it.fileId, it.rawFile.fileType.apiKey)
            }
        }

        @JvmName("images")
        fun attachments(attachments: List<AmityImage>) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.IMAGE.apiKey)
            }
        }

        @JvmName("videos")
        fun attachments(attachments: List<AmityVideo>) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.VIDEO.apiKey)
            }
        }

        @JvmName("audios")
        fun attachments(attachments: List<AmityAudio>) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.AUDIO.apiKey)
            }
        }

        @JvmName("files")
        fun attachments(attachments: List<AmityFile>) = apply {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.FILE.apiKey)
            }
        }

        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

        fun mentionUsers(userIds: List<String>) = apply { this.mentionees = userIds }

        fun hashtags(hashtags: List<String>) = apply { this.hashtags = hashtags }

        // Passes the builder's current values to a new AmityPostUpdate, so calling build again
        // after more setters gives a separate update.
        fun build(): AmityPostUpdate = AmityPostUpdate(postId, title, text, metadata, mentionees, attachments, hashtags)
    }
}
