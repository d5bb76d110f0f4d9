package com.elvivik.socialcloud.sdk.core.data.analytics

import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Stores captured analytics events and sends them in batches: HIGH events at most
 * [HIGH_PRIORITY_SYNC_INTERVAL_MS] after capture, LOW events at most
 * [LOW_PRIORITY_SYNC_INTERVAL_MS] after. Sends run one at a time; events that fail to send stay
 * stored and go out with the next batch of their priority.
 */
internal class AnalyticsService {

    companion object {
        private const val HIGH_PRIORITY_SYNC_INTERVAL_MS = 1_000L
        private const val LOW_PRIORITY_SYNC_INTERVAL_MS = 30_000L

        private val syncRequests = PublishProcessor.create<AnalyticsEventSyncPriority>().toSerialized()

        init {
            // Requests of each priority are gathered over their interval, so a burst of
            // captures makes one send per priority.
            syncRequests
                .onBackpressureLatest()
                .groupBy { it }
                .flatMap { requests ->
                    val interval = if (requests.key == AnalyticsEventSyncPriority.HIGH) {
                        HIGH_PRIORITY_SYNC_INTERVAL_MS
                    } else {
                        LOW_PRIORITY_SYNC_INTERVAL_MS
                    }
                    requests.throttleLast(interval, TimeUnit.MILLISECONDS, Schedulers.io())
                }
                .concatMapCompletable { priority ->
                    AnalyticsRepository()
                        .sendAnalyticsEvents(priority)
                        .onErrorComplete()
                }
                // Subscribed at once, on the calling thread: a request made before an io thread
                // got to subscribing would be lost, and its events left unsent until the next one.
                .subscribe()
        }
    }

    /**
     * Returns at once: the event is stored on the io scheduler, then a send of its priority is
     * requested. A failed store drops the event.
     */
    fun captureEvent(event: AnalyticsEventEntity) {
        val priority = AnalyticsEventSyncPriority.enumOf(event.syncPriority)
        AnalyticsRepository()
            .saveAnalyticEvent(event)
            .doOnComplete { syncRequests.onNext(priority) }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
