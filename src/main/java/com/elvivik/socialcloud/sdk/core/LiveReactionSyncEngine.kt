/*
 * Collects live reactions per stream in memory and sends them in batches through
 * SyncLiveReactionsUseCase, one stream per tick of a one-second timer on the io scheduler.
 * createReaction fills the buffer from any thread, and every access to the buffer locks on it.
 * Syncing starts when the session is established or the network connects. It stops on a network
 * event other than Connected, on a session state other than Established, on token expiry and on
 * destroy, and destroy also empties the buffer. The isSyncing flag keeps a tick from starting
 * while an earlier send has not finished.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.core.domain.reaction.SyncLiveReactionsUseCase
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.NetworkConnectionEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LiveReactionSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {
    companion object {
        /**
         * Period of the sync timer, one tick per second.
         */
        val SYNC_INTERVAL_MS = 1000L
        val BUFFER_MAX_SIZE = 100
    }

    /**
     * Set by start and stop; a tick that sees false sends nothing even while the timer is
     * subscribed.
     */
    private var isActive = false
    /**
     * Pending reactions keyed by live stream id; reactions arrive on caller threads while ticks
     * run on io threads, hence the locking.
     */
    private val buffer = mutableMapOf<String, MutableList<AmityLiveReaction>>()
    /**
     * Cold until startReactionsSync subscribes it; a failed send is turned into completion so one
     * failed request does not end the interval.
     */
    private val timer: Completable = Flowable.interval(SYNC_INTERVAL_MS, TimeUnit.MILLISECONDS)
        .flatMapCompletable { syncLiveReactions().onErrorComplete() }
        .subscribeOn(Schedulers.io())
    private val disposable: CompositeDisposable = CompositeDisposable()
    private var networkDisposable: Disposable? = null
    private var isSyncing: Boolean = false
    /**
     * Volatile so a state callback on another thread sees the value set in init.
     */
    @Volatile
    private var isInitialized = false

    private fun syncLiveReactions(): Completable {
        // A tick does nothing if the buffer is empty, syncing is stopped, or a previous send is
        // still running.
        if (synchronized(buffer) { buffer.isEmpty() } || !isActive || isSyncing) return Completable.complete()
        isSyncing = true
        // Picks the first stream that has reactions, e.g. with {a: [], b: [r1, r2]} this yields b
        // and only r1 and r2 go out on this tick.
        val liveStreamId = synchronized(buffer) { buffer.keys.firstOrNull { buffer[it]?.isNotEmpty() ?: false } }
        if (liveStreamId != null) {
            val reactions = getReactionsToSync(liveStreamId)
            if (reactions.isNotEmpty()) {
                return sendLiveReactions(liveStreamId, reactions)
            }
            isSyncing = false
        }
        return Completable.complete()
    }

    private fun sendLiveReactions(liveStreamId: String, reactions: List<AmityLiveReaction>): Completable {
        // The batch leaves the buffer before the request, so reactions added later start a new
        // list for the next tick, and a failed batch is not sent again.
        clearBuffer(liveStreamId)
        return SyncLiveReactionsUseCase().execute(liveStreamId, reactions)
            .doOnComplete {
                isSyncing = false
            }.doOnError {
                isSyncing = false
            }
    }

    private fun getReactionsToSync(liveStreamId: String): List<AmityLiveReaction> {
        synchronized(buffer) {
            return buffer[liveStreamId] ?: listOf()
        }
    }

    // Removes the given stream's reactions and drops any streams left with no reactions
    private fun clearBuffer(liveStreamId: String) {
        synchronized(buffer) {
            buffer.remove(liveStreamId)
            buffer.filter { it.value.isEmpty() }.keys.forEach {
                buffer.remove(it)
            }
        }
    }

    /**
     * Subscribes the timer only when none is held, so repeated starts from session and network
     * events do not stack timers.
     */
    private fun startReactionsSync() {
        isActive = true
        if (disposable.size() == 0 || disposable.isDisposed) {
            disposable.clear()
            disposable.add(timer.subscribe())
        }
    }

    /**
     * Disposing the timer can cut off a send before it resets isSyncing, so it is reset here;
     * buffered reactions stay and go out after a restart.
     */
    private fun stopReactionsSync() {
        isActive = false
        if (disposable.size() > 0) {
            disposable.clear()
        }
        isSyncing = false
    }

    init {
        isInitialized = true
        // A session that is already established when the engine is built starts syncing right
        // away.
        if (sessionStateEventBus.getCurrentEvent() == SessionState.Established) {
            startReactionsSync()
        }
        // Connected restarts syncing and any other network event stops it.
        NetworkConnectionEventBus.observe().doOnNext { event ->
            if (event is NetworkConnectionEvent.Connected) {
                startReactionsSync()
            } else {
                stopReactionsSync()
            }
        }.subscribeOn(Schedulers.io())
            .subscribe()
            .let {
                networkDisposable = it
            }
    }

    /**
     * Appends under the buffer lock and creates the stream's list on first use; nothing is sent
     * here, the next tick picks it up.
     */
    fun createReaction(liveStreamId: String, liveReaction: AmityLiveReaction) {
        synchronized(buffer) {
            if (!buffer.containsKey(liveStreamId)) {
                buffer[liveStreamId] = mutableListOf()
            }
            buffer[liveStreamId]?.add(liveReaction)
        }
    }

    override fun onSessionStateChange(sessionState: SessionState) {
        // The base constructor may deliver the current state before the fields above are set; init
        // then starts syncing for an established session.
        if (!isInitialized) return
        if (sessionState == SessionState.Established) {
            startReactionsSync()
        } else {
            stopReactionsSync()
        }
    }

    override fun establish(account: EkoAccount) {
        startReactionsSync()
    }

    override fun destroy() {
        stopReactionsSync()
        // Unlike a plain stop, destroy also discards unsent reactions.
        synchronized(buffer) { buffer.clear() }
    }

    override fun handleTokenExpire() {
        stopReactionsSync()
    }
}
