/*
 * Serves story targets by combining the local store, the remote data store and the paging helpers,
 * and maps stored entities to public models with StoryTargetModelMapper. Single-object access
 * follows the base repository's hooks: fetchAndSave pulls one target from the server and persists
 * the response, while queryFromCache and observeFromCache read it locally. List and feed queries
 * hand a mediator plus a local source to a pager creator, so callers observe mapped local rows.
 * The update methods all go to the local store.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetMediator
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetsSinglePageMediator
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.SinglePagePagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

internal class StoryTargetRepository : AmityObjectRepository<StoryTargetEntity, AmityStoryTarget>(

) {

    /**
     * Page size used by the global feed pager.
     */
    internal fun getDefaultPageSize(): Int = 20

    override fun fetchAndSave(objectId: String): Completable {

        // objectId has the form "targetType/targetId"
        val targetType = objectId.substringBefore("/")
        // If the id has no slash, substringBefore and substringAfter both return the whole string,
        // so type and id come out equal. With a slash, "community/abc" splits into "community" and
        // "abc".
        val targetId = objectId.substringAfter("/")

        return StoryTargetRemoteDataStore()
            .getStoryTarget(targetType, targetId)
            .flatMapCompletable {
                // Nothing is returned to the caller. The response is saved through
                // StoryQueryPersister, and the Completable finishes when saving does, so observers
                // see the result through the cache.
                StoryQueryPersister().persist(it)
            }
    }

    override fun queryFromCache(objectId: String): StoryTargetEntity? {
        return StoryTargetLocalDataStore().getStoryTargetById(objectId)
    }

    override fun mapper(): ModelMapper<StoryTargetEntity, AmityStoryTarget> {
        return StoryTargetModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<StoryTargetEntity> {
        return StoryTargetLocalDataStore().observeStoryTarget(objectId)
    }

    /**
     * Synchronous, cache-only read. It returns null when no local row exists for the pair and
     * never contacts the server.
     */
    fun getStoryTarget(targetType: AmityStory.TargetType, targetId: String): AmityStoryTarget? {
        return StoryTargetLocalDataStore().getStoryTarget(targetType, targetId)?.let {
            mapper().map(it)
        }
    }

    /**
     * The mediator is built from the same target list as the local query, so rows it loads land in
     * the query the pager maps and emits.
     */
    fun getStoryTargets(targets: List<Pair<AmityStory.TargetType, String>>): Flowable<List<AmityStoryTarget>> {
        return SinglePagePagerCreator(
            StoryTargetsSinglePageMediator(targets),
            StoryTargetLocalDataStore().getStoryTargets(targets),
            StoryTargetModelMapper()
        ).create()
    }

    /**
     * Acts as an upsert. When a row exists for the pair, only its local expiry time is updated.
     * Otherwise a row is created with that local time and all other expiry fields null. The create
     * branch also runs if the update call itself evaluates to null.
     */
    fun updateStoryTargetLocalLastStoryExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        localLastStoryExpiresAt: DateTime?
    ) = StoryTargetLocalDataStore().getStoryTarget(targetType, targetId)?.let {
        StoryTargetLocalDataStore().updateStoryTargetLocalLastStoryExpiresAt(targetType, targetId, localLastStoryExpiresAt)
    } ?: StoryTargetLocalDataStore().createStoryTarget(
        targetType = targetType,
        targetId = targetId,
        lastStoryExpiresAt = null,
        localLastStoryExpiresAt = localLastStoryExpiresAt,
        lastStorySeenExpiresAt = null,
        localLastStorySeenExpiresAt = null
    )

    /**
     * Delegates straight to the local store, with no existence check and no create fallback.
     */
    fun updateStoryTargetLastStoryExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        lastStoryExpiresAt: DateTime?
    ) = StoryTargetLocalDataStore().updateStoryTargetLastStoryExpiresAt(targetType, targetId, lastStoryExpiresAt)

    fun updateStoryTargetLocalLastStorySeenExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        localLastStorySeenExpiresAt: DateTime?
    ) = StoryTargetLocalDataStore().updateStoryTargetLocalLastStorySeenExpiresAt(targetType, targetId, localLastStorySeenExpiresAt)

    /**
     * Sets the unseen flag and the local sorting date together, through the local store's
     * sorting-date update.
     */
    fun updateStoryTargetHasUnseen(
        targetType: AmityStory.TargetType,
        targetId: String,
        hasUnseen: Boolean,
        localSortingDate: DateTime?
    ) = StoryTargetLocalDataStore().updateStoryTargetLocalSortingDate(targetType, targetId, hasUnseen, localSortingDate)

    /**
     * Pages hold getDefaultPageSize() items, 20, with placeholders enabled. StoryTargetMediator
     * loads pages for the option, and the provider lambda builds a new local paging source each
     * time it is invoked. toRx3 turns the pager's stream into an RxJava 3 Flowable.
     */
    fun getGlobalFeed(
        option: AmityGlobalStoryTargetsQueryOption
    ): Flowable<PagingData<AmityStoryTarget>> {
        return toRx3(
            DynamicQueryStreamPagerCreator(
                PagingConfig(
                    pageSize = getDefaultPageSize(),
                    enablePlaceholders = true
                ),
                mediator = StoryTargetMediator(
                    option
                ),
                reverseQueryProvider = {
                    StoryTargetLocalDataStore().getStoryTargetPagingSource(option)
                },
                mapper = StoryTargetModelMapper()
            ).create()
        )
    }

    /**
     * Reads only from the local store. The key creator and nonce are passed through unchanged, and
     * each emitted entity is mapped to a model.
     */
    fun getLatestStoryTargets(
        option: AmityGlobalStoryTargetsQueryOption,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityStoryTarget> {
        return StoryTargetLocalDataStore()
            .getLatestStoryTargets(option, dynamicQueryStreamKeyCreator, nonce)
            .map { mapper().map(it) }
    }

}
