/*
 * Wraps the UserDatabase DAOs that hold queued analytics events and viewed-user rows, and exposes
 * them as RxJava types and a Paging source. Writes and deletes are Completables built with
 * fromAction, so the database lookup and DAO call happen only on subscription. The Single and
 * PagingSource methods resolve the DAO as soon as they are called. No state is kept between calls,
 * and every method fetches UserDatabase.get() afresh.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AnalyticsLocalDataStore {
    fun saveAnalyticsEvents(analyticEvents: List<AnalyticsEventEntity>): Completable =
        Completable.fromAction {
            UserDatabase.get().analyticsEventDao().save(analyticEvents)
        }

    /**
     * The priority reaches the DAO as its apiKey string rather than the enum, together with the
     * user id and the row cap.
     */
    fun getAnalyticsEvents(
        userId: String,
        syncPriority: AnalyticsEventSyncPriority,
        limit: Int
    ): Single<List<AnalyticsEventEntity>> = UserDatabase.get().analyticsEventDao()
        .getAnalyticEvents(userId, syncPriority.apiKey, limit)

    fun deleteAnalyticsEvents(analyticEvents: List<AnalyticsEventEntity>): Completable =
        Completable.fromAction {
            UserDatabase.get().analyticsEventDao().delete(analyticEvents)
        }

    fun deleteAllAnalyticsEvents(): Completable = Completable.fromAction {
        UserDatabase.get().analyticsEventDao().deleteAll()
    }

    fun deleteOldestEvent(): Completable = Completable.fromAction {
        UserDatabase.get().analyticsEventDao().deleteOldestEvent()
    }

    fun getAnalyticsEventsCount(): Single<Int> = UserDatabase.get().analyticsEventDao().getAnalyticEventsCount()

    fun getViewedUsersPagingSource(
        viewableItemType: AmityViewedType,
        viewableItemId: String
    ): PagingSource<Int, UserEntity> = UserDatabase.get().viewedUsersPagingDao()
        .getViewedUsersPagingSource(viewableItemType, viewableItemId)
}
