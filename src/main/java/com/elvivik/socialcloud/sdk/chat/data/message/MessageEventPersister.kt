/*
 * Writes a message query payload to the local stores, then updates the state that depends on those
 * messages. `persist` chains each step with `andThen`, so a step is subscribed only after the
 * previous one completes. An error ends the chain, skips the remaining steps and is what the
 * returned Completable emits. The private helpers fan out over the payload's messages with
 * `flatMapCompletable`, which merges the inner Completables without a concurrency limit. Each
 * store, mapper and repository is created anew per call, so this class keeps no state of its own.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.reader.ChannelReaderRepository
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelLocalDataStore
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class MessageEventPersister : QueryPersister<MessageQueryDto>() {
    override fun persist(dto: MessageQueryDto): Completable {
        // Files, users and user flags are saved before the messages and message flags. The reader,
        // reaction and last-activity updates run last. With an empty payload, each helper finishes
        // at once because it iterates an empty list or set.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(MessageLocalDataStore().saveMessages(MessageEntityMapper().map(dto.messages)))
            .andThen(
                MessageFlagLocalDataStore().saveFlags(
                    MessageFlagEntityMapper().map(dto.messages)
                )
            )
            .andThen(updateLastMentionedSegment(dto.messages))
            .andThen(persistReactor(dto.messages, dto.users))
            .andThen(updateChannelLastActivity(dto.messages))
            .andThen(updateSubChannelLastActivity(dto.messages))
    }

    /**
     * Updates the last mentioned segment of each message's channel and sub-channel. The returned
     * Completable completes once every per-message update has completed, and fails on the first
     * error.
     */
    private fun updateLastMentionedSegment(messages: List<EkoMessageDto>): Completable {
        return Flowable.fromIterable(messages)
            .flatMapCompletable {
                // The arguments are the channel id, the sub-channel id, the mention list and the
                // message segment. A message whose mentionees are null passes an empty list
                // instead.
                ChannelReaderRepository().updateLastMentionedSegment(
                    it.channelId,
                    it.subChannelId,
                    if (it.mentionees != null) {
                        // Copies each mentionee's type and user public ids into a new
                        // EkoMentioneesDto.
                        it.mentionees!!.map { mentionee ->
                            EkoMentioneesDto(
                                mentionee.type,
                                mentionee.userPublicIds
                            )
                        }
                    } else emptyList()
                    ,
                    it.segment
                )
            }
    }

    /**
     * Applies only the latest reaction carried by each message to the local reaction store, keyed
     * to that message. The reacting user's display name is looked up in the payload's users.
     */
    private fun persistReactor(messages: List<EkoMessageDto>, users: List<EkoUserDto>): Completable {
        return Flowable.fromIterable(messages)
            .flatMapCompletable { message ->
                Single.fromCallable {
                    // The null check runs when the chain is subscribed, not when it is built.
                    message.latestReaction != null
                }
                    .flatMapCompletable { hasReactor ->
                        if (hasReactor) {
                            val reactor = message.latestReaction
                            // `user` is null when no payload user has the reactor's id, and then
                            // the reaction is saved without a display name.
                            val user = users.find { it.userId == reactor.userId }
                            // "add" saves the reaction with its id and timestamps. "remove"
                            // deletes the entry matching the message, reaction name and user. Any
                            // other event name completes without changing anything.
                            when (reactor.eventName) {
                                "add" -> ReactionLocalDataStore().addReaction(
                                    reactor.reactionId,
                                    AmityReactionReferenceType.MESSAGE,
                                    message.messageId,
                                    reactor.reactionName,
                                    reactor.userId,
                                    user?.displayName,
                                    reactor.createdAt,
                                    reactor.updatedAt
                                )
                                "remove" -> ReactionLocalDataStore().removeReaction(
                                    AmityReactionReferenceType.MESSAGE,
                                    message.messageId,
                                    reactor.reactionName,
                                    reactor.userId
                                )
                                else -> Completable.complete()
                            }
                        } else {
                            // A message without a latest reaction contributes an empty step.
                            Completable.complete()
                        }
                    }
            }
    }


    /**
     * The set removes duplicate channel ids, so three messages in channel A and one in channel B
     * cause two updates.
     */
    private fun updateChannelLastActivity(messages: List<EkoMessageDto>): Completable {
        return Single.fromCallable { messages.map { it.channelId }.toSet() }
            .flatMapCompletable { channels ->
                Flowable.fromIterable(channels)
                    .flatMapCompletable { channelId ->
                        ChannelLocalDataStore().updateLastActivity(channelId)
                    }
            }
    }

    /**
     * Works like the channel update but keyed by sub-channel id, so each distinct sub-channel is
     * updated once.
     */
    private fun updateSubChannelLastActivity(messages: List<EkoMessageDto>): Completable {
        return Single.fromCallable { messages.map { it.subChannelId }.toSet() }
            .flatMapCompletable { channels ->
                Flowable.fromIterable(channels)
                    .flatMapCompletable { channelId ->
                        SubChannelLocalDataStore().updateLastActivity(channelId)
                    }
            }
    }
}
