package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.core.presence.PresenceSyncEngine
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.syvavia.ekosdk.internal.EkoMessageEntity
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * The SDK's internal hub: it owns the engines that work in the background for the session
 * (message sending, read marking, object resolving, live reactions, message previews, presence)
 * and the process-wide session values. AmityCoreClient.setup starts it.
 */
internal object CoreClient {

    private const val TAG = "CoreClient"

    private var appEventBus: AppEventBus? = null
    private var messageSyncEngine: MessageSyncEngine? = null
    private var markReadEngine: MarkReadEngine? = null
    private var objectResolverEngine: ObjectResolverEngine? = null
    private var liveReactionSyncEngine: LiveReactionSyncEngine? = null
    private var messagePreviewEngine: MessagePreviewEngine? = null
    private var presenceSyncEngine: PresenceSyncEngine? = null

    @Volatile
    private var logoutProcessState: LogoutProcessState = LogoutProcessState.IDLE

    @Volatile
    private var unreadCountEnabled: Boolean = false

    /**
     * Device clock minus server clock, in milliseconds. It stays 0 (both clocks taken as equal)
     * until a server time is reported through [updateServerTime].
     */
    @Volatile
    private var millisTimeDiff: Long = 0L

    /**
     * Creates the engines once, joined to the session buses; later calls only update the options.
     * Returns every engine, so the caller can establish them for a session that already exists.
     */
    @Synchronized
    fun init(
        appEventBus: AppEventBus,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus,
        sessionStateEventBus: SessionStateEventBus,
        isUnreadCountEnabled: Boolean
    ): List<SessionComponent> {
        unreadCountEnabled = isUnreadCountEnabled
        if (this.appEventBus == null) {
            this.appEventBus = appEventBus
            messageSyncEngine = MessageSyncEngine(sessionLifeCycleEventBus, sessionStateEventBus)
            markReadEngine = MarkReadEngine(sessionLifeCycleEventBus, sessionStateEventBus)
            objectResolverEngine = ObjectResolverEngine(sessionLifeCycleEventBus, sessionStateEventBus)
            liveReactionSyncEngine = LiveReactionSyncEngine(sessionLifeCycleEventBus, sessionStateEventBus)
            messagePreviewEngine = MessagePreviewEngine(sessionLifeCycleEventBus, sessionStateEventBus)
            presenceSyncEngine = PresenceSyncEngine(sessionLifeCycleEventBus, sessionStateEventBus)
        }
        return listOfNotNull(
            messageSyncEngine,
            markReadEngine,
            objectResolverEngine,
            liveReactionSyncEngine,
            messagePreviewEngine,
            presenceSyncEngine
        )
    }

    /**
     * Queues the ids to be fetched from the server in the next resolving round.
     */
    fun resolve(ids: List<String>, referenceType: ObjectResolverEngine.Companion.ReferenceType) {
        objectResolverEngine?.resolve(ids, referenceType)
    }

    /**
     * Marks the sub-channel read up to the given segment; fire and forget, failures are logged.
     */
    fun markRead(subChannelId: String, readToSegment: Int) {
        MessageMarkerRepository()
            .markMessageRead(subChannelId, readToSegment)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Queues a prepared text (or custom) message for sending; the emitter completes once the server
     * accepted it, or fails.
     */
    fun createTextMessage(message: EkoMessageEntity, emitter: CompletableEmitter) {
        messageSyncEngine
            ?.addTextMessageJob(message, emitter)
            ?: emitter.onError(notSetUp())
    }

    /**
     * Queues a prepared message with an attachment: a file to upload first, or an uploaded file id.
     */
    fun createAttachmentMessage(
        message: EkoMessageEntity,
        emitter: CompletableEmitter,
        attachment: AmityMessageAttachment
    ) {
        messageSyncEngine
            ?.addAttachmentMessageJob(message, emitter, attachment)
            ?: emitter.onError(notSetUp())
    }

    /**
     * Buffers a live reaction of the current user; the engine sends the buffered reactions of a
     * stream together.
     */
    fun createReaction(
        liveStreamId: String,
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType,
        reactionName: String
    ) {
        liveReactionSyncEngine?.createReaction(
            liveStreamId,
            AmityLiveReaction(
                referenceType = referenceType.value,
                referenceId = referenceId,
                reactionName = reactionName,
                userId = AmityCoreClient.getUserId(),
                occurredAt = DateTime.now()
            )
        )
    }

    fun getMillisTimeDiff(): Long = millisTimeDiff

    /**
     * Records the server's current time, from which the device clock's difference is kept.
     */
    fun updateServerTime(serverTime: DateTime) {
        millisTimeDiff = DateTime.now().millis - serverTime.millis
    }

    fun getPresenceSyncEngine(): PresenceSyncEngine? = presenceSyncEngine

    fun isUnreadCountEnable(): Boolean = unreadCountEnabled

    /**
     * Starts a manual logout: the session moves to NotLoggedIn and its components are destroyed.
     */
    fun publishLogoutEvent() {
        appEventBus?.publish(AppEvent.ManualLogout)
    }

    fun setLogoutProcessState(state: LogoutProcessState) {
        logoutProcessState = state
    }

    fun getLogoutProcessState(): LogoutProcessState = logoutProcessState

    private fun notSetUp(): AmityException {
        AmityLog.tag(TAG).e("The SDK is not set up")
        return AmityException.create("the SDK is not set up", null, AmityError.UNKNOWN)
    }
}
