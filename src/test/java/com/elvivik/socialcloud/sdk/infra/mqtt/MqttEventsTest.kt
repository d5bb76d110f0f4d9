/*
 * Tests real-time event delivery over MQTT. The logged-in user holds observables open while bob
 * changes data over HTTP, and each test waits for the new value to arrive without a new query. The
 * helpers have a set order. subscribe retries until the MQTT connection takes the topic. changed
 * waits for a first value before making the change. assertStopped unsubscribes and then relies on
 * barrier to prove that later events were handled. barrier publishes a marker event straight to
 * the broker through a separate client. It waits for the unread count it carries, and barrierCount
 * in the companion keeps each count new across the tests of the run.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.events.AmityFollowEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityPostEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.events.AmityUserEvents
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.now
import stubs.server.obj
import stubs.server.str
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Another user (bob) changes things through the stand-in back end's HTTP routes under his own session;
 * the back end publishes the events on the topics the SDK subscribed, and the current user's
 * observables change without a new query.
 */
@RunWith(RobolectricTestRunner::class)
class MqttEventsTest {

    /**
     * Read through TestBackend each time, so it always names the server the current backend holds.
     */
    private val server get() = TestBackend.server
    /**
     * Set in login before each test; bob uses it for the default Authorization header.
     */
    private lateinit var bobToken: String

    @Before
    fun login() {
        // ME logs in through the SDK. bob gets his session by posting to the sessions route with
        // the API key header in place of a bearer token. The accessToken from that answer then
        // authorises each of his later requests.
        TestBackend.login(ME)
        bobToken = bob("POST", "api/v5/sessions", obj("userId" to BOB, "deviceId" to "events-bob-device", "displayName" to "events bob"),
            "x-api-key" to TestBackend.API_KEY).str("accessToken")!!
    }

    @Test
    fun userEventOnUserTopicUntilUnsubscribed() {
        val users = AmityCoreClient.newUserRepository()
        // Building the user topic needs a loaded AmityUser, so bob is fetched before the
        // subscription is made.
        val bob = users.getUser(BOB).timeout(10, TimeUnit.SECONDS).blockingFirst()
        val subscription = AmityTopicSubscription(AmityTopic.USER(bob, AmityUserEvents.USER))
        subscribe(subscription)
        // A fresh getUser observable must pick up bob's rename through the user event.
        changed(users.getUser(BOB), { bob("PUT", "api/v3/users", obj("userId" to BOB, "displayName" to "events bob renamed")) }) {
            it.getDisplayName() == "events bob renamed"
        }
        // After unsubscribing, a second rename must never show on a new observable.
        assertStopped(subscription, { bob("PUT", "api/v3/users", obj("userId" to BOB, "displayName" to "events bob ignored")) },
            users.getUser(BOB)) { it.getDisplayName() != "events bob ignored" }
    }

    @Test
    fun userFlaggedEventOnUserTopic() {
        val users = AmityCoreClient.newUserRepository()
        val subscription = AmityTopicSubscription(AmityTopic.USER(users.getUser(BOB).timeout(10, TimeUnit.SECONDS).blockingFirst(), AmityUserEvents.USER))
        subscribe(subscription)
        // Flagging goes only through bob's HTTP route, so a flag count of 1 on ME's observable can
        // only come from the event.
        changed(users.getUser(BOB), { bob("POST", "api/v3/users/$BOB/flag") }) { it.getFlagCount() == 1 }
        subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)
    }

    /** Another account logging in on the same device gets none of the topics the first one subscribed. */
    @Test
    fun secondAccountOnTheDeviceGetsNoneOfTheFirstAccountsTopics() {
        // ME subscribes to bob's user topic; carol then logs in on the same SDK.
        subscribe(AmityTopicSubscription(AmityTopic.USER(AmityCoreClient.newUserRepository().getUser(BOB).timeout(10, TimeUnit.SECONDS).blockingFirst(), AmityUserEvents.USER)))
        TestBackend.login("events-carol")
        val values = AmityCoreClient.newUserRepository().getUser(BOB).test().awaitCount(1)
        // The one-second pause leaves time for any topic carried over from ME to be active before
        // the rename. A missing update then means no such topic, not a late one.
        Thread.sleep(1000)
        bob("PUT", "api/v3/users", obj("userId" to BOB, "displayName" to "events bob seen by carol"))
        values.await(3, TimeUnit.SECONDS)
        // Carol must see bob at least once, from the query, yet never with the new name, which
        // only an event could bring.
        assertTrue(values.values().isNotEmpty() && values.values().none { it.getDisplayName() == "events bob seen by carol" })
        values.cancel()
    }

    @Test
    fun markerEventOnUserMarkerTopic() {
        // barrier returns the count it published and waits until the SDK's total unread count
        // equals it. The assertion therefore holds once the marker event, sent on the user marker
        // topic subscribed at login, has updated that total.
        assertEquals(barrier(), AmityChatClient.newChannelRepository().getTotalChannelUnread().blockingFirst().getUnreadCount())
    }

    @Test
    fun followEventOnMyFollowersTopic() {
        val subscription = AmityTopicSubscription(AmityTopic.FOLLOW(AmityFollowEvents.MY_FOLLOWERS))
        subscribe(subscription)
        // bob follows ME. A follower count of 1 on getMyFollowInfo, reached without a refresh,
        // shows the follow event arrived, and the info must be ME's own.
        val info = changed(AmityCoreClient.newUserRepository().relationship().getMyFollowInfo(),
            { bob("POST", "api/v4/me/following/$ME") }) { it.getFollowerCount() == 1 }
        assertEquals(ME, info.getUserId())
        subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)
    }

    @Test
    fun chatEventsOnChannelAndSubChannelTopicsUntilUnsubscribed() {
        val channels = AmityChatClient.newChannelRepository()
        // first reads channelId from the first entry of the answer's channels array.
        val channelId = first(bob("POST", "api/v3/channels", obj("type" to "community", "displayName" to "events channel")), "channels", "channelId")
        // Joined and left: not a member, with the membership the SDK shows a channel by.
        channels.joinChannel(channelId).ignoreElement().andThen(channels.leaveChannel(channelId)).blockingAwait(10, TimeUnit.SECONDS)
        // The channel topic comes from a loaded AmityChannel, so the fetch comes first.
        val subscription = channels.getChannel(channelId).timeout(10, TimeUnit.SECONDS).blockingFirst().subscription()
        subscribe(subscription)
        changed(channels.getChannel(channelId), { bob("PUT", "api/v3/channels/$channelId", obj("displayName" to "events renamed")) }) {
            it.getDisplayName() == "events renamed"
        }

        val subChannels = AmityChatClient.newSubChannelRepository()
        // The sub-channel is a message feed that bob creates in the channel. Its id is read from
        // the messageFeeds array.
        val subChannelId = first(bob("POST", "api/v5/message-feeds", obj("channelId" to channelId, "name" to "events feed")), "messageFeeds", "messageFeedId")
        val subChannel = subChannels.getSubChannel(subChannelId).timeout(10, TimeUnit.SECONDS).blockingFirst()
        subscribe(subChannel.subscription())
        changed(subChannels.getSubChannel(subChannelId), { bob("PUT", "api/v5/message-feeds/$subChannelId", obj("name" to "events feed renamed")) }) {
            it.getDisplayName() == "events feed renamed"
        }
        // After this, of the topics subscribed for this channel, only the channel topic is left
        // for assertStopped to remove.
        subChannel.subscription().unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)
        assertStopped(subscription, { bob("PUT", "api/v3/channels/$channelId", obj("displayName" to "events ignored")) },
            channels.getChannel(channelId)) { it.getDisplayName() != "events ignored" }

        // A member's message query lists each message Bob sends while it is open, one at a time, within a few
        // seconds and with no other change (the first one came with its load).
        send(subChannelId, "events first message")
        // The join makes ME a member for the message query below. blockingGet waits for it to
        // finish.
        channels.joinChannel(channelId).timeout(10, TimeUnit.SECONDS).blockingGet()
        val messages = AmityChatClient.newMessageRepository()
        // Texts in send order, starting with the one sent before the join.
        val sent = mutableListOf("events first message")
        // The id of the last message bob sent from the paging callback, or null before any such
        // send.
        var sentId: String? = null
        // The nanoTime of that send, or null before it.
        var sentAt: Long? = null
        // The callback runs on each list the query shows and returns true to stop. The timeout
        // allows 5 s per message plus 10 s: with MESSAGES = 8 that is 50 s.
        TestPaging.items(messages.getMessages(subChannelId).build().query(), timeoutSeconds = 5L * MESSAGES + 10) { items ->
            val shown = sent.all { s -> items.any { text(it) == s } }
            // A missing message passes only until 5 s after its send. While sentAt is null, the
            // elapsed time is 0.
            assertTrue("${sent.last()} not shown within 5 s", shown || System.nanoTime() - (sentAt ?: System.nanoTime()) < 5_000_000_000L)
            // Stops once MESSAGES + 1 texts show: the first one plus 8 sent from here, which makes
            // sent.size 9.
            val done = shown && sent.size > MESSAGES
            // A new message is sent only once all earlier ones show, so at most one is pending at
            // a time.
            if (shown && !done) {
                // The new text's number equals its index in sent. The first one sent here is
                // "events message 1".
                sent += "events message ${sent.size}"
                sentId = send(subChannelId, sent.last())
                sentAt = System.nanoTime()
            }
            done
        }
        // sentId is the last message bob sent, and its edit must reach ME through an event.
        changed(messages.getMessage(sentId!!), { bob("PUT", "api/v5/messages/$sentId", obj("data" to obj("text" to "events message edited"))) }) {
            text(it) == "events message edited"
        }
    }

    @Test
    fun postEventsOnPostTopicsUntilUnsubscribed() {
        val posts = AmitySocialClient.newPostRepository()
        // bob posts on his own user feed and reads the postId from the posts array.
        val bobPostId = first(bob("POST", "api/v4/posts", obj("targetType" to "user", "targetId" to BOB, "data" to obj("text" to "events bob post"))), "posts", "postId")
        subscribe(posts.getPost(bobPostId).timeout(10, TimeUnit.SECONDS).blockingFirst().subscription(AmityPostEvents.POST))
        changed(posts.getPost(bobPostId), { bob("PUT", "api/v4/posts/$bobPostId", obj("data" to obj("text" to "events edited"))) }) {
            (it.getData() as? AmityPost.Data.TEXT)?.text == "events edited"
        }

        // ME's own post, created through the SDK, so that the reactions and comment below are
        // bob's.
        val post = posts.createPost().targetMe().text("events post").build().post().timeout(10, TimeUnit.SECONDS).blockingGet()
        val postId = post.getPostId()
        val subscription = post.subscription(AmityPostEvents.POST)
        subscribe(subscription)
        changed(posts.getPost(postId), { bob("POST", "api/v3/reactions", obj("referenceType" to "post", "referenceId" to postId, "reactionName" to "like")) }) {
            // A count of 1 with an empty getMyReactions shows that the counted reaction is bob's
            // and not the current user's.
            it.getReactionCount() == 1 && it.getMyReactions().isEmpty()
        }

        // Comments have their own topic, separate from the POST topic subscribed above.
        val postComments = post.subscription(AmityPostEvents.COMMENTS)
        subscribe(postComments)
        val commentId = first(bob("POST", "api/v3/comments", obj("referenceType" to "post", "referenceId" to postId, "data" to obj("text" to "events comment"))), "comments", "commentId")
        changed(AmitySocialClient.newCommentRepository().getComment(commentId), { bob("PUT", "api/v3/comments/$commentId", obj("data" to obj("text" to "events comment edited"))) }) {
            (it.getData() as? AmityComment.Data.TEXT)?.getText() == "events comment edited"
        }
        postComments.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)

        val liveReactions = post.subscription(AmityPostEvents.LIVE_REACTION)
        subscribe(liveReactions)
        // The reaction stream joins the SDK's hot event bus on an io thread, a moment after it is subscribed.
        val received = AmityCoreClient.newLiveReactionRepository().getReactions(postId, AmityLiveReactionReferenceType.POST).test()
        Thread.sleep(500)
        bob("POST", "api/v1/live-reactions", obj("liveStreamId" to "events-stream", "reactions" to listOf(
            obj("referenceType" to "post", "referencePublicId" to postId, "reactionName" to "like", "occurredAt" to now()))))
        // Each emission is a list of reactions, so the lists are flattened before the names are
        // compared.
        assertEquals(listOf("like"), received.awaitCount(1).values().flatten().map { it.getReactionName() })
        liveReactions.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)

        // With the POST topic gone, bob's delete must leave the count at 1.
        assertStopped(subscription, { bob("DELETE", "api/v3/reactions", obj("referenceType" to "post", "referenceId" to postId, "reactionName" to "like")) },
            posts.getPost(postId)) { it.getReactionCount() == 1 }
    }

    @Test
    fun communityEventOnCommunityTopic() {
        val communities = AmitySocialClient.newCommunityRepository()
        val communityId = first(bob("POST", "api/v3/communities", obj("displayName" to "events community")), "communities", "communityId")
        // The community topic is built from a loaded AmityCommunity, so the fetch comes first.
        val subscription = communities.getCommunity(communityId).timeout(10, TimeUnit.SECONDS).blockingFirst().subscription(AmityCommunityEvents.COMMUNITY)
        subscribe(subscription)
        changed(communities.getCommunity(communityId), { bob("PUT", "api/v3/communities/$communityId", obj("displayName" to "events community renamed")) }) {
            it.getDisplayName() == "events community renamed"
        }
        subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)
    }

    /**
     * Makes [change] once [observable] has shown its first value, and returns the first later value
     * that [seen] accepts: the change shows without a new query.
     */
    private fun <T : Any> changed(observable: Flowable<T>, change: () -> Unit, seen: (T) -> Boolean): T {
        // Waiting for the first value means the change below cannot be mistaken for the initial
        // load.
        val values = observable.test().awaitCount(1)
        change()
        // Polls every 100 ms for up to 20 s.
        val deadline = System.currentTimeMillis() + 20_000
        while (values.values().none(seen) && System.currentTimeMillis() < deadline) Thread.sleep(100)
        values.cancel()
        // If no value matched by the deadline, first throws and the test fails.
        return values.values().first(seen)
    }

    /** Subscribes through the public API, retrying until the SDK's MQTT connection is up. */
    private fun subscribe(subscription: AmityTopicSubscription) {
        // retryWhen delays each error by 500 ms and then subscribes again. blockingAwait returns
        // false after 20 s, which fails the assertion.
        assertTrue(subscription.subscribeTopic().retryWhen { errors -> errors.delay(500, TimeUnit.MILLISECONDS) }
            .blockingAwait(20, TimeUnit.SECONDS))
    }

    /**
     * Unsubscribes, makes [change], and checks that [observable] never shows it: not by the time a
     * later event on a topic still subscribed was handled, nor shortly after (the SDK stores events in
     * the background).
     */
    private fun <T : Any> assertStopped(subscription: AmityTopicSubscription, change: () -> Unit, observable: Flowable<T>, unchanged: (T) -> Boolean) {
        // The unsubscribe must finish within 10 s before the change is made.
        assertTrue(subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS))
        val values = observable.test().awaitCount(1)
        change()
        // barrier returns only once a marker event published after the change has been handled.
        barrier()
        // The Flowable does not complete, so this waits the full 2 s for any late write.
        values.await(2, TimeUnit.SECONDS)
        // There must be at least one value, from the load, and none may show the change.
        assertTrue(values.values().isNotEmpty() && values.values().all(unchanged))
        values.cancel()
    }

    /**
     * A user-sync marker event published by hand on the current user's marker topic (subscribed at
     * login), every second until the SDK shows its new unread count, so every event published before
     * it was handled.
     */
    private fun barrier(): Int {
        // The count lives in the companion, so it rises across tests: the first barrier sends 1
        // and the second sends 2. The filter therefore never matches a count from an earlier
        // barrier.
        val count = ++barrierCount
        val marker = obj("userId" to ME, "unreadCount" to count, "isMentioned" to false, "lastSyncAt" to now())
        val payload = obj("eventType" to "marker.user-sync", "data" to obj("userMarkers" to listOf(marker))).toString().toByteArray()
        // interval(0, 1 s) publishes at once and then every second. ignoreElements drops the
        // ticks, so only the matching unread count can come first. firstOrError then ends the
        // publishing, and the timeout is 20 s.
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
            .doOnNext { publisher.publishWith().topic("${server.networkId}/marker/user/$ME").qos(MqttQos.AT_LEAST_ONCE).payload(payload).send() }
            .ignoreElements().toFlowable<Int>()
            .mergeWith(AmityChatClient.newChannelRepository().getTotalChannelUnread().map { it.getUnreadCount() }.filter { it == count })
            .firstOrError().timeout(20, TimeUnit.SECONDS).blockingGet()
    }

    /** Bob sends a text message to the sub-channel; returns its id. */
    private fun send(subChannelId: String, text: String): String =
        first(bob("POST", "api/v5/messages", obj("messageFeedId" to subChannelId, "dataType" to "text", "data" to obj("text" to text))), "messages", "messageId")

    /**
     * Returns null for a message whose data is not text.
     */
    private fun text(message: AmityMessage): String? = (message.getData() as? AmityMessage.Data.TEXT)?.getText()

    /**
     * Reads field from the first element of the array named list. The !! throws if that field is
     * absent.
     */
    private fun first(answer: JsonObject, list: String, field: String): String = answer.getAsJsonArray(list)[0].asJsonObject.str(field)!!

    /** Bob's request to the stand-in's HTTP routes under his own session; returns its answer. */
    private fun bob(method: String, path: String, body: JsonObject? = null, header: Pair<String, String> = "Authorization" to "Bearer $bobToken"): JsonObject {
        val connection = URL(server.httpUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The default header is bob's bearer token. login passes the API key header instead.
        connection.setRequestProperty(header.first, header.second)
        connection.setRequestProperty("Content-Type", "application/json")
        // doOutput is set before the output stream is opened, and the body is written only when
        // one is given.
        if (body != null) connection.apply { doOutput = true }.outputStream.use { it.write(body.toString().toByteArray()) }
        // For an error status, HttpURLConnection's inputStream throws, so a refused request fails
        // the test.
        return JsonParser.parseString(connection.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    companion object {
        private const val ME = "events-alice"
        private const val BOB = "events-bob"
        /**
         * The number of messages bob sends from the paging callback, on top of the first.
         */
        private const val MESSAGES = 8
        /**
         * The last count barrier published.
         */
        private var barrierCount = 0

        /**
         * Built and connected lazily on the first barrier, then shared by every test. It connects
         * over TLS to the server's MQTT port on the loopback address under its own client
         * identifier.
         */
        private val publisher: Mqtt3BlockingClient by lazy {
            MqttClient.builder().useMqttVersion3().identifier("events-test-publisher")
                .serverHost("127.0.0.1").serverPort(TestBackend.server.mqttPort).sslWithDefaultConfig()
                .buildBlocking().also { it.connect() }
        }
    }
}
