/*
 * Coordinates analytics work. It builds event entities stamped with the active user and UTC time,
 * queues them locally under a cap of 1000, then uploads one batch per sync priority and deletes
 * whatever was sent successfully. It also builds a paged stream of users who viewed a post or
 * story, pairing a network mediator with a local paging source. Each method creates fresh
 * data-store instances, so no state is held here apart from the cap.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersMediator
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserModelMapper
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.api.socket.request.AnalyticsEventRequest
import com.syvavia.ekosdk.internal.api.socket.request.SendAnalyticsEventsRequest
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class AnalyticsRepository {

    companion object {
        /**
         * The same cap serves two purposes: the stored count at which saving evicts the oldest
         * event, and the largest batch read for one upload.
         */
        private const val MAX_ANALYTIC_EVENTS = 1000
    }

    fun saveAnalyticEvent(event: AnalyticsEventEntity): Completable {
        val analyticsLocalDataStore = AnalyticsLocalDataStore()
        // The count check and the eviction are not chained. When the count is 1000 or more, the
        // delete runs as its own subscription on the io scheduler and is not awaited, so the save
        // that follows may land before or after it. For example, with 1000 rows stored, an
        // oldest-row delete is started and the new row is inserted.
        return analyticsLocalDataStore.getAnalyticsEventsCount().map { count ->
            if (count >= MAX_ANALYTIC_EVENTS) {
                analyticsLocalDataStore.deleteOldestEvent()
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }.flatMapCompletable {
            analyticsLocalDataStore.saveAnalyticsEvents(listOf(event))
        }
    }

    fun sendAnalyticsEvents(syncPriority: AnalyticsEventSyncPriority): Completable {
        return AnalyticsLocalDataStore()
            .getAnalyticsEvents(
                AmityCoreClient.getUserId(),
                syncPriority,
                MAX_ANALYTIC_EVENTS
            )
            .flatMap { analyticEvents ->
                if (analyticEvents.isNotEmpty()) {
                    // Only non-empty batches are uploaded. The server's JSON reply is discarded
                    // and replaced by the same event list, so the next step deletes exactly the
                    // rows that were sent.
                    val request = createSendAnalyticEventsRequest(analyticEvents)
                    AnalyticsRemoteDataStore().sendAnalyticsEvents(request).map {
                        analyticEvents
                    }
                } else {
                    Single.just(listOf())
                }
            }.flatMapCompletable { analyticEvents ->
                if (analyticEvents.isNotEmpty()) {
                    // Rows are removed only after the upload succeeded. If the request fails, the
                    // error ends the chain before this step and the events remain stored.
                    AnalyticsLocalDataStore().deleteAnalyticsEvents(analyticEvents)
                } else {
                    Completable.complete()
                }
            }
    }

    fun deleteAllAnalyticsEvents() =
        AnalyticsLocalDataStore().deleteAllAnalyticsEvents()

    fun getViewedUsers(
        viewableItemType: AmityViewedType,
        viewableItemId: String
    ): Flowable<PagingData<AmityUser>> {
        // Pages hold 20 items without placeholders. The mediator fills the database for this item
        // while the paging source reads it back. UserModelMapper converts each UserEntity row to
        // AmityUser before the Paging stream is bridged to RxJava 3.
        return QueryStreamPagerCreator(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            mediator = ViewedUsersMediator(viewableItemType, viewableItemId),
            pagingSourceFactory = {
                AnalyticsLocalDataStore().getViewedUsersPagingSource(
                    viewableItemType,
                    viewableItemId
                )
            },
            mapper = UserModelMapper()
        ).create().toRx3()
    }

    /**
     * deduplicationKey falls back to contentId, so two events for the same content share a key
     * unless the caller passes one.
     */
    fun createAnalyticEvent(
        contentId: String,
        contentType: AnalyticsEventContentType,
        activityType: String,
        syncPriority: AnalyticsEventSyncPriority,
        deduplicationKey: String = contentId,
        metadata: JsonObject? = null
    ) = AnalyticsEventEntity(
        userId = SessionLocalDataStore().getActiveUserId(),
        contentId = contentId,
        contentType = contentType.apiKey,
        activityType = activityType,
        metadata = metadata,
        deduplicationKey = deduplicationKey,
        syncPriority = syncPriority.apiKey
    ).apply {
        // Timestamps are set after construction in UTC, and updatedAt copies the same instant, so
        // a new event starts with equal created and updated times.
        createdAt = DateTime.now(DateTimeZone.UTC)
        updatedAt = createdAt
    }

    private fun createSendAnalyticEventsRequest(analyticEvents: List<AnalyticsEventEntity>) =
        SendAnalyticsEventsRequest(
            analyticEvents.map {
                AnalyticsEventRequest(
                    objectId = it.contentId,
                    objectType = it.contentType,
                    activity = it.activityType,
                    timestamp = it.createdAt,
                    metadata = when (AnalyticsEventContentType.enumOf(it.contentType)) {
                        // Metadata is dropped for post and story events and kept for every other
                        // content type. The request timestamp is createdAt, the moment the event
                        // was built, not the moment it is sent.
                        AnalyticsEventContentType.POST, AnalyticsEventContentType.STORY -> null
                        else -> it.metadata
                    }
                )
            }
        )
}
