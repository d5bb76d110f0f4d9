/*
 * Pages the global story target feed from the server into the cache. The first page first files
 * the keys of locally cached targets and then asks the server for pageSize targets. Later pages
 * resend the next or previous token from an earlier reply. Each reply is stored by
 * StoryQueryPersister and filed under ids built from each target's type and public id. The base
 * mediator also receives a live stream of new targets from StoryTargetRepository, built with the
 * same key creator and nonce that StoryTargetPagingDao reads with.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Pages the global story target feed from the server into the cache. Targets that only have
 * stories created on this device, not synced yet, are listed from the first page on as well.
 */
@ExperimentalPagingApi
internal class StoryTargetMediator(
    private val option: AmityGlobalStoryTargetsQueryOption
) : DynamicQueryStreamMediator<StoryTargetEntity, StoryQueryDto, AmityStoryTarget>(
    STORY_TARGET_NONCE,
    dynamicQueryStreamKeyCreator = StoryTargetKeyCreator(option)
) {

    companion object {
        const val STORY_TARGET_NONCE = 114
    }

    override fun forceRefresh(): Boolean = true

    override fun provideReactorPublisher(): Flowable<AmityStoryTarget> {
        return StoryTargetRepository()
            .getLatestStoryTargets(option, dynamicQueryStreamKeyCreator, STORY_TARGET_NONCE)
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<StoryQueryDto> {
        // Seed the list with the targets whose newest local story is still active.
        return Single.fromCallable {
            // fromCallable defers the cache lookup to subscription time. DateTime.now() is also
            // read then, so a local story's activity is judged at the moment the page loads, not
            // when the Single is built.
            StoryTargetLocalDataStore().findCacheKeys(option, DateTime.now())
        }.flatMap { uniqueIds ->
            uniqueIds.forEach { insertPagingIds(it) }
            // The local ids are inserted before the server request is sent, so those targets are
            // filed even if the request fails. Only this first request carries a limit.
            getRequest(limit = pageSize).toRx2()
        }
    }

    override fun getFetchByTokenRequest(token: String): Single<StoryQueryDto> {
        // The token comes from dto.paging.next or dto.paging.previous of an earlier reply. No
        // limit is sent with it.
        return getRequest(token = token).toRx2()
    }

    override fun persistResponse(dto: StoryQueryDto): Completable {
        return StoryQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: StoryQueryDto): DynamicQueryStreamQueryToken {
        // The next and previous values from dto.paging become the tokens that
        // getFetchByTokenRequest later sends. A target without targetPublicId is skipped. A
        // missing targetType is replaced by "unknown" before generateUniqueId is called.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.storyTargets.orEmpty().mapNotNull { target ->
                target.targetPublicId?.let { targetId ->
                    AmityStoryTarget.generateUniqueId(target.targetType ?: "unknown", targetId)
                }
            }
        )
    }

    /**
     * Both parameters default to null, so the first page sends only a limit and later pages send
     * only a token.
     */
    private fun getRequest(limit: Int? = null, token: String? = null) =
        StoryTargetRemoteDataStore().getGlobalFeed(option.apiKey, limit, token)
}
