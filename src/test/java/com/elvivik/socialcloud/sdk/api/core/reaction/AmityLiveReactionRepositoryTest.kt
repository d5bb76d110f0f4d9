/*
 * Checks live reactions in both directions between the SDK and the test backend. The first test
 * creates a post, subscribes to its live reaction topic, and sends two reactions. It polls the
 * server store until both arrive, then publishes them back over MQTT and expects the repository
 * stream to deliver them. The second test drives a `LiveReactionSyncEngine` built outside the
 * client and expects its reaction to reach the server once it is told the session is established.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.core.LiveReactionSyncEngine
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.events.AmityPostEvents
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.obj
import stubs.server.str
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityLiveReactionRepositoryTest {

    /**
     * A getter, so each use reads the current `TestBackend.server`.
     */
    private val server get() = TestBackend.server

    @Before
    fun login() = TestBackend.login("core-alice")

    @Test
    fun liveReactionsAreSentToTheServerAndReceivedFromThePostTopic() {
        val post = AmitySocialClient.newPostRepository().createPost().targetMe().text("core live").build().post()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val postId = post.getPostId()
        val topic = post.subscription(AmityPostEvents.LIVE_REACTION)
        // Subscribing may fail while the MQTT connection is still coming up, so `retryWhen`
        // retries every 500 ms. `blockingAwait` returns true only if the subscription completes
        // within 20 seconds.
        assertTrue(topic.subscribeTopic().retryWhen { it.delay(500, TimeUnit.MILLISECONDS) }.blockingAwait(20, TimeUnit.SECONDS))
        val live = AmityCoreClient.newLiveReactionRepository()
        // `test()` subscribes before any reaction is published, so the observer catches the event
        // published below.
        val received = live.getReactions(postId, AmityLiveReactionReferenceType.POST).test()

        live.createReaction("core-stream", postId, AmityLiveReactionReferenceType.POST, "like")
        live.createReaction("core-stream", postId, AmityLiveReactionReferenceType.POST, "love")
        // The SDK sends the buffered reactions of a stream together, once a second.
        val sent = Flowable.interval(100, TimeUnit.MILLISECONDS)
            .map { server.store.all("liveReactions").filter { it.str("referencePublicId") == postId } }
            .filter { it.size >= 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The stored order matches the order of the `createReaction` calls.
        assertEquals(listOf("like", "love"), sent.map { it.str("reactionName") })
        assertTrue(sent.all { it.str("liveStreamId") == "core-stream" && it.str("userId") == "core-alice" })

        // The back end hands them on to the post's live reaction topic; the stand-in has no broker
        // publisher, so the test plays that part with what the server received.
        val path = server.store.get("posts", postId)!!.str("path")
        // An MQTT 3 client connects to the test server's MQTT port with TLS and the default SSL
        // settings. It publishes on the topic formed from the post's `path` plus `/liveReaction`,
        // with the stored records as `data.reactions`.
        val backEnd = MqttClient.builder().useMqttVersion3().identifier("core-live-publisher").serverHost("127.0.0.1")
            .serverPort(server.mqttPort).sslWithDefaultConfig().buildBlocking().also { it.connect() }
        backEnd.publishWith().topic("$path/liveReaction").qos(MqttQos.AT_LEAST_ONCE)
            .payload(obj("eventType" to "liveReaction.created", "data" to obj("reactions" to sent)).toString().toByteArray()).send()
        backEnd.disconnect()
        // Waits for one emission, which must carry both reactions in the order they were sent.
        received.awaitCount(1).assertNoErrors()
        assertEquals(listOf("like", "love"), received.values().first().map { it.getReactionName() })
        // Unsubscribes from the post topic at the end of the test.
        assertTrue(topic.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS))
    }

    @Test
    fun anEngineMadeBeforeTheSessionSendsOnceItIsEstablished() {
        // The engine gets fresh event buses rather than the client's, so it learns of the session
        // only through the direct `onSessionStateChange` call below.
        val engine = LiveReactionSyncEngine(SessionLifeCycleEventBus(), SessionStateEventBus())
        engine.onSessionStateChange(SessionState.Established)
        engine.createReaction("core-early-stream", AmityLiveReaction("post", "core-early-post", "wow", "core-alice", DateTime.now()))
        // Polls the server store every 100 ms, for at most 10 seconds, until a record for
        // `core-early-stream` appears.
        Flowable.interval(100, TimeUnit.MILLISECONDS)
            .filter { server.store.all("liveReactions").any { it.str("liveStreamId") == "core-early-stream" } }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Stops the engine so it does not outlive the test.
        engine.destroy()
    }
}
