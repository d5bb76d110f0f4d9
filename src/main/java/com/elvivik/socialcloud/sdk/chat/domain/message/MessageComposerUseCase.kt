package com.elvivik.socialcloud.sdk.chat.domain.message

import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.AudioGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.FileGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.VideoGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.EkoLocalFlag
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Resolves a message's linked ids into full objects, changing the given message in place.
 */
internal class MessageComposerUseCase : ComposerUseCase() {

    fun execute(message: AmityMessage): AmityMessage {
        addCreator(message)
        addData(message)
        addMyReactions(message)
        addMyFlag(message)
        addMentionees(message)
        addMarkerCounts(message)
        return message
    }

    private fun addCreator(message: AmityMessage) {
        message.user = UserGetUseCase().execute(message.creatorId)
    }

    /**
     * Attachment messages carry their file id in the raw data; a local message still uploading
     * carries its own message id there, which is the id its local file record is stored under.
     */
    private fun addData(message: AmityMessage) {
        val rawData = message.rawData ?: JsonObject()
        val fileId = rawData.getString("fileId")
        val file: AmityFileInfo? = fileId?.let {
            when (message.dataType) {
                AmityMessage.DataType.IMAGE -> ImageGetUseCase().execute(it)
                AmityMessage.DataType.FILE -> FileGetUseCase().execute(it)
                AmityMessage.DataType.AUDIO -> AudioGetUseCase().execute(it)
                AmityMessage.DataType.VIDEO -> VideoGetUseCase().execute(it)
                else -> null
            }
        }
        val thumbnail = if (message.dataType == AmityMessage.DataType.VIDEO) {
            rawData.getString("thumbnailFileId")?.let { ImageGetUseCase().execute(it) }
        } else {
            null
        }
        message.data = AmityMessage.Data.from(message.getMessageId(), message.dataType, rawData, file, thumbnail)
    }

    private fun addMyReactions(message: AmityMessage) {
        message.myReactions = MyReactionsGetUseCase().execute(AmityReactionReferenceType.MESSAGE, message.getMessageId())
    }

    /**
     * The remote flag only hints that the user may have flagged the message. The stored local
     * answer counts while it belongs to the current remote flag; otherwise the server is asked in
     * the background (at most once per check interval) and the hint is returned meanwhile.
     */
    private fun addMyFlag(message: AmityMessage) {
        val messageId = message.getMessageId()
        val messageFlag = MessageFlagLocalDataStore().getFlag(messageId)
        val remoteFlag = messageFlag?.flag
        val localFlag = messageFlag?.localFlag
        message.isFlaggedByMe = if (remoteFlag == null || !remoteFlag.mightFlaggedByMe()) {
            false
        } else {
            if (localFlag != null && localFlag.syncedUpHash == remoteFlag.hash) {
                localFlag.isFlaggedByMe
            } else {
                if (remoteFlag.expired(messageId)) {
                    MessageRepository().isFlaggedByMe(messageId)
                        .flatMapCompletable { isFlaggedByMe ->
                            MessageFlagLocalDataStore().updateLocalFlag(
                                messageId,
                                EkoLocalFlag(isFlaggedByMe, remoteFlag.hash)
                            )
                        }
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                true
            }
        }
    }

    private fun addMentionees(message: AmityMessage) {
        message.mentionees = message.mentionees.map { mentionee ->
            if (mentionee is AmityMentionee.USER) {
                mentionee.user = UserGetUseCase().execute(mentionee.getUserId())
            }
            mentionee
        }
    }

    /**
     * Counts are stored only for the current user's own messages; any other message reads 0.
     */
    private fun addMarkerCounts(message: AmityMessage) {
        val repository = MessageMarkerRepository()
        message.readCount = repository.getReadCount(message.getMessageId())
        message.deliveredCount = repository.getDeliveredCount(message.getMessageId())
    }

    private fun JsonObject.getString(key: String): String? {
        val element = get(key)
        return if (element == null || element.isJsonNull || !element.isJsonPrimitive) null else element.asString
    }
}
