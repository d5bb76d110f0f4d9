/*
 * Writes every part of a stream list response into the local stores as one Completable. The order
 * is files, users, user flags, stream moderations, child streams and then top-level streams. The
 * andThen chain runs each save only after the previous one completes, and an error ends the chain.
 * Any null list in the DTO is replaced by an empty list.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamListDto
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationEntityMapper
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationLocalDataStore
import io.reactivex.rxjava3.core.Completable

class StreamQueryPersister : QueryPersister<EkoStreamListDto>() {

    /**
     * The mapping calls run at once when persist is called, because they are arguments. Only the
     * saves wait for subscription. User flags are mapped from dto.users, not from a separate list.
     * Every call creates new mappers and stores.
     */
    override fun persist(dto: EkoStreamListDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: listOf()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: listOf())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: listOf())))
            .andThen(
                StreamModerationLocalDataStore().saveStreamModerations(
                    StreamModerationEntityMapper().map(dto.streamModerations ?: listOf())
                )
            )
            .andThen(StreamLocalDataStore().saveStream(StreamEntityMapper().map(dto.videoStreamingChildren ?: listOf())))
            .andThen(StreamLocalDataStore().saveStream(StreamEntityMapper().map(dto.streams ?: listOf())))
    }
}
