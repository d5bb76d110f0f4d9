/*
 * Writes one message query response into local storage as a single sequential Completable. Files,
 * users, user flags, message flags and messages are saved in turn, and the messages' reactions are
 * saved last.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.reaction.MessageReactionEntityMapper
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable

internal class MessageQueryPersister : QueryPersister<MessageQueryDto>() {

    /**
     * Reactions are keyed by every message ID in the response. For example, messages m1 and m2
     * give the reference IDs [m1, m2], which are passed to saveReactionsAndDeletePrevious together
     * with the mapped reactions.
     */
    override fun persist(dto: MessageQueryDto): Completable {
        // Each andThen stage is subscribed only after the previous one completes, so an error in
        // any save stops the later ones. The mapper calls themselves run as soon as persist builds
        // the chain, before anything subscribes.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
                .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
                .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
                .andThen(MessageFlagLocalDataStore().saveFlags(MessageFlagEntityMapper().map(dto.messages)))
                .andThen(MessageLocalDataStore().saveMessages(MessageEntityMapper().map(dto.messages)))
                .andThen(ReactionLocalDataStore()
                        .saveReactionsAndDeletePrevious(AmityReactionReferenceType.MESSAGE, dto.messages.map { it.messageId },
                                MessageReactionEntityMapper().map(dto.messages)))
    }
}
