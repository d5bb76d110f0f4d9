package com.elvivik.socialcloud.sdk.infra.mqtt

import com.elvivik.socialcloud.sdk.TestBackend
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
import stubs.server.ensureUser
import stubs.server.newId
import stubs.server.now
import stubs.server.obj
import stubs.server.setFollow
import stubs.server.str
import stubs.server.user
import java.util.concurrent.TimeUnit

/**
 * The tests play the back end: they publish events to the broker on the topics the SDK subscribed,
 * and watch the SDK's observables change.
 */
@RunWith(RobolectricTestRunner::class)
class MqttEventsTest {

    private val server get() = TestBackend.server
    private val network get() = server.networkId

    @Before
    fun login() {
        TestBackend.login(ME)
        server.ensureUser("events-bob", "events bob")
    }

    @Test
    fun userEventOnUserTopicUntilUnsubscribed() {
        val users = AmityCoreClient.newUserRepository()
        val bob = users.getUser("events-bob").timeout(10, TimeUnit.SECONDS).blockingFirst()
        val subscription = AmityTopicSubscription(AmityTopic.USER(bob, AmityUserEvents.USER))
        subscribe(subscription)
        val topic = "$network/user/events-bob"
        publishUntil(topic, "user.updated", userList("events bob renamed"), users.getUser("events-bob")) {
            it.getDisplayName() == "events bob renamed"
        }

        assertStopped(subscription, topic, "user.updated", userList("events bob ignored"), users.getUser("events-bob")) {
            it.getDisplayName() != "events bob ignored"
        }
    }

    @Test
    fun markerEventOnUserMarkerTopic() {
        assertEquals(barrier(), AmityChatClient.newChannelRepository().getTotalChannelUnread().blockingFirst().getUnreadCount())
    }

    @Test
    fun followEventOnMyFollowersTopic() {
        val subscription = AmityTopicSubscription(AmityTopic.FOLLOW(AmityFollowEvents.MY_FOLLOWERS))
        subscribe(subscription)
        val follow = server.setFollow("events-bob", ME, "accepted")
        val counts = obj("userId" to ME, "followerCount" to 1, "followingCount" to 0, "pendingCount" to 0, "createdAt" to now(), "updatedAt" to now())
        val data = obj("follows" to listOf(follow), "followCounts" to listOf(counts), "users" to listOf(server.user("events-bob")))
        val info = publishUntil("$network/social/user/$ME/followers", "follow.created", data,
            AmityCoreClient.newUserRepository().relationship().getMyFollowInfo()) { it.getFollowerCount() == 1 }
        assertEquals(ME, info.getUserId())
        subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)
    }

    @Test
    fun chatEventsOnChannelAndSubChannelTopicsUntilUnsubscribed() {
        val channels = AmityChatClient.newChannelRepository()
        val channel = channels.createChannel("events channel").community().build().create().timeout(10, TimeUnit.SECONDS).blockingGet()
        val channelId = channel.getChannelId()
        val subscription = channel.subscription()
        subscribe(subscription)
        val topic = "$network/channel/$channelId"
        publishUntil(topic, "channel.updated", changed("channels", channelId, "displayName", "events renamed"),
            channels.getChannel(channelId)) { it.getDisplayName() == "events renamed" }

        val subChannels = AmityChatClient.newSubChannelRepository()
        val subChannelId = subChannels.createSubChannel(channelId, "events feed").timeout(10, TimeUnit.SECONDS).blockingGet().getSubChannelId()
        val subChannel = subChannels.getSubChannel(subChannelId).timeout(10, TimeUnit.SECONDS).blockingFirst()
        subscribe(subChannel.subscription())
        val feedPath = server.store.get("messageFeeds", subChannelId)!!.str("path")!!
        publishUntil(feedPath, "message-feed.updated", changed("messageFeeds", subChannelId, "name", "events feed renamed"),
            subChannels.getSubChannel(subChannelId)) { it.getDisplayName() == "events feed renamed" }
        subChannel.subscription().unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)

        val messages = AmityChatClient.newMessageRepository()
        assertTrue(messages.createTextMessage(subChannelId, "events message").build().send().blockingAwait(10, TimeUnit.SECONDS))
        val sent = server.store.all("messages").single { it.str("messageFeedId") == subChannelId }
        val messageId = sent.str("messageId")!!
        subscribe(messages.getMessage(messageId).timeout(10, TimeUnit.SECONDS).blockingFirst().subscription())
        val edited = sent.deepCopy().apply { add("data", obj("text" to "events message edited")) }
        publishUntil(sent.str("path")!!, "message.updated", obj("messages" to listOf(edited)), messages.getMessage(messageId)) {
            (it.getData() as? AmityMessage.Data.TEXT)?.getText() == "events message edited"
        }

        assertStopped(subscription, topic, "channel.updated", changed("channels", channelId, "displayName", "events ignored"),
            channels.getChannel(channelId)) { it.getDisplayName() != "events ignored" }
    }

    @Test
    fun postEventsOnPostTopicsUntilUnsubscribed() {
        val posts = AmitySocialClient.newPostRepository()
        val post = posts.createPost().targetMe().text("events post").build().post().timeout(10, TimeUnit.SECONDS).blockingGet()
        val postId = post.getPostId()
        val path = server.store.get("posts", postId)!!.str("path")!!
        val subscription = post.subscription(AmityPostEvents.POST)
        subscribe(subscription)
        publishUntil(path, "post.updated", postText(postId, "events edited"), posts.getPost(postId)) { text(it) == "events edited" }

        // The reactor of a reaction event is stored: here the current user, reacting on another device.
        val reactor = obj("reactionId" to newId(), "reactionName" to "like", "userId" to ME, "referenceId" to postId,
            "referenceType" to "post", "createdAt" to now(), "updatedAt" to now())
        val reacted = server.store.get("posts", postId)!!.deepCopy().apply { add("reactions", obj("like" to 1)); addProperty("reactionsCount", 1) }
        publishUntil(path, "post.addReaction", obj("posts" to listOf(reacted), "reactor" to reactor), posts.getPost(postId)) {
            it.getMyReactions() == listOf("like") && it.getReactionCount() == 1
        }

        val comments = AmitySocialClient.newCommentRepository()
        val commentId = comments.createComment().post(postId).with().text("events comment").build().send()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getCommentId()
        val postComments = post.subscription(AmityPostEvents.COMMENTS)
        subscribe(postComments)
        val comment = server.store.get("comments", commentId)!!.deepCopy().apply { add("data", obj("text" to "events comment edited")) }
        publishUntil(comment.str("path")!!, "comment.updated", obj("comments" to listOf(comment)), comments.getComment(commentId)) {
            (it.getData() as? AmityComment.Data.TEXT)?.getText() == "events comment edited"
        }
        postComments.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)

        val liveReactions = post.subscription(AmityPostEvents.LIVE_REACTION)
        subscribe(liveReactions)
        val reaction = obj("referencePublicId" to postId, "referenceType" to "post", "reactionName" to "like", "userId" to "events-bob", "occurredAt" to now())
        val received = publishUntil("$path/liveReaction", "liveReaction.created", obj("reactions" to listOf(reaction)),
            AmityCoreClient.newLiveReactionRepository().getReactions(postId, AmityLiveReactionReferenceType.POST)) { true }
        assertEquals(listOf("like"), received.map { it.getReactionName() })
        liveReactions.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)

        assertStopped(subscription, path, "post.updated", postText(postId, "events ignored"), posts.getPost(postId)) { text(it) != "events ignored" }
    }

    @Test
    fun communityEventOnCommunityTopic() {
        val communities = AmitySocialClient.newCommunityRepository()
        val community = communities.createCommunity("events community").build().create().timeout(10, TimeUnit.SECONDS).blockingGet()
        val communityId = community.getCommunityId()
        val subscription = community.subscription(AmityCommunityEvents.COMMUNITY)
        subscribe(subscription)
        publishUntil("$network/community/$communityId", "community.updated",
            changed("communities", communityId, "displayName", "events community renamed"),
            communities.getCommunity(communityId)) { it.getDisplayName() == "events community renamed" }
        subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS)
    }

    /** Publishes one event as the back end does: `{"eventType": ..., "data": ...}` on [topic]. */
    private fun publish(topic: String, eventType: String, data: JsonObject) {
        publisher.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE)
            .payload(obj("eventType" to eventType, "data" to data).toString().toByteArray()).send()
    }

    /**
     * Publishes the event every second (the SDK subscribes its topics asynchronously) until
     * [observable] emits a value that [seen] accepts, and returns that value.
     */
    private fun <T : Any> publishUntil(topic: String, eventType: String, data: JsonObject, observable: Flowable<T>, seen: (T) -> Boolean): T =
        Flowable.interval(0, 1, TimeUnit.SECONDS)
            .doOnNext { publish(topic, eventType, data) }
            .ignoreElements().toFlowable<T>()
            .mergeWith(observable.filter(seen))
            .firstOrError().timeout(20, TimeUnit.SECONDS).blockingGet()

    /** Subscribes through the public API, retrying until the SDK's MQTT connection is up. */
    private fun subscribe(subscription: AmityTopicSubscription) {
        assertTrue(subscription.subscribeTopic().retryWhen { errors -> errors.delay(500, TimeUnit.MILLISECONDS) }
            .blockingAwait(20, TimeUnit.SECONDS))
    }

    /**
     * Unsubscribes, publishes an event on [topic], and checks that [observable] never shows it: not
     * by the time a later event on a topic still subscribed was handled, nor shortly after (the SDK
     * stores events in the background).
     */
    private fun <T : Any> assertStopped(
        subscription: AmityTopicSubscription, topic: String, eventType: String, data: JsonObject,
        observable: Flowable<T>, unchanged: (T) -> Boolean
    ) {
        assertTrue(subscription.unsubscribeTopic().blockingAwait(10, TimeUnit.SECONDS))
        val values = observable.test().awaitCount(1)
        publish(topic, eventType, data)
        barrier()
        values.await(2, TimeUnit.SECONDS)
        assertTrue(values.values().isNotEmpty() && values.values().all(unchanged))
        values.cancel()
    }

    /**
     * A user-sync marker event on the current user's marker topic (subscribed at login); returns
     * once the SDK shows its new unread count, so every event published before it was handled.
     */
    private fun barrier(): Int {
        val count = ++barrierCount
        val marker = obj("userId" to ME, "unreadCount" to count, "isMentioned" to false, "lastSyncAt" to now())
        publishUntil("$network/marker/user/$ME", "marker.user-sync", obj("userMarkers" to listOf(marker)),
            AmityChatClient.newChannelRepository().getTotalChannelUnread()) { it.getUnreadCount() == count }
        return count
    }

    /** The payload `{collection: [the stored object with one field changed]}`; the store keeps its own copy. */
    private fun changed(collection: String, id: String, field: String, value: String): JsonObject =
        obj(collection to listOf(server.store.get(collection, id)!!.deepCopy().apply { addProperty(field, value) }))

    private fun postText(postId: String, text: String): JsonObject =
        obj("posts" to listOf(server.store.get("posts", postId)!!.deepCopy().apply { add("data", obj("text" to text)) }))

    private fun text(post: AmityPost): String? = (post.getData() as? AmityPost.Data.TEXT)?.text

    private fun userList(displayName: String): JsonObject =
        obj("users" to listOf(server.user("events-bob")!!.deepCopy().apply { addProperty("displayName", displayName) }))

    companion object {
        private const val ME = "events-alice"
        private var barrierCount = 0

        private val publisher: Mqtt3BlockingClient by lazy {
            MqttClient.builder().useMqttVersion3().identifier("events-test-publisher")
                .serverHost("127.0.0.1").serverPort(TestBackend.server.mqttPort).sslWithDefaultConfig()
                .buildBlocking().also { it.connect() }
        }
    }
}
