package com.elvivik.socialcloud.sdk.api.chat.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityAudioMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityCustomMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityFileMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityImageMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityMessageCreationTarget
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityTextMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityVideoMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuery
import com.elvivik.socialcloud.sdk.api.chat.message.update.AmityCustomTextMessageUpdate
import com.elvivik.socialcloud.sdk.api.chat.message.update.AmityTextMessageUpdate
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.syvavia.ekosdk.internal.usecase.message.FlagMessageUseCase
import com.syvavia.ekosdk.internal.usecase.message.MessageDeleteUseCase
import com.syvavia.ekosdk.internal.usecase.message.MessageLiveObjectUseCase
import com.syvavia.ekosdk.internal.usecase.message.UnFlagMessageUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlin.ReplaceWith

/**
 * Holds no fields. Each method builds a fresh use case or builder, so instances are
 * interchangeable and need not be shared.
 */
class AmityMessageRepository {

    /**
     * Gets messages from the specified sub-channel.
     *
     * @param subChannelId The ID of sub-channel to get messages from.
     */
    fun getMessages(subChannelId: String): AmityMessageQuery.Builder {
        return AmityMessageQuery.Builder(subChannelId)
    }

    /**
     * Gets a message specified by the message ID.
     *
     * @param messageId The ID of the message to get.
     */
    fun getMessage(messageId: String): Flowable<AmityMessage> {
        // Each call creates a new use case and returns a new Flowable for this message id.
        return MessageLiveObjectUseCase().execute(messageId)
    }

    /**
     * Creates a text message.
     *
     * @param subChannelId The ID of a sub-channel to create a message in.
     * @param text The text of a message to create.
     */
    fun createTextMessage(subChannelId: String, text: String): AmityTextMessageCreator.Builder {
        // Every create method starts from a target bound to the sub-channel and then picks the
        // message type. It returns a builder, and this call itself runs no use case.
        return AmityMessageCreationTarget.Builder(subChannelId).with().text(text)
    }

    /**
     * Creates an image message.
     *
     * @param subChannelId The ID of a sub-channel to create a message in.
     * @param imageUri The file path image of a message to create.
     */
    @Deprecated("This function is deprecated, please use AmityChatClient.newMessageRepository().createImageMessage(subChannelId: String, attachment: AmityMessageAttachment) instead",
        ReplaceWith("AmityChatClient.newMessageRepository().createImageMessage(subChannelId: String, attachment: AmityMessageAttachment)", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"))
    /**
     * Wraps the Uri in AmityMessageAttachment.URL and takes the same path as the attachment
     * overload below. This keeps both overloads building identical creators.
     */
    fun createImageMessage(subChannelId: String, imageUri: Uri): AmityImageMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .image(AmityMessageAttachment.URL(imageUri))
    }

    /**
     * This overload accepts any AmityMessageAttachment and hands it on unchanged. The deprecated
     * Uri overload routes here in effect.
     */
    fun createImageMessage(subChannelId: String, attachment: AmityMessageAttachment): AmityImageMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .image(attachment)
    }

    /**
     * Creates a file message.
     *
     * @param subChannelId The ID of a sub-channel to create a message in.
     * @param fileUri The file path of a message to create.
     */
    @Deprecated("This function is deprecated, please use AmityChatClient.newMessageRepository().createFileMessage(subChannelId: String, attachment: AmityMessageAttachment) instead",
        ReplaceWith("AmityChatClient.newMessageRepository().createFileMessage(subChannelId: String, attachment: AmityMessageAttachment)", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"))
    /**
     * Same Uri-to-URL wrapping as createImageMessage, here for a file message.
     */
    fun createFileMessage(subChannelId: String, fileUri: Uri): AmityFileMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .file(AmityMessageAttachment.URL(fileUri))
    }

    fun createFileMessage(subChannelId: String, attachment: AmityMessageAttachment): AmityFileMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .file(attachment)
    }

    /**
     * Creates a video message.
     *
     * @param subChannelId The ID of a sub-channel to create a message in.
     * @param videoUri The file path of a message to create.
     */
    @Deprecated("This function is deprecated, please use AmityChatClient.newMessageRepository().createVideoMessage(subChannelId: String, attachment: AmityMessageAttachment) instead",
        ReplaceWith("AmityChatClient.newMessageRepository().createVideoMessage(subChannelId: String, attachment: AmityMessageAttachment)", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"))
    /**
     * Same Uri-to-URL wrapping as createImageMessage, here for a video message.
     */
    fun createVideoMessage(subChannelId: String, videoUri: Uri): AmityVideoMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .video(AmityMessageAttachment.URL(videoUri))
    }

    fun createVideoMessage(subChannelId: String, attachment: AmityMessageAttachment): AmityVideoMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .video(attachment)
    }

    /**
     * Creates a audio message.
     *
     * @param subChannelId The ID of a sub-channel to create a message in.
     * @param audioUri The file path of a message to create.
     */
    @Deprecated("This function is deprecated, please use AmityChatClient.newMessageRepository().createAudioMessage(subChannelId: String, attachment: AmityMessageAttachment) instead",
        ReplaceWith("AmityChatClient.newMessageRepository().createAudioMessage(subChannelId: String, attachment: AmityMessageAttachment)", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"))
    /**
     * Same Uri-to-URL wrapping as createImageMessage, here for an audio message.
     */
    fun createAudioMessage(subChannelId: String, audioUri: Uri): AmityAudioMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .audio(AmityMessageAttachment.URL(audioUri))
    }

    fun createAudioMessage(subChannelId: String, attachment: AmityMessageAttachment): AmityAudioMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with()
            .audio(attachment)
    }

    /**
     * Creates a custom message.
     *
     * @param subChannelId The ID of a subChannel to create a message in.
     * @param data The data of a message to create. [AmityMessage]
     */
    fun createCustomMessage(subChannelId: String, data: JsonObject): AmityCustomMessageCreator.Builder {
        return AmityMessageCreationTarget.Builder(subChannelId).with().custom(data)
    }

    /**
     * Only the message id is bound here. The new content is supplied on the returned builder.
     */
    fun editTextMessage(messageId: String): AmityTextMessageUpdate.Builder {
        return AmityTextMessageUpdate.Builder(messageId)
    }

    /**
     * Same as editTextMessage, but returns the custom-message update builder.
     */
    fun editCustomMessage(messageId: String): AmityCustomTextMessageUpdate.Builder {
        return AmityCustomTextMessageUpdate.Builder(messageId)
    }

    /**
     * Soft delete a message specified by the message ID.
     *
     * @param messageId The ID of the message to delete.
     */
    fun softDeleteMessage(messageId: String): Completable {
        return MessageDeleteUseCase().execute(messageId)
    }

    @Deprecated("This function is deprecated, please use AmityChatClient.newMessageRepository().flagMessage(messageId: String, reason: AmityContentFlagReason) instead",
        ReplaceWith("AmityChatClient.newMessageRepository().flagMessage(messageId: String, reason: AmityContentFlagReason)", "com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository"))
    fun flagMessage(messageId: String): Completable {
        // Kept for older callers. It sends an Others reason with empty text, so the flag carries
        // no explanation.
        return flagMessage(messageId, AmityContentFlagReason.Others(""))
    }

    /**
     * The reason is passed through unchanged, so callers choose the flag reason here.
     */
    fun flagMessage(messageId: String, reason: AmityContentFlagReason): Completable {
        return FlagMessageUseCase().execute(messageId, reason)
    }

    fun unflagMessage(messageId: String): Completable {
        // Takes only the message id, with no reason, unlike flagMessage.
        return UnFlagMessageUseCase().execute(messageId)
    }

    /**
     * Delete all failed messages from the local database
     */
    fun deleteFailedMessages(): Completable {
        // Creates a new MessageRepository for each call. Per the doc above, only locally stored
        // failed messages are affected.
        return MessageRepository().deleteFailedMessages()
    }
}
