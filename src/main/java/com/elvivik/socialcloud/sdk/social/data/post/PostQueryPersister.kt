/*
 * Builds one Completable chain that writes a post query response into the local cache. Child posts
 * and top-level posts are merged into one list, which goes through the same post, flag and
 * reaction mappers. The flag step reads the stored flags before the post rows are replaced. The
 * last step passes every post id of the response, children included, to the reaction store,
 * together with the reactions mapped from those posts.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.reaction.PostReactionEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a post response: the objects the posts link to first (files, users, categories,
 * communities and their members, feeds, comments, live streams), then child posts, the posts
 * themselves, their flags and the current user's reactions. Each save starts after the previous
 * one completes, and the first failure stops the rest. Missing lists are saved as empty.
 */
internal class PostQueryPersister : QueryPersister<EkoPostQueryDto>() {

    /**
     * CommunityPostMediator.persistResponse calls this for each page it loads.
     */
    override fun persist(dto: EkoPostQueryDto): Completable {
        // Either list may be missing and is then treated as empty, so a response with only
        // children or only posts still saves.
        val children = dto.children ?: emptyList()
        val posts = dto.posts ?: emptyList()
        // Children come first in the combined list that every post mapper below receives.
        val allPosts = children + posts
        // The mapper calls in these arguments run when persist is called; only the block inside
        // Completable.defer waits until the chain reaches it.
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
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.comments ?: emptyList())))
            .andThen(StreamLocalDataStore().saveStream(StreamEntityMapper().map(dto.videoStreamings ?: emptyList())))
            .andThen(Completable.defer {
                // Flag rows go after the posts, since replacing a post row removes its flag row.
                val flags = PostFlagLocalDataStore().keepLocalFlags(PostFlagEntityMapper().map(allPosts))
                // keepLocalFlags reads the flag table synchronously. Inside defer it runs only
                // after the earlier saves, and its result is computed before this write replaces
                // the post rows.
                PostLocalDataStore().savePosts(PostEntityMapper().map(allPosts))
                    .andThen(PostFlagLocalDataStore().saveFlags(flags))
            })
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.POST,
                    allPosts.map { it.postId },
                    PostReactionEntityMapper().map(allPosts)
                )
            )
    }
}
