package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a post pushed by a real-time event. Unlike PostQueryPersister it leaves the current
 * user's reactions alone: an event about someone else's action carries no "my reactions" of this
 * user, and saving it would wipe the stored ones.
 */
internal class PostEventPersister : QueryPersister<EkoPostQueryDto>() {

    override fun persist(dto: EkoPostQueryDto): Completable {
        val allPosts = (dto.children ?: emptyList()) + (dto.posts ?: emptyList())
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: emptyList())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: emptyList())))
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.categories ?: emptyList())))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities ?: emptyList())))
            .andThen(
                CommunityMembershipLocalDataStore().saveCommunityMemberships(
                    CommunityMembershipEntityMapper().map(dto.communityUsers ?: emptyList())
                )
            )
            .andThen(FeedLocalDataStore().saveFeeds(FeedEntityMapper().map(dto.feeds ?: emptyList())))
            // Before the rows, so their observers compose the current user's reactions with it.
            .andThen(persistReactor(dto.reactor, dto.reactor?.referenceId ?: dto.posts?.firstOrNull()?.postId))
            .andThen(Completable.defer {
                // Flag rows go after the posts, since replacing a post row removes its flag row.
                val flags = PostFlagLocalDataStore().keepLocalFlags(PostFlagEntityMapper().map(allPosts))
                PostLocalDataStore().savePosts(PostEntityMapper().map(allPosts))
                    .andThen(PostFlagLocalDataStore().saveFlags(flags))
            })
    }

    /**
     * The reaction the event carries goes to the reaction store, added or removed as the listener
     * tagged it ("add" or "remove"); other events leave the store as it is.
     */
    private fun persistReactor(reactor: EkoReactorDto?, referenceId: String?): Completable {
        if (reactor == null || referenceId == null) return Completable.complete()
        return when (reactor.eventName) {
            "add" -> ReactionLocalDataStore().addReaction(
                reactor.reactionId, AmityReactionReferenceType.POST, referenceId, reactor.reactionName,
                reactor.userId, null, reactor.createdAt, reactor.updatedAt
            )
            "remove" -> ReactionLocalDataStore().removeReaction(
                AmityReactionReferenceType.POST, referenceId, reactor.reactionName, reactor.userId
            )
            else -> Completable.complete()
        }
    }
}
