/*
 * Writes every part of a story query response to the local stores as one chained Completable.
 * Related records are saved before the stories that refer to them, and the user's reactions come
 * last.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.story.reaction.StoryReactionEntityMapper
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetEntityMapper
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetLocalDataStore
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a story response: files, users, categories, communities and their members first, then
 * the story targets, the stories and the current user's reactions to them. Each save starts after
 * the previous one completes; the first failure stops the rest. Missing lists are saved as empty.
 */
internal class StoryQueryPersister : QueryPersister<StoryQueryDto>() {

    /**
     * All the mappings run when persist is called. andThen subscribes each save only after the
     * previous one completes, so if saving communities fails, no memberships, targets, stories or
     * reactions are saved.
     */
    override fun persist(dto: StoryQueryDto): Completable {
        // Read once because this list feeds both the story save and the reaction save.
        val stories = dto.stories ?: emptyList()
        // dto.users is mapped twice, once into users and once into user flags. The reaction save
        // is tagged with the STORY reference type and gets its story ids through mapNotNull, so
        // stories without a storyId are left out of that list. For a response with null stories,
        // the list is empty.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: emptyList())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: emptyList())))
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.communityCategories ?: emptyList())))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities ?: emptyList())))
            .andThen(
                CommunityMembershipLocalDataStore().saveCommunityMemberships(
                    CommunityMembershipEntityMapper().map(dto.communityUsers ?: emptyList())
                )
            )
            .andThen(StoryTargetLocalDataStore().saveStoryTarget(StoryTargetEntityMapper().map(dto.storyTargets ?: emptyList())))
            .andThen(StoryLocalDataStore().saveStories(StoryEntityMapper().map(stories)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.STORY,
                    stories.mapNotNull { it.storyId },
                    StoryReactionEntityMapper().map(stories)
                )
            )
    }
}
