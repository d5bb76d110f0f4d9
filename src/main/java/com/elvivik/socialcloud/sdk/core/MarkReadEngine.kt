/*
 * Tracks which sub-channels are being read and, every 30 seconds while the session allows it,
 * reports all of them in one call through ReadSubChannelUseCase. startReading and stopReading set
 * a sub-channel's flag in isReadingMap, then run the start or stop use case followed by the
 * marker-topic subscribe or unsubscribe. A MarkerEventBus subscription made at construction syncs
 * marked-message counts and runs a read pass at once when the network reconnects. Session
 * callbacks gate reads through isReadyToRead, and establish, destroy and token expiry start or
 * stop the timer.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.domain.marker.message.SyncMarkedMessageUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.ReadSubChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.StartSubChannelReadingUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.StopSubChannelReadingUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.SubscribeToSubChannelMarkerTopicUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.UnsubscribeToSubChannelMarkerTopicUseCase
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.api.dto.MarkedMessageDto
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MarkReadEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        /**
         * Seconds between timed read passes.
         */
        private const val SYNC_INTERVAL = 30L
    }

    /**
     * Sub-channel id to reading flag, guarded by locking on the map; stopping sets false instead
     * of removing, so reads filter on the value.
     */
    internal val isReadingMap = HashMap<String, Boolean>()
    /**
     * Cold until startTimer subscribes it; timerDidTrigger turns errors into completion so the
     * interval keeps running.
     */
    private val timer: Completable = Flowable.interval(SYNC_INTERVAL, TimeUnit.SECONDS)
        .flatMapCompletable { timerDidTrigger() }
        .subscribeOn(Schedulers.io())
    private val disposable = CompositeDisposable()
    /**
     * While false, read passes report nothing.
     */
    private var isReadyToRead = false

    private fun timerDidTrigger(): Completable = readSubChannels().onErrorComplete()

    init {
        // Lives for the whole engine, apart from the timer; each event's work turns its own errors
        // into completion so one failure does not end the subscription.
        MarkerEventBus.observe()
            .filter { it is MarkerEvent.MarkedMessage || it is MarkerEvent.NetworkConnection.Connected }
            .flatMapCompletable {
                when (it) {
                    is MarkerEvent.MarkedMessage -> syncReadAndDeliveredCount(it.dto)
                    is MarkerEvent.NetworkConnection.Connected -> resumeReading().onErrorComplete()
                    else -> Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun startReading(subChannelId: String, channelId: String? = null): Completable {
        // Wrapping in Single.just defers the flag write until the returned Completable is
        // subscribed, and the topic subscription is subscribed only after start completes.
        return Single.just(subChannelId)
            .flatMapCompletable {
                // Set before the server call so a pass during the call already includes this
                // sub-channel; a failure sets it back to false.
                synchronized(isReadingMap) { isReadingMap[subChannelId] = true }
                StartSubChannelReadingUseCase().execute(subChannelId).doOnError {
                    synchronized(isReadingMap) { isReadingMap[subChannelId] = false }
                }
            }
            .andThen(SubscribeToSubChannelMarkerTopicUseCase().execute(subChannelId, channelId))
    }

    private fun readSubChannels(): Completable {
        val readingSubChannelIds = getReadingSubChannelId()
        return when {
            // With {a: true, b: false, c: true} and a ready session, one call reports [a, c]; with
            // no reading ids nothing is sent.
            readingSubChannelIds.isEmpty() -> Completable.complete()
            isReadyToRead -> ReadSubChannelUseCase().execute(readingSubChannelIds)
            else -> Completable.complete()
        }
    }

    fun stopReading(subChannelId: String, channelId: String? = null): Completable {
        // Cleared at call time, even if the returned Completable is never subscribed, so later
        // passes skip this sub-channel at once.
        synchronized(isReadingMap) { isReadingMap[subChannelId] = false }
        return StopSubChannelReadingUseCase().execute(subChannelId)
            .andThen(UnsubscribeToSubChannelMarkerTopicUseCase().execute(subChannelId, channelId))
    }

    private fun getReadingSubChannelId(): List<String> {
        return synchronized(isReadingMap) { isReadingMap.filter { it.value }.keys.toList() }
    }

    private fun resumeReading() = readSubChannels()

    private fun syncReadAndDeliveredCount(dto: MarkedMessageDto): Completable {
        return SyncMarkedMessageUseCase().execute(dto).onErrorComplete()
    }

    private fun startTimer() {
        // Subscribes the timer only when none is held, so repeated establish calls keep one timer.
        if (disposable.size() == 0 || disposable.isDisposed) {
            disposable.clear()
            disposable.add(timer.subscribe())
        }
    }

    private fun stopTimer() {
        if (disposable.size() > 0) {
            disposable.clear()
        }
    }

    override fun onSessionStateChange(sessionState: SessionState) {
        // Only gates reads; the timer keeps its state, so a pass while the session is not
        // established reports nothing.
        isReadyToRead = sessionState == SessionState.Established
    }

    override fun establish(account: EkoAccount) {
        isReadyToRead = true
        startTimer()
    }

    override fun destroy() {
        isReadyToRead = false
        stopTimer()
        // Destroy also forgets every reading sub-channel, while token expiry keeps them for when
        // establish restarts the timer.
        synchronized(isReadingMap) { isReadingMap.clear() }
    }

    override fun handleTokenExpire() {
        isReadyToRead = false
        stopTimer()
    }
}
