package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.syvavia.ekosdk.internal.usecase.post.CreatePostV4UseCase
import com.google.common.collect.FluentIterable
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * targetType, targetId, metadata and mentionees are handed unchanged to CreatePostV4UseCase by
 * post().
 */
abstract class AmityPostCreator(
    private val targetType: String,
    private val targetId: String,
    private val metadata: JsonObject? = null,
    private val mentionees: List<AmityMentioneeTarget>? = null
) {

    internal abstract fun getPostDataType(): AmityPost.DataType
    internal abstract val text: String

    /**
     * Check if this post data type is considered as `CUSTOM` type or not.
     */
    open fun isCustomDataType(): Boolean = false

    /**
     * List of files to attach to this type of post.
     */
    open val files: List<AmityFileInfo>?
        get() = null

    /**
     * Create a post to the target.
     *
     * @return a post model.
     */
    fun post(): Single<AmityPost> {
        // A data type is sent only for custom types. Built-in types send null, because
        // isCustomDataType() defaults to false.
        return CreatePostV4UseCase().execute(
            targetType = targetType,
            targetId = targetId,
            data = composeData(),
            dataType = if (isCustomDataType()) getPostDataType() else null,
            attachments = getAttachments(),
            metadata = metadata,
            mentionees = mentionees
        )
    }

    /**
     * Compose post's data.
     *
     * @return a JsonObject data. Data format depends on the type of post.
     */
    open fun composeData(): JsonObject {
        // The default data holds only the text under TEXT_DATA_KEY. An empty text still writes the
        // key, with "" as its value.
        val jsonObject = JsonObject()
        jsonObject.addProperty(TEXT_DATA_KEY, text)
        return jsonObject
    }

    /**
     * Get attachments for the post's files, if this type of post takes attachments.
     */
    private fun getAttachments(): List<AmityPostAttachment>? {
        // Returns null, not an empty list, when there are no files, the list is empty, or this
        // data type's apiKey is not an attachment type.
        val updateAttachments = files?.takeIf {
            it.isNotEmpty() && AmityPost.DataType.isAttachmentType(getPostDataType().apiKey)
        }?.run {
            FluentIterable.from(this)
                .transform {
                    // Every attachment carries this post's data type apiKey. For example, two
                    // videos give two attachments, both with VIDEO's key.
                    AmityPostAttachment(it!!.fileId, getPostDataType().apiKey)
                }.toList()
        }
        return updateAttachments
    }
}
