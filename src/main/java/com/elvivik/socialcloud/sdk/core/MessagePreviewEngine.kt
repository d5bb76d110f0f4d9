/*
 * Keeps locally stored message previews in step with message, sub-channel and setting events while
 * a session is active. The init block subscribes once to MessagePreviewEventBus on the io
 * scheduler, and handleMessagePreviewEvent turns each event into a Completable. onErrorComplete on
 * each event stops one failure from ending the stream. Two fields gate which handlers do work:
 * messagePreviewSetting, filled from the chat settings stream, and isActive, set by the session
 * lifecycle overrides. Repositories and use cases are created fresh on each call, not held as
 * state.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.preview.MessageEventToMessagePreviewUseCase
import com.elvivik.socialcloud.sdk.chat.domain.message.preview.MessagePreviewSaveUseCase
import com.elvivik.socialcloud.sdk.chat.domain.message.preview.MessagePreviewUpdatedUseCase
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMessagePreviewSetting
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.usecase.user.GetChatSettingsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MessagePreviewEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * Null until chat settings first emit. While it is null, delete and sub-channel-delete events
     * do nothing, but create and update events still run because null is not NO_MESSAGE_PREVIEW.
     */
    private var messagePreviewSetting: AmityMessagePreviewSetting? = null
    /**
     * Starts true only if the session was already established when this object was built.
     */
    private var isActive = sessionStateEventBus.getCurrentEvent() == SessionState.Established
    /**
     * Kept so each new settings fetch can dispose the previous subscription before starting
     * another.
     */
    private var chatSettingsDisposable: Disposable? = null

    init {
        // Initialize settings if session is already established
        if (isActive) {
            fetchChatSettings()
        }

        // The returned Disposable is not stored, so destroy leaves this subscription running.
        MessagePreviewEventBus.observe()
            .flatMapCompletable { event ->
                handleMessagePreviewEvent(event).onErrorComplete()
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun handleMessagePreviewEvent(event: MessagePreviewEvent): Completable {
        // Setting-change events are checked first and ignore isActive, so cache cleanup runs even
        // while the session is inactive. They do not write messagePreviewSetting; only the chat
        // settings stream does.
        return when {
            event is MessagePreviewEvent.MessagePreviewSettingChange -> {
                when (event.messagePreviewSetting) {
                    AmityMessagePreviewSetting.NO_MESSAGE_PREVIEW -> {
                        // fromCallable defers the clear until the stream subscribes to the
                        // returned Completable.
                        Completable.fromCallable {
                            MessagePreviewRepository().clearAllMessagePreviews()
                        }
                    }

                    AmityMessagePreviewSetting.MESSAGE_PREVIEW_NOT_INCLUDE_DELETED -> {
                        Completable.fromCallable {
                            MessagePreviewRepository().clearDeletedMessagePreviews()
                        }
                    }

                    else -> {
                        Completable.complete()
                    }
                }
            }
            // For example, with isActive true and the setting MESSAGE_PREVIEW_INCLUDE_DELETED, a
            // MessageCreated event reaches handleMessageCreatedEvent. With isActive false, the
            // same event completes without work.
            isActive && messagePreviewSetting != AmityMessagePreviewSetting.NO_MESSAGE_PREVIEW -> {
                when (event) {
                    is MessagePreviewEvent.MessageCreated -> handleMessageCreatedEvent(event)
                    is MessagePreviewEvent.MessageUpdated -> handleMessageUpdated(event)
                    is MessagePreviewEvent.MessageDeleted -> handleMessageDeleted(event)
                    is MessagePreviewEvent.SubChannelUpdated -> handleSubChannelUpdated(event)
                    is MessagePreviewEvent.SubChannelDeleted -> handleSubChannelDeleted(event)
                    else -> Completable.complete()
                }
            }
            else -> Completable.complete()
        }
    }

    /**
     * A null preview from the conversion, or a null Completable from the save use case, both end
     * in an empty completion.
     */
    private fun handleMessageCreatedEvent(event: MessagePreviewEvent.MessageCreated): Completable {
        val convertUseCase = MessageEventToMessagePreviewUseCase()
        val messagePreview = convertUseCase.execute(event)
        if (messagePreview != null) {
            val saveUseCase = MessagePreviewSaveUseCase()
            val saveCompletable = saveUseCase.execute(messagePreview)
            if (saveCompletable != null) {
                return saveCompletable
            }
        }
        return Completable.complete()
    }

    /**
     * Follows the same path as handleMessageCreatedEvent but saves through the update use case.
     */
    private fun handleMessageUpdated(event: MessagePreviewEvent.MessageUpdated): Completable {
        val convertUseCase = MessageEventToMessagePreviewUseCase()
        val messagePreview = convertUseCase.execute(event)
        if (messagePreview != null) {
            val saveUseCase = MessagePreviewUpdatedUseCase()
            val saveCompletable = saveUseCase.execute(messagePreview)
            if (saveCompletable != null) {
                return saveCompletable
            }
        }
        return Completable.complete()
    }

    private fun handleMessageDeleted(event: MessagePreviewEvent.MessageDeleted): Completable {
        // With INCLUDE_DELETED, a delete is handled as an update built from the same message and
        // sub-channel, so the preview keeps showing the deleted message. With NOT_INCLUDE_DELETED,
        // the preview is removed and its owners are fetched again.
        return messagePreviewSetting?.let { setting ->
            when (setting) {
                AmityMessagePreviewSetting.NO_MESSAGE_PREVIEW -> Completable.complete()
                AmityMessagePreviewSetting.MESSAGE_PREVIEW_NOT_INCLUDE_DELETED -> {
                    fetchSubChannelIfNeeded(event)
                }
                AmityMessagePreviewSetting.MESSAGE_PREVIEW_INCLUDE_DELETED -> {
                    handleMessageUpdated(
                        MessagePreviewEvent.MessageUpdated(event.message, event.subChannel)
                    )
                }
            }
        } ?: Completable.complete()
    }

    private fun handleSubChannelUpdated(event: MessagePreviewEvent.SubChannelUpdated): Completable {
        val repository = MessagePreviewRepository()
        val subChannelId = event.subChannel.subChannelId ?: return Completable.complete()

        val cache = repository.getMessagePreviewBySubChannelId(subChannelId)
            ?: return Completable.complete()

        // The update runs only when the cached timestamp is strictly earlier than the event's and
        // the event carries a name. For example, cache at T1, event at T2 later than T1, and name
        // set gives true. A null cached timestamp gives false.
        val shouldUpdate = cache.subChannelUpdatedAt?.isBefore(event.subChannel.updatedAt) == true
                && event.subChannel.name != null

        if (!shouldUpdate) return Completable.complete()

        // The write runs first, then the sub-channel notification, then the channel notification.
        // A failing write propagates to the caller, while failures in either notification are
        // swallowed.
        return repository.updateSubChannelInfo(
            event.subChannel.subChannelId,
            event.subChannel.name,
            event.subChannel.updatedAt
        )
            .andThen(
                Completable.fromAction {
                    SubChannelRepository().notifyChanges(event.subChannel.subChannelId)
                }
                .onErrorComplete()
            )
            .andThen(
                Completable.fromAction {
                    // The channel is notified only when that channel's own preview points at this
                    // sub-channel.
                    val channelId = event.subChannel.channelPublicId ?: return@fromAction
                    val preview = repository.getMessagePreviewByChannelId(channelId) ?: return@fromAction

                    if (preview.subChannelId == event.subChannel.subChannelId) {
                        ChannelRepository().notifyChanges(event.subChannel.channelPublicId)
                    }
                }
                .onErrorComplete()
            )
    }

    private fun handleSubChannelDeleted(event: MessagePreviewEvent.SubChannelDeleted): Completable {
        return messagePreviewSetting?.let { setting ->
            when(setting) {
                AmityMessagePreviewSetting.MESSAGE_PREVIEW_NOT_INCLUDE_DELETED,
                AmityMessagePreviewSetting.MESSAGE_PREVIEW_INCLUDE_DELETED -> {
                    // Returning null from let falls through to the elvis at the end, which yields
                    // an empty completion.
                    val channelId = event.subChannel.channelPublicId ?: return@let null

                    val repository = MessagePreviewRepository()
                    val messagePreview = repository.getMessagePreviewByChannelId(channelId) ?: return@let null

                    // A refetch is needed only when the channel's current preview comes from the
                    // deleted sub-channel.
                    if (messagePreview.subChannelId == event.subChannel.subChannelId) {
                        // Fetch channel info from API if the channel's message preview belongs to the deleted subChannel
                        ChannelRepository().fetchAndSave(event.subChannel.channelPublicId)
                    } else {
                        return@let Completable.complete()
                    }
                }
                else -> {
                    return@let Completable.complete()
                }
            }
        } ?: return Completable.complete()
    }

    /**
     * Does nothing when the deleted message has no stored preview.
     */
    private fun fetchSubChannelIfNeeded(event: MessagePreviewEvent.MessageDeleted): Completable {
        val repository = MessagePreviewRepository()
        val cache = repository.getMessagePreview(event.message.messageId)

        if (cache == null) {
            return Completable.complete()
        } else {
            // Read before the delete so the comparison below sees the channel's preview as it
            // stood before this message's row is removed.
            val channelCache = repository.getMessagePreviewByChannelId(event.message.channelId)
            // Runs immediately when this method is called, not when the returned Completable is
            // subscribed.
            repository.deleteMessagePreview(event.message.messageId)

            val subChannelCompletable = SubChannelRepository().fetchAndSave(event.message.subChannelId).onErrorComplete()

            val channelCompletable = if (channelCache?.messagePreviewId == event.message.messageId) {
                // Fetch channel info from API only if deleted message the same with channel's message preview
                ChannelRepository().fetchAndSave(event.message.channelId).onErrorComplete()
            } else {
                Completable.complete()
            }

            // The sub-channel refetch runs first, then the channel refetch. Each swallows its own
            // error, so the chain always completes.
            return subChannelCompletable.andThen(channelCompletable)
        }
    }

    /**
     * distinctUntilChanged means a repeated identical settings value does not rewrite the field.
     */
    private fun fetchChatSettings() {
        chatSettingsDisposable?.dispose()
        chatSettingsDisposable = GetChatSettingsUseCase().execute()
            .distinctUntilChanged()
            .doOnNext { chatSettings ->
                messagePreviewSetting = chatSettings.messagePreviewSetting()
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Establishing turns the engine on and restarts the settings subscription. Any other state
     * only turns it off, keeping the settings subscription and the last known setting.
     */
    override fun onSessionStateChange(sessionState: SessionState) {
        if (sessionState == SessionState.Established) {
            isActive = true

            chatSettingsDisposable?.dispose()
            chatSettingsDisposable = GetChatSettingsUseCase().execute()
                .distinctUntilChanged()
                .doOnNext { chatSettings ->
                    messagePreviewSetting = chatSettings.messagePreviewSetting()
                }
                .subscribeOn(Schedulers.io())
                .subscribe()

        } else {
            isActive = false
        }
    }

    override fun establish(account: EkoAccount) {
        isActive = true
        fetchChatSettings()
    }

    override fun destroy() {
        // The event subscription stays. The chat settings subscription is released; establish
        // starts it again.
        isActive = false
        chatSettingsDisposable?.dispose()
        chatSettingsDisposable = null
    }

    /**
     * Only pauses event handling; the settings subscription and cached setting stay as they are.
     */
    override fun handleTokenExpire() {
        isActive = false
    }
}
