/*
 * Saves a sub-channel response into local storage as one Completable chain. Each andThen starts
 * the next store's write only after the previous one completes. An error in any step ends the
 * chain, and the data of the later steps is then not saved. Message flags are written before the
 * messages that they belong to.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.elvivik.socialcloud.sdk.chat.data.message.MessageEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewLocalDataStore
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a sub-channel response: files, users, the sub-channels, their latest messages and their
 * message previews, each step after the previous one.
 */
internal class SubChannelQueryPersister : QueryPersister<SubChannelListDto>() {

    override fun persist(dto: SubChannelListDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(SubChannelLocalDataStore().saveSubChannels(SubChannelEntityMapper().map(dto.subChannels)))
            .andThen(MessageFlagLocalDataStore().saveFlags(MessageFlagEntityMapper().map(dto.messages)))
            .andThen(MessageLocalDataStore().saveMessages(MessageEntityMapper().map(dto.messages)))
            .andThen(Completable.defer {
                // The mappers in the steps above run as soon as persist is called. defer instead
                // puts off building the previews until the earlier writes have completed.
                val mapper = MessagePreviewEntityMapper()
                // The response's message previews are combined with information about the
                // sub-channels. Sub-channels that toSubChannelInfo turns into null take no part.
                val previews = mapper.mapSubChannelInfoToMessagePreview(
                    dto.messagePreviews.map { mapper.toMesssagePreview(it) },
                    dto.subChannels.mapNotNull { mapper.toSubChannelInfo(it) }
                )
                MessagePreviewLocalDataStore().saveMessagePreviews(mapper.map(previews))
            })
    }
}
