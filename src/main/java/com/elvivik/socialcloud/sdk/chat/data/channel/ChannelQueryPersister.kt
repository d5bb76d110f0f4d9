/*
 * Writes one channel response to the local store as a single Completable. Each save is its own
 * Completable, joined with andThen. As a result, nothing is written until subscription, the steps
 * run strictly one after another, and an error in any step skips every later step. Writes that
 * already finished stay in place.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewLocalDataStore
import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.ResolveChannelUnreadInfoUseCase
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a channel response: files and users first, then the channels, the memberships that join
 * them, and the message previews joined with their sub-channel info; then the channels' unread info
 * is queued to be resolved.
 */
internal class ChannelQueryPersister : QueryPersister<ChannelQueryDto>() {

    /**
     * The unread step runs last, with the ids of every channel in the response, and only after
     * every save has completed.
     */
    override fun persist(dto: ChannelQueryDto): Completable {
        // The same user payload list feeds both the user rows and their flag rows.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.fileDtoList))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.userDtoList)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.userDtoList)))
            .andThen(ChannelLocalDataStore().saveChannels(ChannelEntityMapper().map(dto.channelDtoList)))
            .andThen(
                ChannelMembershipLocalDataStore().saveChannelMemberships(
                    ChannelMembershipEntityMapper().map(dto.channelMembershipDtoList)
                )
            )
            .andThen(Completable.defer {
                // Deferred so the preview mapping runs only after the earlier saves finish. If the
                // mapping throws, the error ends the chain instead of being thrown while the chain
                // is built.
                val mapper = MessagePreviewEntityMapper()
                // Both lists are first converted to intermediate models, then each preview is
                // joined with its sub-channel info before the result is mapped to entities.
                val previews = mapper.mapSubChannelInfoToMessagePreview(
                    dto.messagePreviewDtoList.map { mapper.toMesssagePreview(it) },
                    dto.subChannelInfoDtoList.map { mapper.toSubChannelInfo(it) }
                )
                MessagePreviewLocalDataStore().saveMessagePreviews(mapper.map(previews))
            })
            .andThen(Completable.fromAction { ResolveChannelUnreadInfoUseCase().execute(dto.channelDtoList.map { it.channelId }) })
    }
}
