/*
 * Checks that stream moderation follows flags set on the server. A new stream has an empty
 * flag-label list. After the server flags it as violence and it is fetched again, the moderation
 * record found by the stream's moderationId names the stream and that label. The same record must
 * be composed into the stream GetStreamUseCase emits, and an unknown id gives null.
 */
package com.elvivik.socialcloud.sdk.video.domain.moderation

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.video.domain.stream.CreateStreamUseCase
import com.elvivik.socialcloud.sdk.video.domain.stream.FetchStreamUseCase
import com.elvivik.socialcloud.sdk.video.domain.stream.GetStreamUseCase
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.flagStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StreamModerationGetUseCaseTest {

    @Test
    fun flagLabelsOfAFetchedStream() {
        TestBackend.login("video-alice")
        val stream = CreateStreamUseCase().execute("video moderation", "", AmityBroadcastResolution.SD_480P)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // A null moderation also fails this check, since null does not equal an empty list.
        assertEquals(emptyList<Any>(), stream.getStreamModeration()?.getFlagLabels())

        TestBackend.server.flagStream(stream.getStreamId(), "violence")
        // The flag changes only the server; this fetch brings it into the local data that
        // moderationOf reads.
        FetchStreamUseCase().execute(stream.getStreamId()).blockingAwait(10, TimeUnit.SECONDS)
        val moderation = moderationOf(stream.moderationId)!!
        assertEquals(stream.getStreamId(), moderation.getStreamId())
        assertEquals(listOf("violence"), moderation.getFlagLabels().map { it.getCategory() })
        val composed = GetStreamUseCase().execute(stream.getStreamId()).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(moderation, composed.getStreamModeration())

        assertNull(moderationOf("video-unknown"))
    }

    /** The use case reads the database, so a host calls it off the main thread. */
    private fun moderationOf(moderationId: String) =
        Maybe.fromCallable { StreamModerationGetUseCase().execute(moderationId) }.subscribeOn(Schedulers.io()).blockingGet()
}
