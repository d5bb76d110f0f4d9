/*
 * Maps each list of a CommunityListDto to entities and chains the matching local-store saves into
 * one Completable. The users list is mapped twice, once to user rows and once to flag rows.
 * Communities are saved after the categories and feeds, and memberships after the communities.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a community response: files, users and their flags, categories, feeds, the communities,
 * then the memberships. Each save starts after the previous one completes; the first failure stops
 * the rest. Missing lists are saved as empty.
 */
internal class CommunityQueryPersister : QueryPersister<CommunityListDto>() {

    /**
     * The mappers and store calls run here, when persist is invoked; subscribing then runs the
     * saves one after another. Because arguments are evaluated eagerly, a mapper exception is
     * thrown by persist itself rather than through the Completable.
     */
    override fun persist(dto: CommunityListDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: emptyList())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: emptyList())))
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.categories ?: emptyList())))
            .andThen(FeedLocalDataStore().saveFeeds(FeedEntityMapper().map(dto.feeds ?: emptyList())))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities ?: emptyList())))
            .andThen(
                CommunityMembershipLocalDataStore().saveCommunityMemberships(
                    CommunityMembershipEntityMapper().map(dto.communityUsers ?: emptyList())
                )
            )
    }
}
