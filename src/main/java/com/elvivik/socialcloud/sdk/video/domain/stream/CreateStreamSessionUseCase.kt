package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.session.StreamSessionRepository
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * For SDK internal usage.
 * UseCase to create a new stream session.
 */
class CreateStreamSessionUseCase {

    /**
     * Executes the use case to create a new stream session.
     *
     * @param streamId The ID of the stream for which the session is created.
     * @param title The title of the stream session.
     * @param startedAt The timestamp when the session started.
     * @param resolution The resolution setting of the stream session.
     * @return A [Single] of the newly created stream session id.
     */
    fun execute(streamId: String, title: String, startedAt: DateTime, resolution: String): Single<String> {
        // Only the first emitted stream is used. If the observable completes without emitting, the
        // Single fails with NoSuchElementException.
        return StreamRepository().observeStream(streamId).firstOrError().map { stream ->
            val prefix = if (stream.getStatus() == AmityStream.Status.LIVE) "live_" else "playback_"
            // A fresh ObjectId hex string gives each session a distinct id.
            val sessionId = "$prefix${ObjectId().toHexString()}"
            insertSession(
                sessionId = sessionId,
                streamId = streamId,
                title = title,
                startedAt = startedAt,
                resolution = resolution
            )
            sessionId
        }.subscribeOn(Schedulers.io())
    }

    private fun insertSession(sessionId: String,
                              streamId: String,
                              title: String,
                              startedAt: DateTime,
                              resolution: String) {
        val useCase = StreamSessionRepository()
        useCase.createStreamSession(
            sessionId = sessionId,
            streamId = streamId,
            title = title,
            startedAt = startedAt,
            resolution = resolution
        )
    }
}
