/*
 * Tests the stream use cases against TestBackend, logged in as "video-alice" before each test.
 * Each test creates streams through CreateStreamUseCase and changes their status only on the stub
 * server with setStreamStatus. It then checks what GetStreamUseCase, FetchStreamUseCase,
 * GetStreamDataUseCase, the repository's LIVE paging and a live-stream post report. Every blocking
 * call has a 10-second limit, so a missing emission fails the test rather than hanging it.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.setStreamStatus
import java.util.concurrent.TimeUnit

/** Get, fetch and stream data of a stream. */
@RunWith(RobolectricTestRunner::class)
class GetStreamUseCaseTest {

    @Before
    fun login() = TestBackend.login("video-alice")

    /**
     * Blocks until the stream is created, with the given title, an empty second argument and
     * SD_480P resolution; a timeout throws and fails the calling test.
     */
    private fun newStream(title: String) =
        CreateStreamUseCase().execute(title, "", AmityBroadcastResolution.SD_480P).timeout(10, TimeUnit.SECONDS).blockingGet()

    @Test
    fun fetchBringsServerChangesToObservers() {
        val streamId = newStream("video get").getStreamId()
        // takeUntil completes the observer once LIVE arrives, so the awaitDone below finishes only
        // after the fetched status has reached it.
        val statuses = GetStreamUseCase().execute(streamId).map { it.getStatus() }
            .takeUntil { it == AmityStream.Status.LIVE }.test()
        // Waits for the first, local emission before the server changes, so the first value is the
        // status as created, which the test expects to be IDLE.
        statuses.awaitCount(1)
        TestBackend.server.setStreamStatus(streamId, "live")
        // setStreamStatus changes only the server; the test expects this fetch to carry LIVE to
        // the already subscribed observer.
        FetchStreamUseCase().execute(streamId).blockingAwait(10, TimeUnit.SECONDS)
        statuses.awaitDone(10, TimeUnit.SECONDS).assertComplete()
        assertEquals(AmityStream.Status.IDLE, statuses.values().first())
    }

    @Test
    fun streamsOfAStatus() {
        val liveId = newStream("video listed live").getStreamId()
        newStream("video listed idle")
        TestBackend.server.setStreamStatus(liveId, "live")
        // The predicate looks for the live stream among the loaded items. The assertion then
        // requires every listed item to be LIVE, so the idle stream created just before must not
        // be listed.
        val listed = TestPaging.items(StreamRepository().getStreamCollectionPagingData(arrayOf(AmityStream.Status.LIVE))) { list ->
            list.any { it.getStreamId() == liveId }
        }
        assertEquals(setOf(AmityStream.Status.LIVE), listed.map { it.getStatus() }.toSet())
    }

    @Test
    fun refusedIds() {
        // Both an empty id through GetStreamUseCase and an unknown id through FetchStreamUseCase
        // must fail with an AmityException whose code is that of ITEM_NOT_FOUND.
        val empty = GetStreamUseCase().execute("").test().awaitDone(10, TimeUnit.SECONDS)
        empty.assertError { it is AmityException && it.code == AmityError.ITEM_NOT_FOUND.code }
        val unknown = FetchStreamUseCase().execute("video-unknown").test().awaitDone(10, TimeUnit.SECONDS)
        unknown.assertError { it is AmityException && it.code == AmityError.ITEM_NOT_FOUND.code }
    }

    @Test
    fun streamDataOfLiveAndRecordedStreams() {
        val streamId = newStream("video data").getStreamId()
        // The raw server record is the source of the expected URLs below.
        val stored = TestBackend.server.store.get("videoStreamings", streamId)!!
        TestBackend.server.setStreamStatus(streamId, "live")
        FetchStreamUseCase().execute(streamId).blockingAwait(10, TimeUnit.SECONDS)
        val live = GetStreamDataUseCase().execute(streamId).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(true, live.isLive)
        // SD_480P at creation is expected to come back as the resolution "SD".
        assertEquals("SD", live.resolution)
        assertEquals(stored.getAsJsonObject("streamerUrl").get("url").asString, live.broadcasterUrl)
        // A live stream is watched through the "flv" URL of its watcherUrl.
        assertEquals(listOf(stored.getAsJsonObject("watcherUrl").getAsJsonObject("flv").get("url").asString), live.watchingUrls)

        // Another stream: the fetch GetStreamDataUseCase started above is not awaited and may still land.
        val recordedId = newStream("video recorded").getStreamId()
        TestBackend.server.setStreamStatus(recordedId, "recorded")
        FetchStreamUseCase().execute(recordedId).blockingAwait(10, TimeUnit.SECONDS)
        val recorded = GetStreamDataUseCase().execute(recordedId).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(false, recorded.isLive)
        val recordings = TestBackend.server.store.get("videoStreamings", recordedId)!!.getAsJsonArray("recordings")
        // A recorded stream is watched through the "mp4" URL of its first recording instead.
        assertEquals(listOf(recordings[0].asJsonObject.getAsJsonObject("mp4").get("url").asString), recorded.watchingUrls)
    }

    @Test
    fun streamOfALiveStreamPost() {
        val streamId = newStream("video post").getStreamId()
        val posts = AmitySocialClient.newPostRepository()
        val post = posts.createLiveStreamPost(AmityPost.TargetType.USER, "video-alice", streamId, "watch")
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // As on a device that has not loaded the stream: only the post brings it.
        Completable.fromAction { UserDatabase.get().streamDao().run { delete(getByIdNow(streamId)!!) } }
            .subscribeOn(Schedulers.io()).blockingAwait()
        // The post is read back, and the stream comes through its LIVE_STREAM data; the title
        // check shows that the stream was restored from the post, since its local row was deleted.
        val seen = posts.getPost(post.getPostId()).timeout(10, TimeUnit.SECONDS).blockingFirst()
        val stream = (seen.getData() as AmityPost.Data.LIVE_STREAM).getStream().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("video post", stream.getTitle())
    }
}
