/*
 * Writes one page of stream query results into the local database as a single Completable. Each
 * collection in the response is mapped to entities and saved in a fixed order with andThen: files,
 * users, user flags, stream moderations, child streams, then the streams themselves. Each save
 * starts only after the previous one completes, and an error from any step ends the chain without
 * undoing the earlier saves.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamQueryDto
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationEntityMapper
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationLocalDataStore
import io.reactivex.rxjava3.core.Completable

internal class StreamListQueryPersister : QueryPersister<EkoStreamQueryDto>() {

    /**
     * A missing list is treated as empty, so a response without files or moderations still saves
     * its streams. The users list is read twice, once for user rows and once for their flags.
     */
    override fun persist(dto: EkoStreamQueryDto): Completable {
        // All DTO-to-entity mapping runs immediately while persist builds the chain, before
        // anything subscribes.
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.result.files ?: emptyList()))
            .andThen(
                UserLocalDataStore().saveUsers(
                    UserEntityMapper().map(
                        dto.result.users ?: emptyList()
                    )
                )
            )
            .andThen(
                UserFlagLocalDataStore().saveFlags(
                    UserFlagEntityMapper().map(
                        dto.result.users ?: emptyList()
                    )
                )
            )
            .andThen(StreamModerationLocalDataStore()
                .saveStreamModerations(
                    StreamModerationEntityMapper()
                        .map(dto.result.streamModerations ?: emptyList())
                ))
            .andThen(StreamLocalDataStore()
                .saveStream(
                    StreamEntityMapper()
                        .map(dto.result.videoStreamingChildren ?: emptyList())
                ))
            .andThen(StreamLocalDataStore()
                .saveStream(
                    StreamEntityMapper()
                        .map(dto.result.streams ?: emptyList())
                ))
    }
}
