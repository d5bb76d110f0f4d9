/*
 * Chooses the kind of message to create for a fixed sub-channel and parent ID. Each method returns
 * the matching creator Builder, already seeded with both IDs and with the content that kind
 * requires (text, attachment or data). The caller can extend it with the public setters before
 * calling build(). Because the seeding setters are internal, this class is how code outside the
 * module reaches them.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import android.net.Uri
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.google.gson.JsonObject

class AmityMessageCreationType(
    private val subChannelId: String,
    private val parentId: String?
) {

    fun text(text: String): AmityTextMessageCreator.Builder {
        return AmityTextMessageCreator.Builder()
            .subChannelId(subChannelId)
            .parentId(parentId)
            .text(text)
    }

    /**
     * Each Uri overload wraps the Uri in AmityMessageAttachment.URL and delegates to the
     * attachment overload, so both paths yield the same builder state.
     */
    fun file(uri: Uri): AmityFileMessageCreator.Builder {
        return file(
            AmityMessageAttachment.URL(uri)
        )
    }

    fun file(attachment: AmityMessageAttachment): AmityFileMessageCreator.Builder {
        return AmityFileMessageCreator.Builder()
            .subChannelId(subChannelId)
            .parentId(parentId)
            .attachment(attachment)
    }

    fun image(uri: Uri): AmityImageMessageCreator.Builder {
        return image(
            AmityMessageAttachment.URL(uri)
        )
    }

    fun image(attachment: AmityMessageAttachment): AmityImageMessageCreator.Builder {
        return AmityImageMessageCreator.Builder()
            .subChannelId(subChannelId)
            .parentId(parentId)
            .attachment(attachment)
    }

    fun audio(uri: Uri): AmityAudioMessageCreator.Builder {
        return audio(
            AmityMessageAttachment.URL(uri)
        )
    }

    fun audio(attachment: AmityMessageAttachment): AmityAudioMessageCreator.Builder {
        return AmityAudioMessageCreator.Builder()
            .subChannelId(subChannelId)
            .parentId(parentId)
            .attachment(attachment)
    }

    fun video(uri: Uri): AmityVideoMessageCreator.Builder {
        return video(
            AmityMessageAttachment.URL(uri)
        )
    }

    fun video(attachment: AmityMessageAttachment): AmityVideoMessageCreator.Builder {
        return AmityVideoMessageCreator.Builder()
            .subChannelId(subChannelId)
            .parentId(parentId)
            .attachment(attachment)
    }

    /**
     * Sets data, the one field the custom builder requires besides the sub-channel ID.
     */
    fun custom(data: JsonObject): AmityCustomMessageCreator.Builder {
        return AmityCustomMessageCreator.Builder()
            .subChannelId(subChannelId)
            .parentId(parentId)
            .data(data)
    }
}
