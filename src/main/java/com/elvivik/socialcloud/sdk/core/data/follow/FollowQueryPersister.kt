package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.dto.core.follow.FollowQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFollowCountMapper
import com.syvavia.ekosdk.internal.api.mapper.EkoFollowMapper
import io.reactivex.rxjava3.core.Completable

internal class FollowQueryPersister : QueryPersister<FollowQueryDto>() {

    /**
     * Files, users and user flags are saved before the relations and counts that refer to them;
     * each save starts after the previous one completes and an error skips the rest.
     */
    override fun persist(dto: FollowQueryDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(FollowLocalDataStore().saveFollows(dto.follows.map { EkoFollowMapper.MAPPER.map(it) }))
            .andThen(
                FollowLocalDataStore().saveFollowCounts(
                    // Counts without a user id cannot be stored against anyone.
                    dto.followCounts
                        .filter { it.userId != null }
                        .map { EkoFollowCountMapper.MAPPER.map(it) }
                )
            )
    }
}
