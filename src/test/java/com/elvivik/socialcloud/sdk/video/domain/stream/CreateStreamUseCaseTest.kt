/*
 * Creates streams as video-alice, who logs in before each test, and checks the composed
 * AmityStream. The first test checks title, resolution, IDLE status, the creator's display name,
 * and a broadcaster URL matching the server's stored record. The second creates a child stream
 * under a parent and expects the parent, once fetched, to list that child.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CreateStreamUseCaseTest {

    @Before
    fun login() = TestBackend.login("video-alice")

    @Test
    fun createdStreamIsReadBackComposed() {
        val stream = CreateStreamUseCase().execute("video create", "about it", AmityBroadcastResolution.HD_720P)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val stored = TestBackend.server.store.get("videoStreamings", stream.getStreamId())!!
        assertEquals("video create", stream.getTitle())
        // HD_720P reads back as "HD".
        assertEquals("HD", stream.getResolution())
        assertEquals(AmityStream.Status.IDLE, stream.getStatus())
        // The creator is composed in from the user record, whose display name is "name of
        // video-alice".
        assertEquals("name of video-alice", stream.getCreator()?.getDisplayName())
        assertEquals(stored.getAsJsonObject("streamerUrl").get("url").asString, stream.getBroadcasterData()?.url)
    }

    @Test
    fun childStreamIsComposedIntoItsParent() {
        val parent = CreateStreamUseCase().execute("video parent", "", AmityBroadcastResolution.SD_480P).blockingGet()
        val child = CreateStreamUseCase().execute("video child", "", AmityBroadcastResolution.SD_480P, parentStreamId = parent.getStreamId())
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // The child must report itself as not a parent and name the parent's id.
        assertFalse(child.isParent())
        assertEquals(parent.getStreamId(), child.getParentStreamId())

        // The fetch brings the child into the parent's local data.
        FetchStreamUseCase().execute(parent.getStreamId()).blockingAwait(10, TimeUnit.SECONDS)
        // Earlier emissions may come before the child is linked, so the filter waits until the
        // list is not empty.
        val composed = GetStreamUseCase().execute(parent.getStreamId()).filter { it.getChildStreams().isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("video child"), composed.getChildStreams().map { it.getTitle() })
    }
}
