package com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRemoteDataStore
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the given story targets in one request; the list is never paged.
 */
internal class StoryTargetsSinglePageMediator(
    private val targets: List<Pair<AmityStory.TargetType, String>>
) : SinglePageMediator<StoryTargetEntity, StoryQueryDto>(
    STORY_TARGETS_NONCE,
    StoryTargetsKeyCreator(targets)
) {

    companion object {
        const val STORY_TARGETS_NONCE = 115
    }

    override fun getRequest(): Single<StoryQueryDto> =
        StoryTargetRemoteDataStore().getStoryTargets(targets)

    override fun persistResponse(dto: StoryQueryDto): Completable =
        StoryQueryPersister().persist(dto)

    /**
     * The asked targets are listed whether or not the server knew them, so a target without
     * stories still shows up once it is stored.
     */
    override fun convertResponseToQueryToken(dto: StoryQueryDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            getDynamicQueryStreamKeyCreator(),
            null,
            null,
            targets.map { (targetType, targetId) -> AmityStoryTarget.generateUniqueId(targetType.apiKey, targetId) }
        )
    }
}
