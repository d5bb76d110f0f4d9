/*
 * Loads the stories of a fixed list of targets with a single server request and files the result
 * for the cache-backed list that follows it. SinglePageMediator calls these hooks: getRequest
 * fetches the stories, persistResponse stores the reply through StoryQueryPersister, and
 * convertResponseToQueryToken chooses which ids are filed under the StoriesByTargetsKeyCreator key
 * and this nonce.
 */
package com.elvivik.socialcloud.sdk.social.data.story.paging

import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.story.StoryRemoteDataStore
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the active stories of several targets in one request; the list is never paged.
 */
internal class StoriesByTargetsSinglePageMediator(
    private val targets: List<Pair<AmityStory.TargetType, String>>,
    private val sortOption: AmityStorySortOption
) : SinglePageMediator<StoryEntity, StoryQueryDto>(
    STORIES_BY_TARGETS_NONCE,
    StoriesByTargetsKeyCreator(targets, sortOption)
) {

    companion object {
        /**
         * This value is passed to SinglePageMediator together with the key creator. It differs
         * from StoryMediator's 124 and from the story target nonces 114 and 115.
         */
        const val STORIES_BY_TARGETS_NONCE = 125
    }

    override fun getRequest(): Single<StoryQueryDto> =
        StoryRemoteDataStore().getStoriesByTargets(targets, sortOption)

    override fun persistResponse(dto: StoryQueryDto): Completable =
        StoryQueryPersister().persist(dto)

    override fun convertResponseToQueryToken(dto: StoryQueryDto): QueryStreamQueryToken {
        // Each story is filed under its referenceId when it has one, and otherwise under its
        // storyId. A story with neither id is dropped, and a null stories list files nothing. For
        // example, {referenceId "LOCAL_x", storyId "s1"} files "LOCAL_x" and {null, "s2"} files
        // "s2". Both paging tokens are null, so no further page exists.
        return DynamicQueryStreamQueryToken(
            getDynamicQueryStreamKeyCreator(),
            null,
            null,
            dto.stories.orEmpty().mapNotNull { story -> story.referenceId ?: story.storyId }
        )
    }
}
