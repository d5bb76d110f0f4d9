/*
 * Creates a stream with its channel disabled and edits only channelEnabled to true. The edit
 * result must show the channel enabled while keeping the title given at creation.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EditStreamUseCaseTest {

    @Test
    fun enablesTheStreamChannel() {
        TestBackend.login("video-alice")
        val stream = CreateStreamUseCase().execute("video edit", "", AmityBroadcastResolution.SD_480P, channelEnabled = false)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(false, stream.isChannelEnabled())
        val edited = EditStreamUseCase().execute(stream.getStreamId(), channelEnabled = true).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(true, edited.isChannelEnabled())
        assertEquals("video edit", edited.getTitle())
    }
}
