/*
 * Creates a stream together with its broadcaster URL and checks that the URL equals the
 * streamerUrl.url the server stored. It then disposes of the broadcaster and, after a fresh fetch,
 * expects the stream to carry no broadcaster data.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Creating a broadcaster's stream and disposing of its broadcasting URL. */
@RunWith(RobolectricTestRunner::class)
class CreateStreamBroadcasterUseCaseTest {

    @Test
    fun createThenDisposeBroadcaster() {
        TestBackend.login("video-alice")
        // The result destructures into the stream id and its broadcasting URL.
        val (streamId, url) = CreateStreamBroadcasterUseCase().execute("video broadcast", "", AmityBroadcastResolution.FHD_1080P)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val stored = TestBackend.server.store.get("videoStreamings", streamId)!!
        assertNotNull(url)
        assertEquals(stored.getAsJsonObject("streamerUrl").get("url").asString, url)

        DisposeStreamBroadcasterUseCase().execute(streamId).blockingAwait(10, TimeUnit.SECONDS)
        // Fetching again brings the disposal into the local stream that GetStreamUseCase reads.
        FetchStreamUseCase().execute(streamId).blockingAwait(10, TimeUnit.SECONDS)
        assertNull(GetStreamUseCase().execute(streamId).timeout(10, TimeUnit.SECONDS).blockingFirst().getBroadcasterData())
    }
}
