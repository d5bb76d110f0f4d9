package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.NetworkConnectionEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ObjectResolverEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        enum class ReferenceType {
            POST, CHANNEL, SUBCHANNEL_UNREAD_INFO, CHANNEL_UNREAD_INFO
        }

        private const val TIMER_INTERVAL = 1000L
        private const val BUFFER_ID_LIMIT = 100
    }

    private var isActive: Boolean = false
    /**
     * Assumed online until the first connection event arrives.
     */
    private var isOnline: Boolean = true

    private val buffer = ConcurrentHashMap<ReferenceType, MutableList<String>>()

    var isResolvingTask = false

    // Periodically resolves the buffered ids while the buffer is not empty
    private val timer = Flowable.interval(TIMER_INTERVAL, TimeUnit.MILLISECONDS)
        .filter {
            buffer.isNotEmpty()
        }
        .flatMapCompletable {
            resolveObjects()
        }
        .onErrorComplete()
        .subscribeOn(Schedulers.io())

    init {
        NetworkConnectionEventBus.observe().doOnNext {
            isOnline = it is NetworkConnectionEvent.Connected
        }.subscribeOn(Schedulers.io())
            .subscribe()

        timer.subscribe()
    }

    private fun resolveObjects(): Completable =
        if (!isResolvingTask && isActive && isOnline) {
            isResolvingTask = true
            Flowable.fromIterable(buffer.keys).flatMapCompletable {
                fetchByIds(it)
            }.doOnError {
                    AmityLog.e("Fail to resolve ids: ${buffer.values.toList()}")
                }
        } else {
            Completable.complete()
        }

    @Synchronized
    fun resolve(id: String, referenceType: ReferenceType) {
        val objectIdList: MutableList<String> = buffer[referenceType] ?: arrayListOf()
        // Duplicate ids are ignored, so repeated calls queue one fetch.
        if (!objectIdList.contains(id)) {
            // Holds at most 100 ids per type; when full, the oldest id is dropped to make room,
            // e.g. the 101st id evicts the first.
            if (objectIdList.size >= BUFFER_ID_LIMIT) {
                objectIdList.removeFirst()
            }
            objectIdList.add(id)

            buffer[referenceType] = objectIdList
        }
    }

    fun resolve(ids: List<String>, referenceType: ReferenceType) {
        ids.map { resolve(it, referenceType) }
    }

    private fun fetchByIds(type: ReferenceType): Completable {
        // Snapshot of the buffered ids taken before the request; duplicates are removed.
        val ids = synchronized(this) { buffer[type]?.distinct() }
        if (!ids.isNullOrEmpty()) {
            return when (type) {
                ReferenceType.CHANNEL -> ChannelRepository().getChannels(ids).ignoreElements()
                ReferenceType.POST -> PostRepository().getPostByIds(ids).ignoreElements()
                ReferenceType.SUBCHANNEL_UNREAD_INFO -> SubChannelMarkerRepository().fetchSubChannelMarker(ids)
                ReferenceType.CHANNEL_UNREAD_INFO -> SubChannelMarkerRepository().fetchSubChannelUnreadInfo(ids)
            }.doOnSubscribe {
                AmityLog.e("Resolving ${type}: $ids")
                clearBuffer(type)
                isResolvingTask = false
            }.onErrorComplete()
        } else {
            return Completable.complete()
        }
    }

    internal fun clearBuffer(type: ReferenceType? = null) {
        // With a type, only that type's ids are dropped; if that type has no entry, the whole
        // buffer is cleared instead.
        type?.run { if (buffer.remove(type) != null) return }
        buffer.clear()
    }

    override fun onSessionStateChange(sessionState: SessionState) {
        // Any state other than Established pauses resolving without clearing the buffer.
        isActive = (sessionState == SessionState.Established)
    }

    override fun establish(account: EkoAccount) {
        isActive = true
    }

    override fun destroy() {
        isActive = false
        clearBuffer()
        isResolvingTask = false
    }

    override fun handleTokenExpire() {
        isActive = false
    }
}
