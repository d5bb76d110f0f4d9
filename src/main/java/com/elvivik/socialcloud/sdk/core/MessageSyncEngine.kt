/*
 * Queues outgoing chat messages and sends them to the server one at a time, uploading any
 * local-URI attachment first. Text jobs and attachment jobs sit in two concurrent queues.
 * messageSyncTrigger drives two streams that each look at the head of one queue, then sync it,
 * drop it once it is SYNCED or FAILED, or fail it after too many retries; attachmentUploadTrigger
 * starts up to five uploads at once. Each step re-emits a trigger so the next job gets handled,
 * and network reconnects and a 5-second timer re-emit them too. All work is gated by isActive,
 * which follows the session lifecycle, and by isOnline, which follows network events.
 */
package com.elvivik.socialcloud.sdk.core

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageMentionTargetMapper
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.NetworkConnectionEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.util.AppContext
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A session component, so the overridden lifecycle hooks at the end switch processing on and off.
 * Each caller passes one CompletableEmitter per message and learns the outcome through it.
 */
class MessageSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val SYNC_INSURER_INTERVAL_MS = 5000L
        /**
         * retryCount grows only on 502/503 responses and the check is retryCount > 3, so a job is
         * sent with counts 0, 1, 2 and 3 and is failed when next picked with count 4.
         */
        private const val MAX_RETRY_SYNC = 3
        /**
         * Cap on jobs in UPLOADING status at one time, enforced by the upload stream when it picks
         * CREATED jobs.
         */
        private const val MAX_CONCURRENT_UPLOAD = 5

        fun grantPersistableUriPermissionIfNeeded(uri: Uri) {
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                try {
                    AppContext.get().contentResolver
                        .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: Exception) {
                    // failures to take a persistable grant are ignored
                }
            }
        }
    }

    /**
     * Starts from the current session state, because the job can be built after the session is
     * already established.
     */
    private var isActive = sessionStateEventBus.getCurrentEvent() == SessionState.Established
    /**
     * Assumed online until the network bus reports a non-Connected event.
     */
    private var isOnline: Boolean = true
    /**
     * Each emission asks both sync streams to look at the head of their queue.
     */
    private val messageSyncTrigger: PublishProcessor<Unit> = PublishProcessor.create()
    private val attachmentUploadTrigger: PublishProcessor<Unit> = PublishProcessor.create()
    /**
     * Concurrent queues, since jobs are added by callers and removed from stream threads; both are
     * FIFO and a job stays at the head until it is removed.
     */
    private val textMessageQueue: Queue<MessageSyncJob> = ConcurrentLinkedQueue()
    private val attachmentMessageQueue: Queue<MessageSyncJob> = ConcurrentLinkedQueue()
    /**
     * Scheduler that both sync streams subscribe on.
     */
    private val singleThreadSchedulers = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     *  Insurer sync timer is to make sure all message is not stuck on the queue,
     *  and trigger the message queue processing every 5 sec interval.
     */
    private val insurerSyncTimer: Completable =
        Flowable.interval(SYNC_INSURER_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .skipWhile { textMessageQueue.isEmpty() && attachmentMessageQueue.isEmpty() }
            .flatMapCompletable {
                // skipWhile only drops ticks until the first one that finds a queued job; every
                // later tick reaches here, so the queues are checked again along with the session
                // and network flags.
                Completable.fromCallable {
                    if (isActive && isOnline && (textMessageQueue.isNotEmpty() || attachmentMessageQueue.isNotEmpty())) {
                        syncMessageJob()
                        uploadAttachmentJobs()
                    }
                }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())

    init {
        // A Connected event resumes both sync and upload at once; any other event only marks the
        // engine offline, so in-flight work is left running.
        NetworkConnectionEventBus.observe()
            .doOnNext {
                if (it is NetworkConnectionEvent.Connected) {
                    isOnline = true
                    syncMessageJob()
                    uploadAttachmentJobs()
                } else {
                    isOnline = false
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()

        // The timer runs for the life of this object and is never disposed here.
        insurerSyncTimer.subscribe() // just a fire & forget

        // message sync job stream
        messageSyncTrigger
            .flatMapCompletable {
                // When inactive or offline the trigger is dropped, not buffered; the timer or a
                // reconnect re-emits it later.
                if (isActive && isOnline) {
                    // peek, not poll: the head stays queued while it syncs, so later text messages
                    // wait and keep their order.
                    val job = getTextMessageSyncJob()
                    if (job != null) {
                        when (job.status) {
                            MessageSyncJob.Status.CREATED -> {
                                // With count 4 the local message is set to FAILED first, then the
                                // job is removed and its caller gets the error, and the next job
                                // is triggered.
                                if (job.retryCount > MAX_RETRY_SYNC) {
                                    MessageLocalDataStore()
                                        .updateMessageState(
                                            job.message.messageId,
                                            AmityMessage.State.FAILED
                                        )
                                        .andThen(Completable.fromCallable {
                                            textMessageQueue.remove(job) // remove the failed sync message from queue.
                                            job.emitter.onError(
                                                AmityException.create("Message sync failed", null, AmityError.UNKNOWN)
                                            )
                                            syncMessageJob()
                                        })
                                } else {
                                    syncMessage(job)
                                }
                            }

                            // A finished head is removed only here, on the next trigger after it
                            // reached a final status, which syncMessage and handleException
                            // supply.
                            MessageSyncJob.Status.SYNCED,
                            MessageSyncJob.Status.FAILED -> {
                                Completable.fromCallable {
                                    textMessageQueue.remove(job) // once job is completed, remove it.
                                    syncMessageJob()
                                }
                            }

                            else -> {
                                // SYNCING and the upload statuses fall here, so an in-flight head
                                // blocks the queue until it finishes.
                                Completable.complete() // ignore other states.
                            }
                        }
                    } else {
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
            }
            .onErrorComplete()
            .subscribeOn(singleThreadSchedulers)
            .subscribe()

        // A second subscriber on the same trigger, working on the attachment queue's head with the
        // same rules as the text stream.
        messageSyncTrigger
            .flatMapCompletable {
                if (isActive && isOnline) {
                    val job = getAttachmentMessageSyncJob()
                    if (job != null) {
                        when (job.status) {
                            // UPLOADED means the file id is known or no upload was needed, so only
                            // the message sync is left.
                            MessageSyncJob.Status.UPLOADED -> {
                                if (job.retryCount > MAX_RETRY_SYNC) {
                                    MessageLocalDataStore()
                                        .updateMessageState(
                                            job.message.messageId,
                                            AmityMessage.State.FAILED
                                        )
                                        .andThen(Completable.fromCallable {
                                            attachmentMessageQueue.remove(job) // remove the failed sync message from queue.
                                            job.emitter.onError(
                                                AmityException.create("Message sync failed", null, AmityError.UNKNOWN)
                                            )
                                            syncMessageJob()
                                        })
                                } else {
                                    syncMessage(job)
                                }
                            }

                            MessageSyncJob.Status.SYNCED,
                            MessageSyncJob.Status.FAILED -> {
                                Completable.fromCallable {
                                    attachmentMessageQueue.remove(job) // once job is completed, remove it.
                                    syncMessageJob()
                                }
                            }

                            else -> {
                                // A head still CREATED or UPLOADING is left to the upload stream,
                                // whose completion re-emits messageSyncTrigger.
                                Completable.complete() // ignore other states.
                            }
                        }
                    } else {
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
            }
            .onErrorComplete()
            .subscribeOn(singleThreadSchedulers)
            .subscribe()

        // attachment upload job stream
        attachmentUploadTrigger
            .flatMapCompletable {
                // Slots are counted from live job statuses, not a separate counter, so a job
                // leaving UPLOADING frees its slot.
                val currentUploadJobCount =
                    attachmentMessageQueue.filter { it.status == MessageSyncJob.Status.UPLOADING }
                        .size
                // For example, 3 jobs UPLOADING give 2 free slots; with 4 CREATED jobs pending,
                // only the first 2 in queue order start.
                val availableSlot = MAX_CONCURRENT_UPLOAD - currentUploadJobCount
                if (availableSlot.coerceAtLeast(0) > 0) {
                    // fetch only available slot count.
                    val pendingJobs =
                        attachmentMessageQueue.filter { it.status == MessageSyncJob.Status.CREATED }
                    val slicedJob = if (availableSlot < pendingJobs.size) {
                        pendingJobs.subList(fromIndex = 0, toIndex = availableSlot)
                    } else {
                        pendingJobs
                    }
                    // handle attachment upload
                    Flowable.fromIterable(slicedJob)
                        .flatMapCompletable {
                            // Each upload swallows its own error, so one failed upload does not
                            // cancel the others started by the same trigger.
                            handleMessageAttachmentUpload(it)
                                .onErrorComplete()
                                .subscribeOn(Schedulers.io())
                        }
                } else Completable.complete()
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Wakes both sync streams; most completion paths call it so the queues keep moving.
     */
    private fun syncMessageJob(): Unit = messageSyncTrigger.onNext(Unit)

    /**
     * Text jobs start CREATED and go straight to sync. The emitter completes when the server
     * accepts the message and errors when the job fails.
     */
    fun addTextMessageJob(message: EkoMessageEntity, emitter: CompletableEmitter) {
        val syncJob = MessageSyncJob(
            message = message,
            emitter = emitter,
            status = MessageSyncJob.Status.CREATED
        )

        textMessageQueue.add(syncJob)
        syncMessageJob()
    }

    /**
     * Sends the message fields to the repository; null data becomes an empty JsonObject, and a
     * file id is sent only once an upload has replaced the attachment with FILE_ID.
     */
    private fun syncMessage(job: MessageSyncJob): Completable {
        return MessageRepository()
            .syncMessage(
                job.message.messageId,
                job.message.subChannelId,
                job.message.parentId,
                job.message.type,
                job.message.data ?: JsonObject(),
                job.message.tags,
                (job.attachment as? AmityMessageAttachment.FILE_ID)?.fileId,
                job.message.metadata,
                MessageMentionTargetMapper().map(job.message.mentionees)
            )
            .doOnSubscribe { job.status = MessageSyncJob.Status.SYNCING }
            .doOnComplete {
                // SYNCED with a re-trigger lets the stream remove this job and move to the next.
                job.status = MessageSyncJob.Status.SYNCED
                job.emitter.onComplete()
                syncMessageJob()
            }
            .onErrorResumeNext {
                // Errors do not reach the stream; handleException decides between retry and
                // failure.
                handleException(it, job)
            }
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    private fun getTextMessageSyncJob(): MessageSyncJob? = textMessageQueue.peek()

    private fun getAttachmentMessageSyncJob(): MessageSyncJob? = attachmentMessageQueue.peek()

    private fun uploadAttachmentJobs(): Unit = attachmentUploadTrigger.onNext(Unit)


    fun addAttachmentMessageJob(
        message: EkoMessageEntity,
        emitter: CompletableEmitter,
        attachment: AmityMessageAttachment
    ) {
        // A URL attachment must be uploaded first, so it starts CREATED; any other attachment
        // skips to UPLOADED and is handled by the sync stream.
        val status = if (attachment is AmityMessageAttachment.URL) MessageSyncJob.Status.CREATED else MessageSyncJob.Status.UPLOADED
        val syncJob = MessageSyncJob(
            message = message,
            attachment = attachment,
            emitter = emitter,
            status = status
        )

        attachmentMessageQueue.add(syncJob)
        // Only the upload trigger fires here, so a job added as UPLOADED waits for the next
        // messageSyncTrigger emission, such as the timer.
        uploadAttachmentJobs()
    }

    /**
     * Public so the upload stream can start one job; the result is delivered through
     * handleUploadResult, which updates the job and re-triggers sync.
     */
    fun handleMessageAttachmentUpload(job: MessageSyncJob): Completable {
        val messageId = job.message.messageId
        val messageType = AmityMessage.DataType.enumOf(job.message.type)
        val attachment = job.attachment

        return if (attachment is AmityMessageAttachment.URL) {
            // The job is set to UPLOADING as soon as it is picked, before the local state
            // update, so it counts against MAX_CONCURRENT_UPLOAD right away.
            job.status = MessageSyncJob.Status.UPLOADING
            MessageLocalDataStore()
                .updateMessageState(messageId, AmityMessage.State.UPLOADING)
                .andThen(when (messageType) {
                    // The message type picks the upload call; each emits upload results that
                    // handleUploadResult maps one by one.
                    AmityMessage.DataType.IMAGE -> FileRepository().uploadImage(
                        messageId,
                        attachment.uri
                    ).flatMapCompletable { handleUploadResult(job, it) }

                    AmityMessage.DataType.FILE -> FileRepository().uploadFile(
                        messageId,
                        attachment.uri
                    ).flatMapCompletable { handleUploadResult(job, it) }

                    AmityMessage.DataType.AUDIO -> FileRepository().uploadAudio(
                        messageId,
                        attachment.uri
                    ).flatMapCompletable { handleUploadResult(job, it) }

                    // Video is the only upload that also takes a content feed type.
                    AmityMessage.DataType.VIDEO -> FileRepository().uploadVideo(
                        messageId,
                        attachment.uri,
                        AmityContentFeedType.MESSAGE
                    ).flatMapCompletable { handleUploadResult(job, it) }
                    else -> Completable.complete()
                })
                .doOnSubscribe { job.status = MessageSyncJob.Status.UPLOADING }
        } else {
            // Nothing to upload, so it just asks the sync stream to look at the queue.
            syncMessageJob()
            Completable.complete()
        }
    }

    /**
     * Only terminal results change the job; results that fall to else leave it UPLOADING until a
     * later result arrives.
     */
    private fun <T : AmityFileInfo> handleUploadResult(
        job: MessageSyncJob,
        uploadResult: AmityUploadResult<out T>
    ): Completable {
        return when (uploadResult) {
            is AmityUploadResult.COMPLETE -> {
                // The uploaded file id replaces the URI, so syncMessage sends it and a later
                // 502/503 retry keeps the UPLOADED status.
                val fileId = uploadResult.file.fileId
                job.attachment = AmityMessageAttachment.FILE_ID(fileId)
                job.status = MessageSyncJob.Status.UPLOADED
                syncMessageJob()
                Completable.complete()
            }

            is AmityUploadResult.CANCELLED -> {
                // A cancel is final and is not retried; the caller is told before the local state
                // update. For example, type "video" gives "Video upload cancelled".
                job.status = MessageSyncJob.Status.FAILED
                val exception = AmityException.create(
                    "${job.message.type.capitalize()} upload cancelled",
                    null,
                    AmityError.UNKNOWN
                )
                job.emitter.onError(exception)
                MessageLocalDataStore()
                    .updateMessageState(
                        job.message.messageId,
                        AmityMessage.State.FAILED
                    )
                    .andThen(Completable.error(exception))
            }

            is AmityUploadResult.ERROR -> {
                // Upload errors share the retry rules used for sync errors.
                handleException(uploadResult.error, job)
            }

            else -> Completable.complete()
        }
    }

    /**
     * Sorts a failure into one of three outcomes: connection errors, 502/503 responses and
     * everything else.
     */
    private fun handleException(throwable: Throwable, job: MessageSyncJob): Completable {
        val exception = AmityException.fromThrowable(throwable)

        // check connection error
        if (exception.code == AmityError.CONNECTION_ERROR.code) {
            // A connection error returns the job to CREATED without counting a retry, so it can
            // repeat for as long as the error does.
            job.status = MessageSyncJob.Status.CREATED
            return Completable.fromCallable {
                // The 5-second wait runs on an io thread before the queue is woken again.
                Thread.sleep(5000)
                syncMessageJob()
            }.subscribeOn(Schedulers.io())
        }

        // check 502:503 error
        if (exception.code == AmityError.UNKNOWN.code
            && (exception.httpStatusCode == 502 || exception.httpStatusCode == 503)
        ) {
            // server might be unreachable, retry later
            job.status = if (job.attachment is AmityMessageAttachment.FILE_ID) {
                MessageSyncJob.Status.UPLOADED // retry only from sync once upload is success
            } else {
                MessageSyncJob.Status.CREATED
            }
            // Only this path counts toward MAX_RETRY_SYNC.
            job.retryCount++
            return Completable.fromCallable {
                Thread.sleep(5000)
                syncMessageJob()
            }.subscribeOn(Schedulers.io())
        }

        // Any other error fails the job at once; the caller's emitter errors, the local message is
        // set to FAILED, and the re-trigger lets the stream remove the job.
        job.status = MessageSyncJob.Status.FAILED
        job.emitter.onError(exception)
        return MessageLocalDataStore()
            .updateMessageState(
                job.message.messageId,
                AmityMessage.State.FAILED
            )
            .andThen(Completable.fromCallable {
                syncMessageJob()
            })
    }

    /**
     * Only the Established state lets queued jobs run; other states pause them without clearing
     * the queues.
     */
    override fun onSessionStateChange(sessionState: SessionState) {
        isActive = sessionState == SessionState.Established
    }

    /**
     * Establishing the session resumes processing; queued jobs continue on the next trigger.
     */
    override fun establish(account: EkoAccount) {
        isActive = true
    }

    /**
     * Destroy only pauses; queued jobs and their emitters are kept.
     */
    override fun destroy() {
        isActive = false
    }

    /**
     * An expired token pauses processing the same way until the session is established again.
     */
    override fun handleTokenExpire() {
        isActive = false
    }

    /**
     * Mutable job record read and written from stream and io threads; attachment changes to
     * FILE_ID after upload, and retryCount counts 502/503 retries.
     */
    class MessageSyncJob(
        val message: EkoMessageEntity,
        var attachment: AmityMessageAttachment? = null,
        val emitter: CompletableEmitter,
        var status: Status,
        var retryCount: Int = 0
    ) {
        /**
         * Usual order is CREATED, UPLOADING, UPLOADED, SYNCING, then SYNCED or FAILED; retries
         * move a job back to CREATED or UPLOADED.
         */
        enum class Status {
            CREATED, UPLOADING, UPLOADED, SYNCING, SYNCED, FAILED
        }
    }
}
