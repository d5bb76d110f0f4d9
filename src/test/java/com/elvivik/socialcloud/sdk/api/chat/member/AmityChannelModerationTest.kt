/*
 * Checks channel moderation against the test server. Before each test, alice logs in and creates a
 * community channel with bob. Each test then changes bob's roles, ban or mute and reads the result
 * back through paged membership queries and single-member lookups. Paged reads go through
 * TestPaging, which fails after 10 seconds.
 */
package com.elvivik.socialcloud.sdk.api.chat.member

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipFilter
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityChannelModerationTest {

    private lateinit var channelId: String
    private val repository get() = AmityChatClient.newChannelRepository()

    @Before
    fun createChannel() {
        TestBackend.login("chat-alice")
        TestBackend.server.ensureUser("chat-bob", "Chat Bob")
        channelId = repository.createChannel("chat moderation").community().userIds(listOf("chat-bob")).build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getChannelId()
    }

    /**
     * Returns the channel's members that pass the filter, narrowed to the given roles; by default
     * the role list is empty.
     */
    private fun members(filter: AmityChannelMembershipFilter, roles: List<String> = emptyList()) =
        repository.membership(channelId).getMembers().filter(filter).roles(roles).build().query()

    @Test
    fun addAndRemoveRoles() {
        repository.moderation(channelId).addRoles(listOf("chat-helper"), listOf("chat-bob")).blockingAwait(10, TimeUnit.SECONDS)
        // Querying by the new role must find bob alone, not alice.
        assertEquals(listOf("chat-bob"), TestPaging.items(members(AmityChannelMembershipFilter.MEMBER, listOf("chat-helper"))).map { it.getUserId() })

        repository.moderation(channelId).removeRoles(listOf("chat-helper"), listOf("chat-bob")).blockingAwait(10, TimeUnit.SECONDS)
        val bob = repository.membership(channelId).getMember("chat-bob").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue(bob.getRoles().isEmpty())
    }

    @Test
    fun banAndUnbanMembers() {
        repository.moderation(channelId).banMembers(listOf("chat-bob")).blockingAwait(10, TimeUnit.SECONDS)
        val banned = TestPaging.items(members(AmityChannelMembershipFilter.BANNED))
        assertEquals(listOf("chat-bob"), banned.map { it.getUserId() })
        // Each banned member also reports isBanned on its model.
        assertTrue(banned.single().isBanned())

        repository.moderation(channelId).unbanMembers(listOf("chat-bob")).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(false, repository.membership(channelId).getMember("chat-bob").timeout(10, TimeUnit.SECONDS).blockingFirst().isBanned())
    }

    @Test
    fun muteAndUnmuteMembers() {
        repository.moderation(channelId).muteMembers(listOf("chat-bob"), Duration.standardMinutes(5)).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(listOf("chat-bob"), TestPaging.items(members(AmityChannelMembershipFilter.MUTED)).map { it.getUserId() })

        repository.moderation(channelId).unmuteMembers(listOf("chat-bob")).blockingAwait(10, TimeUnit.SECONDS)
        // The return value is unused because the call itself is the assertion: it fails unless bob
        // shows up unmuted within 10 seconds.
        TestPaging.items(members(AmityChannelMembershipFilter.MEMBER)) { list -> list.any { it.getUserId() == "chat-bob" && !it.isMuted() } }
    }
}
