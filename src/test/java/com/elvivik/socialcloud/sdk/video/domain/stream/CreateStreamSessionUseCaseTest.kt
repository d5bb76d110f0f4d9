/*
 * Creates stream sessions and checks that the id prefix follows the stream's status. A newly
 * created stream gives a playback_ id, stored locally with its stream id, start time and PENDING
 * sync state. Once the server marks the stream live and the stream is fetched again, the same call
 * gives a live_ id.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.video.data.session.StreamSessionRepository
import com.elvivik.socialcloud.sdk.video.data.stream.StreamSessionSyncState
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.setStreamStatus
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CreateStreamSessionUseCaseTest {

    @Test
    fun sessionsOfPlaybackAndLiveStreams() {
        TestBackend.login("video-alice")
        val streamId = CreateStreamUseCase().execute("video session", "", AmityBroadcastResolution.SD_480P)
            .timeout(10, TimeUnit.SECONDS).blockingGet().getStreamId()
        val startedAt = DateTime.now()
        val playbackId = CreateStreamSessionUseCase().execute(streamId, "video session", startedAt, "SD")
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // The id is also the assertion message, so a failure prints it.
        assertTrue(playbackId, playbackId.startsWith("playback_"))
        // After the prefix come exactly 24 lower-case hex digits.
        assertTrue(playbackId, playbackId.matches(Regex("playback_[0-9a-f]{24}")))
        val session = StreamSessionRepository().getById(playbackId).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(streamId, session.streamId)
        // The start time must read back equal to the DateTime that was passed.
        assertEquals(startedAt, session.startTime)
        assertEquals(StreamSessionSyncState.PENDING.key, session.syncState)

        TestBackend.server.setStreamStatus(streamId, "live")
        // The fetch brings the live status into local data before the second session is created.
        FetchStreamUseCase().execute(streamId).blockingAwait(10, TimeUnit.SECONDS)
        val liveId = CreateStreamSessionUseCase().execute(streamId, "video session", startedAt, "SD")
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertTrue(liveId, liveId.startsWith("live_"))
    }
}
