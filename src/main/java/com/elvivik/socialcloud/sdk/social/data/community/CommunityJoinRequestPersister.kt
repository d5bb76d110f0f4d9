/*
 * Saves one join-request query response to the local database. It writes the join requests, then
 * files, users, user flags and feeds, in that order. Each step is chained with andThen, so a step
 * starts only after the previous one completes, and an error stops the remaining steps. A missing
 * list in the response is treated as an empty one.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore

import io.reactivex.rxjava3.core.Completable

internal class CommunityJoinRequestPersister : QueryPersister<JoinRequestQueryDto>() {
    override fun persist(dto: JoinRequestQueryDto): Completable {
        // The user flags are mapped from the same users list as the users themselves.
        val completable = CommunityJoinRequestLocalDataStore()
            .saveJoinRequest(CommunityJoinRequestEntityMapper().map(dto.joinRequests ?: emptyList()))
            .andThen(
                FileLocalDataStore().saveFiles(
                    FileEntityMapper().map(dto.files ?: emptyList())
                )
            ).andThen(
                UserLocalDataStore().saveUsers(
                    UserEntityMapper().map(dto.users ?: emptyList())
                )
            ).andThen(
                UserFlagLocalDataStore().saveFlags(
                    UserFlagEntityMapper().map(dto.users ?: emptyList())
                )
            ).andThen(
                FeedLocalDataStore().saveFeeds(
                    FeedEntityMapper().map(dto.feeds ?: emptyList())
                )
            )

        // The chain is cold, so nothing is written until the caller subscribes.
        return completable
    }
}
