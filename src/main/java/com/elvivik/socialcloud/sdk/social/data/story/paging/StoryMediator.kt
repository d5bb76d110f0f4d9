package com.elvivik.socialcloud.sdk.social.data.story.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.story.StoryModelMapper
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.story.StoryRemoteDataStore
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Loads the active stories of one target. The server answers with all of them at once, so there
 * is no next page. Stories created on this device and not synced yet are listed as well, and new
 * stories of the target join the list as they arrive.
 */
@ExperimentalPagingApi
internal class StoryMediator(
    private val targetType: AmityStory.TargetType,
    private val targetId: String,
    private val sortOption: AmityStorySortOption
) : DynamicQueryStreamMediator<StoryEntity, StoryQueryDto, AmityStory>(
    STORY_NONCE,
    dynamicQueryStreamKeyCreator = StoryKeyCreator(targetType, targetId, sortOption)
) {

    companion object {
        const val STORY_NONCE = 124
    }

    override fun forceRefresh(): Boolean = true

    override fun provideReactorPublisher(): Flowable<AmityStory> {
        return StoryLocalDataStore()
            .getLatestStories(targetType, targetId, dynamicQueryStreamKeyCreator.toMap().hashCode(), STORY_NONCE)
            .map { StoryModelMapper().map(it) }
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<StoryQueryDto> {
        return StoryLocalDataStore().findCache(targetType, targetId)
            .toRx2()
            .flatMap { uniqueIds ->
                uniqueIds.forEach { insertPagingIds(it) }
                getRequest()
            }
    }

    override fun getFetchByTokenRequest(token: String): Single<StoryQueryDto> {
        return getRequest()
    }

    override fun persistResponse(dto: StoryQueryDto): Completable {
        return StoryQueryPersister().persist(dto).toRx2()
    }

    /**
     * Each story is paged under the id its row was saved with: the reference id of a story
     * created on this device, else its storyId.
     */
    override fun convertResponseToQueryToken(dto: StoryQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            null,
            null,
            dto.stories.orEmpty().mapNotNull { story -> story.storyId?.let { StoryLocalDataStore().getStoryUniqueId(it) ?: it } }
        )
    }

    private fun getRequest(): Single<StoryQueryDto> {
        val orderBy = if (sortOption == AmityStorySortOption.FIRST_CREATED) "asc" else "desc"
        return StoryRemoteDataStore().getStories(targetType, targetId, orderBy).toRx2()
    }
}
