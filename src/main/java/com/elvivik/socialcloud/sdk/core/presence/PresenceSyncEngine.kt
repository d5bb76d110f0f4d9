/*
 * Tracks online presence for users and conversation-channel members that callers register per
 * view, and publishes the results through two replaying subjects. Registering an id adds it to
 * per-view maps and to a buffer, then loads the network presence config once. Once sync is
 * enabled, two interval timers run: one polls every synced user and channel member each
 * presenceSyncInterval, and the other drains the buffer every second. A separate heartbeat path
 * loads the same cached config and sends heartbeats on its own timer. The isReadyToSync flag
 * follows the session state and gates both heartbeats and fetches, while the timers keep ticking.
 */
package com.elvivik.socialcloud.sdk.core.presence

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.presence.AmityChannelPresence
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.usecase.presence.GetPresenceNetworkSettingUseCase
import com.syvavia.ekosdk.internal.usecase.presence.GetUserPresencesUseCase
import com.syvavia.ekosdk.internal.usecase.presence.SendPresenceHeartbeatUseCase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime

class PresenceSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * Shared by the heartbeat and presence paths; it is null until the first successful fetch and
     * is not cleared by destroy, so later calls reuse it.
     */
    private var config: PresenceConfig? = null
    /**
     * Set in doOnSubscribe and reset on either result, so a second sync call made during a fetch
     * does not start another one.
     */
    private var isConfigFetching = false
    /**
     * Checked on every timer tick instead of stopping timers, so syncing resumes as soon as the
     * session is established again.
     */
    private var isReadyToSync = AtomicBoolean(false)

    /**
     * Maps a user id to the view ids watching it; a user stays synced while at least one view
     * remains, and ensureUserSyncLimit keeps new keys at 20 or fewer.
     */
    private val syncedUserIdsMap = ConcurrentHashMap<String, MutableSet<String>>()
    /**
     * User ids waiting for the one-second buffer fetch, so a newly synced user is shown without
     * waiting a full presenceSyncInterval.
     */
    private val userIdsBuffer: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Time of the last successful presence for each user, read by the buffer filter to skip ids
     * fetched within 30 seconds.
     */
    private val lastFetches = hashMapOf<String, DateTime>()
    /**
     * Maps a channel id to its watching view ids; entries are added only after the channel is
     * confirmed as a conversation.
     */
    private val syncedChannelIdsMap = hashMapOf<String, MutableSet<String>>()
    /**
     * Snapshot of member ids per channel, taken once when the channel is first synced and merged
     * into every poll.
     */
    private val syncedChannelUserIdsMap = ConcurrentHashMap<String, Set<String>>()

    /**
     * Replays the latest list to late subscribers; an empty list is emitted when sync is disabled
     * or a fetch fails.
     */
    private val syncingUserPresencePublisher: BehaviorSubject<List<AmityUserPresence>> =
        BehaviorSubject.create()
    private val syncingChannelPresencePublisher: BehaviorSubject<List<AmityChannelPresence>> =
        BehaviorSubject.create()

    /**
     * Each composite holds at most one timer, because each create method clears its composite
     * first; clear keeps the composite usable for later timers.
     */
    private val heartbeatDisposable = CompositeDisposable()
    private val presenceDisposable = CompositeDisposable()
    private val bufferDisposable = CompositeDisposable()
    @Volatile
    private var isInitialized = false

    init {
        // The base constructor may deliver the current state before the fields above are set, so
        // it is applied here.
        isInitialized = true
        // Seeds the flag from the current event so an engine created during an established session
        // can sync without waiting for a state change.
        isReadyToSync.set(sessionStateEventBus.getCurrentEvent() == SessionState.Established)
    }

    /**
     * Completes once the heartbeat timer is running, or errors with code 400300 when the network
     * has presence sync disabled.
     */
    fun startHeartbeat(): Completable {
        return getConfigForHeartbeat()
    }

    /**
     * Stops only the heartbeat; the presence poll and buffer timers keep running.
     */
    fun stopHeartbeat() {
        heartbeatDisposable.clear()
    }

    /**
     * Registration is synchronous. If the same user is synced from views a and b, it becomes one
     * key with two view ids and is fetched once per tick.
     */
    fun syncUserPresence(userId: String, viewId: String) {
        ensureUserSyncLimit(userId, viewId)
        getConfigForPresence()
    }

    /**
     * Removes a single view. With views {a, b}, unsyncing a keeps the user with {b}; only the last
     * view drops the user from the map and the buffer.
     */
    fun unsyncUserPresence(userId: String, viewId: String) {
        val viewIds = syncedUserIdsMap[userId] ?: mutableSetOf()
        viewIds.remove(viewId)
        if (viewIds.isEmpty()) {
            syncedUserIdsMap.remove(userId)
            userIdsBuffer.remove(userId)
        } else {
            syncedUserIdsMap[userId] = viewIds
        }
    }

    /**
     * Timers stop only if no channels are synced either; see stopAllSyncingTimer.
     */
    fun unsyncAllUserPresence() {
        syncedUserIdsMap.clear()
        stopAllSyncingTimer()
    }

    /**
     * BUFFER keeps every emitted list for a slow consumer instead of dropping any.
     */
    fun getSyncingUserPresence(): Flowable<List<AmityUserPresence>> {
        return syncingUserPresencePublisher.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Registration finishes asynchronously after the channel type check, so ids may not be in the
     * maps when this returns.
     */
    fun syncChannelPresence(channelId: String, viewId: String) {
        ensureChannelSyncLimit(channelId, viewId)
        getConfigForPresence()
    }

    /**
     * The member list is fetched again on the io scheduler so these members can be removed from
     * the buffer; the member snapshot above has already been dropped.
     */
    fun unsyncChannelPresence(channelId: String, viewId: String) {
        val viewIds = syncedChannelIdsMap[channelId] ?: mutableSetOf()
        viewIds.remove(viewId)
        if (viewIds.isEmpty()) {
            syncedChannelIdsMap.remove(channelId)
            syncedChannelUserIdsMap.remove(channelId)

            // remove the channel members from the buffer
            getChannelUserIds(channelId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { channelUserIds ->
                        userIdsBuffer.removeAll(channelUserIds.toSet())
                    },
                    {}
                )
                .isDisposed
        } else {
            syncedChannelIdsMap[channelId] = viewIds
        }
    }

    fun unsyncAllChannelPresence() {
        syncedChannelIdsMap.clear()
        syncedChannelUserIdsMap.clear()
        stopAllSyncingTimer()
    }

    fun getSyncingChannelPresence(): Flowable<List<AmityChannelPresence>> {
        return syncingChannelPresencePublisher.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * config == null is evaluated when startHeartbeat is called, not on subscribe. If the fetch
     * fails, retryWhen resubscribes after SYNC_CONFIG_RETRY_INTERVAL with no retry limit.
     */
    private fun getConfigForHeartbeat(): Completable {
        return Single.just(config == null)
            .flatMap { isConfigEmpty ->
                if (isConfigEmpty) {
                    GetPresenceNetworkSettingUseCase().execute()
                } else {
                    Single.just(config!!)
                }
            }
            .retryWhen { it.delay(PresenceConfig.SYNC_CONFIG_RETRY_INTERVAL, TimeUnit.MILLISECONDS) }
            .map {
                // Storing the config here also lets the presence path skip its own fetch.
                config = it
                return@map config?.isSyncEnabled ?: false
            }
            .flatMapCompletable { isSyncEnabled ->
                if (isSyncEnabled) {
                    createHeartbeatTimer() // create timer for sending heartbeat
                    Completable.complete()
                } else {
                    Completable.error(
                        AmityException.create(
                            "Presence sync is not enabled for this network",
                            null,
                            400300
                        )
                    )
                }
            }
    }

    /**
     * Clearing first keeps repeated startHeartbeat calls from stacking timers. The zero initial
     * delay sends the first heartbeat right away, and no timer starts if the interval is null.
     */
    private fun createHeartbeatTimer() {
        heartbeatDisposable.clear()
        config?.heartbeatSyncInterval?.let { heartbeatSyncInterval ->
            heartbeatDisposable.add(
                Flowable.interval(
                    0,
                    heartbeatSyncInterval,
                    TimeUnit.MILLISECONDS
                )
                    .map {
                        sendHeartbeat()
                    }.subscribeOn(Schedulers.io()).subscribe()
            )
        }
    }

    /**
     * The tick is skipped rather than the timer stopped, so heartbeats resume on their own once
     * the session is ready again.
     */
    private fun sendHeartbeat() {
        if (!isReadyToSync.get()) {
            return
        }
        SendPresenceHeartbeatUseCase()
            .execute()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { AmityLog.tag(TAG).e("Error in sending presence heartbeat: $it") })
    }

    /**
     * Fetches the config at most once at a time and starts both presence timers when it arrives; a
     * failure only resets the flag, so the next sync call tries again.
     */
    private fun getConfigForPresence() {
        val shouldFetchConfig = shouldConfigFetchForPresence()
        if (!shouldFetchConfig) {
            return // config already fetching or already available
        }

        GetPresenceNetworkSettingUseCase()
            .execute()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                isConfigFetching = true
            }
            .subscribe(
                { presenceConfig ->
                    // on config fetch success
                    config = presenceConfig
                    isConfigFetching = false
                    createPresenceSyncTimer() // create timer for syncing presence
                },
                {
                    // on config fetch failure
                    isConfigFetching = false
                }
            )
            .isDisposed
    }

    /**
     * Has a side effect: with the config already loaded and a timer missing, it starts the timers.
     * For example, after stopAllSyncingTimer clears both timers, the next sync call reaches else
     * and recreates them.
     */
    private fun shouldConfigFetchForPresence(): Boolean {
        return when {
            isConfigFetching -> false // config already fetching, don't fetch again
            config == null -> true // config is null, fetch config
            presenceDisposable.size() > 0 && bufferDisposable.size() > 0 -> false // timer already running, don't fetch config
            else -> {
                createPresenceSyncTimer() // config already available, create timer for syncing presence
                false
            }
        }
    }

    /**
     * When sync is disabled, empty lists are emitted so observers still get a value instead of
     * waiting forever.
     */
    private fun createPresenceSyncTimer() {
        if (config?.isSyncEnabled == true) {
            createPresenceTimer() // create timer for syncing user presence
            createBufferTimer() // create timer for fetching presence for buffered user ids
        } else {
            // sync is not enabled for this network
            AmityLog.tag(TAG).e("Presence sync is not enabled for this network")
            syncingUserPresencePublisher.onNext(listOf())
            syncingChannelPresencePublisher.onNext(listOf())
        }
    }

    /**
     * Each tick sends the union of directly synced users and all channel members, collected into a
     * set so a user in both is requested once. The first tick comes after INITIAL_DELAY.
     */
    private fun createPresenceTimer() {
        presenceDisposable.clear()
        config?.presenceSyncInterval?.let { presenceSyncInterval ->
            presenceDisposable.add(
                Flowable.interval(INITIAL_DELAY, presenceSyncInterval, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .map {
                        val userIds = syncedUserIdsMap.keys.toMutableSet()
                        syncedChannelUserIdsMap.values.map {
                            userIds.addAll(it)
                        }
                        fetchUserPresence(userIds.toList())
                    }.subscribe()
            )
        }
    }

    /**
     * Runs every second whether or not the buffer has ids; fetchBufferUserPresence returns early
     * when it is empty.
     */
    private fun createBufferTimer() {
        bufferDisposable.clear()
        bufferDisposable.add(
            Flowable.interval(INITIAL_DELAY, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map {
                    fetchBufferUserPresence()
                }.subscribe()
        )
    }

    /**
     * Works on a snapshot, so ids added during the fetch are kept for the next tick. Ids removed
     * by the filter are still cleared from the buffer and are left to the regular poll.
     */
    private fun fetchBufferUserPresence() {
        if (userIdsBuffer.isEmpty()) {
            return
        }

        // keep user ids never fetched or last fetched more than 30 seconds ago
        val bufferedUserIds = userIdsBuffer.toSet()
        val filteredUserIds = bufferedUserIds
            .filter { userId ->
                val lastFetch = lastFetches[userId]
                // A user last fetched 31 seconds ago has lastFetch + 30 s one second in the past
                // and is kept; one fetched 10 seconds ago is dropped.
                lastFetch == null || lastFetch.plusSeconds(30).isBeforeNow
            }
        fetchUserPresence(filteredUserIds)
        userIdsBuffer.removeAll(bufferedUserIds) // used buffer, clear buffer
    }

    /**
     * Empty input returns without a request. On failure, both publishers get an empty list and
     * lastFetches is left unchanged.
     */
    private fun fetchUserPresence(userIds: List<String>) {
        if (userIds.isEmpty()) {
            return
        }

        if (!isReadyToSync.get()) {
            return
        }
        GetUserPresencesUseCase()
            .execute(userIds.toList())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { presences -> //on success
                    emitPresencesToObserver(presences)
                    // Records the fetch time only for users present in the response, which feeds
                    // the 30-second buffer filter.
                    presences.map { presence ->
                        lastFetches[presence.userId] = DateTime.now()
                    }
                },
                { // on failure
                    AmityLog.tag(TAG).e("Error in fetching user presence: $it")
                    syncingUserPresencePublisher.onNext(listOf())
                    syncingChannelPresencePublisher.onNext(listOf())
                }
            ).isDisposed
    }

    /**
     * Splits one response between the two streams. With presences for u1 and u2, synced user u1
     * and channel c with members {u2, u3}, it emits [u1] and [c: u2]; a stream whose list would be
     * empty gets no emission.
     */
    private fun emitPresencesToObserver(presences: List<AmityUserPresence>) {
        // user presence
        val userPresences = syncedUserIdsMap.keys.mapNotNull { userId ->
            presences.firstOrNull { it.userId == userId }
        }
        if (userPresences.isNotEmpty()) {
            syncingUserPresencePublisher.onNext(userPresences)
        }

        // channel presence
        val channelPresences = syncedChannelUserIdsMap.mapNotNull { syncedChannelUserIdsMapEntry ->
            val channelId = syncedChannelUserIdsMapEntry.key
            val userPresencesForChannel = syncedChannelUserIdsMapEntry.value.mapNotNull { userId ->
                // only return presence for user ids that are synced
                presences.firstOrNull { it.userId == userId }
            }
            if (userPresencesForChannel.isNotEmpty()) {
                return@mapNotNull AmityChannelPresence(channelId, userPresencesForChannel)
            }
            return@mapNotNull null
        }
        if (channelPresences.isNotEmpty()) {
            syncingChannelPresencePublisher.onNext(channelPresences)
        }
    }

    /**
     * Caps distinct users at 20, but a user already synced can still gain views. A rejected user
     * is only logged, and the caller still goes on to load the config.
     */
    private fun ensureUserSyncLimit(userId: String, viewId: String) {
        if (syncedUserIdsMap.size >= 20 && !syncedUserIdsMap.containsKey(userId)) {
            AmityLog.tag(TAG).e("Maximum limit reached for syncing users")
            return
        }
        val viewIds = syncedUserIdsMap[userId] ?: mutableSetOf()
        viewIds.add(viewId)
        syncedUserIdsMap[userId] = viewIds

        // Buffering makes the next one-second tick fetch this user, unless it was fetched within
        // the last 30 seconds.
        userIdsBuffer.add(userId)
    }

    /**
     * The cap counts channels already confirmed. The view is recorded only for conversation
     * channels; other channel types are just logged.
     */
    private fun ensureChannelSyncLimit(channelId: String, viewId: String) {
        if (syncedChannelIdsMap.size >= 20 && !syncedChannelIdsMap.containsKey(channelId)) {
            AmityLog.tag(TAG).e("Maximum limit reached for syncing channels")
            return
        }

        checkChannelType(channelId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { isConversationChannel ->
                    if (isConversationChannel) {
                        val viewIds = syncedChannelIdsMap[channelId] ?: mutableSetOf()
                        viewIds.add(viewId)
                        syncedChannelIdsMap[channelId] = viewIds
                        // Stores the member snapshot and buffers every member so the whole channel
                        // gets a quick first fetch.
                        getChannelUserIds(channelId)
                            .subscribeOn(Schedulers.io())
                            .map { channelUserIds ->
                                syncedChannelUserIdsMap[channelId] = channelUserIds.toSet()
                                userIdsBuffer.addAll(channelUserIds)
                            }.subscribe({}, { AmityLog.tag(TAG).e("Error in fetching channel members: $it") })
                    } else {
                        AmityLog.tag(TAG).e("Conversation channel with given <$channelId> not found.")
                    }
                },
                {
                    // error fetching channel type
                    AmityLog.tag(TAG).e("Error in fetching channel <$channelId>: $it")
                    // Observers get an empty channel list when the channel lookup fails.
                    syncingChannelPresencePublisher.onNext(listOf())
                }
            ).isDisposed
    }

    /**
     * Emits true only for conversation channels, which are the only type that
     * ensureChannelSyncLimit registers.
     */
    private fun checkChannelType(channelId: String): Single<Boolean> {
        return ChannelRepository().getChannel(channelId)
            .subscribeOn(Schedulers.io())
            .map { channel -> channel.getChannelType() == AmityChannel.Type.CONVERSATION }
    }

    /**
     * Maps the member objects to their user ids; used both when registering a channel and when
     * clearing its members from the buffer.
     */
    private fun getChannelUserIds(channelId: String): Single<List<String>> {
        return ChannelMembershipRepository().getChannelMembers(channelId = channelId)
            .map { channelUserIds ->
                channelUserIds.map { it.getUserId() }
            }
    }

    /**
     * Stops only the presence and buffer timers, and only once no users or channels remain; the
     * heartbeat is untouched.
     */
    private fun stopAllSyncingTimer() {
        if (syncedUserIdsMap.isEmpty() && syncedChannelIdsMap.isEmpty()) {
            userIdsBuffer.clear()
            presenceDisposable.clear()
            bufferDisposable.clear()
        }
    }

    /**
     * Ignored until init runs, because the base constructor may call it first; any state other
     * than Established pauses syncing.
     */
    override fun onSessionStateChange(sessionState: SessionState) {
        if (!isInitialized) return
        if (sessionState == SessionState.Established) {
            isReadyToSync.set(true)
        } else {
            isReadyToSync.set(false)
        }
    }

    /**
     * Re-enables the ticks that are already scheduled; it starts no timers itself.
     */
    override fun establish(account: EkoAccount) {
        isReadyToSync.set(true)
    }

    /**
     * Pauses first, then clears the heartbeat and both registries, which also stops the presence
     * timers because both maps end up empty.
     */
    override fun destroy() {
        isReadyToSync.set(false)
        stopHeartbeat() // clear heartbeat timer
        unsyncAllUserPresence() // clear user presence timer
        unsyncAllChannelPresence() // clear channel presence timer
    }

    /**
     * Pauses heartbeats and fetches until onSessionStateChange or establish sets the flag again.
     */
    override fun handleTokenExpire() {
        isReadyToSync.set(false)
    }

    companion object {
        private const val INITIAL_DELAY = 500L // delay before the first sync
        /**
         * Log tag for every error this engine writes.
         */
        private const val TAG = "AmityPresenceState"
    }
}
