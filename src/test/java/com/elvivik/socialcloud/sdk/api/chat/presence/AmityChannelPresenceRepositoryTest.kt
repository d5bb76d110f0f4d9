/*
 * Checks which channels the presence repository reports while channels are synced and unsynced.
 * `conversationWithOnline` seeds a user with a current heartbeat and opens a conversation with
 * them. Each step of the test then syncs one channel and waits on `syncingChannelPresence` for an
 * emission that includes it. The first step asserts the seeded user's presence. The later steps
 * assert that the list holds only the newly synced channel, which proves that
 * `unsyncChannelPresence` and `unsyncAllChannelPresence` removed the earlier ones.
 */
package com.elvivik.socialcloud.sdk.api.chat.presence

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.now
import stubs.server.obj
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityChannelPresenceRepositoryTest {

    /**
     * A getter, so every use reads whatever `TestBackend.server` holds at that moment.
     */
    private val server get() = TestBackend.server
    private val presence = AmityChatClient.newChannelPresenceRepository()

    @Before
    fun login() = TestBackend.login("core-alice")

    /**
     * A conversation with [userId], who is online (the server has a heartbeat of theirs), with its
     * members loaded as a channel screen loads them.
     */
    private fun conversationWithOnline(userId: String): String {
        server.ensureUser(userId, null)
        server.store.put("presence", userId, obj("userId" to userId, "lastHeartbeat" to now()))
        val channels = AmityChatClient.newChannelRepository()
        val channelId = channels.createChannel("core dm").conversation(userId).build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getChannelId()
        // A conversation with one other user has two members, the signed-in user and `userId`, so
        // the predicate waits for both.
        TestPaging.items(channels.membership(channelId).getMembers().build().query()) { it.size >= 2 }
        return channelId
    }

    @Test
    fun syncedConversationsReportTheirMembersPresence() {
        val withBob = conversationWithOnline("core-bob")
        presence.syncChannelPresence(withBob)
        // Earlier emissions may not list the channel yet, so the filter skips them. If no matching
        // list arrives within 15 seconds, `blockingFirst` throws.
        val first = presence.syncingChannelPresence
            .filter { list -> list.any { it.getChannelId() == withBob } }.timeout(15, TimeUnit.SECONDS).blockingFirst()
        assertTrue("core-bob" in first.single { it.getChannelId() == withBob }.getUserPresences().map { it.getUserId() })

        val withCarol = conversationWithOnline("core-carol")
        presence.unsyncChannelPresence(withBob)
        presence.syncChannelPresence(withCarol)
        val second = presence.syncingChannelPresence
            .filter { list -> list.any { it.getChannelId() == withCarol } }.timeout(15, TimeUnit.SECONDS).blockingFirst()
        // The expected list holds only `withCarol`, so this passes only if unsyncing `withBob`
        // removed it from the reported channels.
        assertEquals(listOf(withCarol), second.map { it.getChannelId() })

        val withDan = conversationWithOnline("core-dan")
        presence.unsyncAllChannelPresence()
        presence.syncChannelPresence(withDan)
        val third = presence.syncingChannelPresence
            .filter { list -> list.any { it.getChannelId() == withDan } }.timeout(15, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf(withDan), third.map { it.getChannelId() })
        // Clears the syncing set so channel presence syncing from this test does not continue
        // after it ends.
        presence.unsyncAllChannelPresence()
    }
}
