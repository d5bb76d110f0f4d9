/*
 * Checks the channel repository end to end against the test server. Each test logs in as
 * chat-alice and creates channels that include chat-bob, then asserts on what the create, get,
 * query, leave, join, edit, mute and unread calls return. Every blocking wait is capped at 10
 * seconds, so a missing emission fails the test instead of hanging it. Each test uses its own
 * channel names and tags, because channels from other tests remain in the shared session.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.ChatTesting
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityChannelRepositoryTest {

    /**
     * This is a getter, so each use builds a new repository from the client.
     */
    private val repository get() = AmityChatClient.newChannelRepository()

    /**
     * Before every test, alice is logged in (nothing happens if her session is already
     * established) and bob is made to exist, so channels can include him.
     */
    @Before
    fun login() {
        TestBackend.login("chat-alice")
        TestBackend.server.ensureUser("chat-bob", "Chat Bob")
    }

    /**
     * Creates a community channel with bob as the other member and the given tags, then blocks
     * until the created channel is returned.
     */
    private fun community(name: String, tags: List<String> = emptyList()): AmityChannel =
        repository.createChannel(name).community().userIds(listOf("chat-bob")).tags(AmityTags(tags)).build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet()

    @Test
    fun createCommunityChannelWithMembers() {
        val channel = community("chat community")
        assertEquals(AmityChannel.Type.COMMUNITY, channel.getChannelType())
        assertEquals("chat community", channel.getDisplayName())
        // There are two members: alice, who created the channel, and bob from userIds.
        assertEquals(2, channel.getMemberCount())
    }

    @Test
    fun createConversationIsDistinctPerUsers() {
        val first = repository.createChannel("chat dm").conversation("chat-bob").build().create().timeout(10, TimeUnit.SECONDS).blockingGet()
        // Passing the same user again, this time as a set, must return the first conversation
        // rather than create a new one.
        val again = repository.createChannel("chat dm").conversation(setOf("chat-bob")).build().create().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(AmityChannel.Type.CONVERSATION, first.getChannelType())
        assertEquals(first.getChannelId(), again.getChannelId())
    }

    @Test
    fun getChannelAndUnknownChannel() {
        val created = community("chat get")
        assertEquals("chat get", repository.getChannel(created.getChannelId()).timeout(10, TimeUnit.SECONDS).blockingFirst().getDisplayName())
        assertEquals(listOf(created.getChannelId()),
            repository.getChannels(listOf(created.getChannelId())).timeout(10, TimeUnit.SECONDS).blockingFirst().map { it.getChannelId() })

        // An id that no channel has ends the stream with ITEM_NOT_FOUND instead of emitting a
        // channel.
        repository.getChannel("chat-missing").test().awaitDone(10, TimeUnit.SECONDS)
            .assertError { AmityError.from(it) == AmityError.ITEM_NOT_FOUND }
    }

    @Test
    fun queryChannelsByTypeFilterAndTags() {
        val tagged = community("chat query", listOf("chat-query"))
        // This second channel has no tag, so the tag filter must leave it out.
        community("chat untagged")
        val channels = TestPaging.items(
            repository.getChannels().communityType().filter(AmityChannelFilter.MEMBER)
                .includingTags(AmityTags(listOf("chat-query"))).build().query()
        )
        assertEquals(listOf(tagged.getChannelId()), channels.map { it.getChannelId() })
    }

    @Test
    fun leaveAndJoinChannel() {
        val channelId = community("chat join").getChannelId()
        // After leaving, alice's own membership reads NONE; joining again brings the member count
        // back to 2.
        repository.leaveChannel(channelId).blockingAwait(10, TimeUnit.SECONDS)
        val member = repository.membership(channelId).getMember("chat-alice").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(AmityMembershipType.NONE, member.getMembershipType())

        assertEquals(2, repository.joinChannel(channelId).timeout(10, TimeUnit.SECONDS).blockingGet().getMemberCount())
    }

    @Test
    fun editChannel() {
        val channelId = community("chat edit").getChannelId()
        val edited = repository.editChannel(channelId).displayName("chat edited").tags(AmityTags(listOf("chat-edited"))).build().apply()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("chat edited", edited.getDisplayName())
        assertEquals(listOf("chat-edited"), edited.getTags().toList())
    }

    @Test
    fun muteAndUnmuteChannel() {
        val channelId = community("chat mute").getChannelId()
        repository.muteChannel(channelId, Duration.standardMinutes(5)).blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(repository.getChannels(listOf(channelId)).timeout(10, TimeUnit.SECONDS).blockingFirst().single().isMuted())
        repository.unmuteChannel(channelId).blockingAwait(10, TimeUnit.SECONDS)
        assertFalse(repository.getChannels(listOf(channelId)).timeout(10, TimeUnit.SECONDS).blockingFirst().single().isMuted())
    }

    @Test
    fun unreadCountsFromMarkers() {
        // Turns unread tracking on by setting the SDK up again. The finally block turns it off, so
        // later tests in the same JVM run with tracking off.
        ChatTesting.unreadCount(true)
        try {
            val channel = ChatTesting.channelWithMessages("chat-gina", "chat-alice", listOf("chat one", "chat two"))
            // gina sends two messages and alice is logged in afterwards. The filter waits until
            // the stored count reaches 2, because counts may arrive after the first emission.
            val unread = repository.getChannel(channel.getChannelId()).filter { it.getUnreadCount() == 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
            assertTrue(unread.isMentioned())
            // The check is at least 2, because the totals cover all of alice's channels, not only
            // this one.
            assertTrue(repository.getTotalChannelUnread().filter { it.getUnreadCount() >= 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst().isMentioned())
            assertTrue(repository.getTotalChannelsUnreadInfo().filter { it.getUnreadCount() >= 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst().isMentioned())
        } finally {
            ChatTesting.unreadCount(false)
        }
    }
}
