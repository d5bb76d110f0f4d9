/*
 * Checks channel membership calls against the test server. Alice logs in and creates a community
 * channel with no other members. The tests then add bob and carol, read them back paged, singly
 * and from the stored list, search for them by display name and remove one.
 */
package com.elvivik.socialcloud.sdk.api.chat.member

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityChannelParticipationTest {

    private lateinit var channelId: String
    private val membership get() = AmityChatClient.newChannelRepository().membership(channelId)

    @Before
    fun createChannel() {
        TestBackend.login("chat-alice")
        TestBackend.server.ensureUser("chat-bob", "Chat Bob")
        TestBackend.server.ensureUser("chat-carol", "Chat Carol")
        // No userIds are given, so alice starts as the only member.
        channelId = AmityChatClient.newChannelRepository().createChannel("chat members").community().build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getChannelId()
    }

    @Test
    fun addGetAndRemoveMembers() {
        membership.addMembers(listOf("chat-bob", "chat-carol")).blockingAwait(10, TimeUnit.SECONDS)
        // Waits for three members, because a page may show before every added member has loaded.
        val members = TestPaging.items(membership.getMembers().filter(AmityChannelMembershipFilter.MEMBER).build().query()) { it.size >= 3 }
        assertEquals(setOf("chat-alice", "chat-bob", "chat-carol"), members.map { it.getUserId() }.toSet())
        assertEquals("Chat Bob", membership.getMember("chat-bob").timeout(10, TimeUnit.SECONDS).blockingFirst().getUser()?.getDisplayName())

        membership.removeMembers(listOf("chat-carol")).blockingAwait(10, TimeUnit.SECONDS)
        val stored = membership.getAllMembers().timeout(10, TimeUnit.SECONDS).blockingFirst()
        // A removed member is still stored, with membership type NONE rather than missing from the
        // list.
        assertEquals(AmityMembershipType.NONE, stored.single { it.getUserId() == "chat-carol" }.getMembershipType())
    }

    @Test
    fun searchMembersByDisplayName() {
        membership.addMembers(listOf("chat-bob", "chat-carol")).blockingAwait(10, TimeUnit.SECONDS)
        // The search matches carol's display name, so neither bob nor alice may appear.
        val found = TestPaging.items(membership.searchMembers("carol").build().query())
        assertEquals(listOf("chat-carol"), found.map { it.getUserId() })
    }
}
