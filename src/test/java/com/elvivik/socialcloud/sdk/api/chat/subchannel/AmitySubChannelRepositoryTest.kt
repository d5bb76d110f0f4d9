/*
 * Exercises the sub-channel repository against one community channel, which `@Before` creates
 * after logging in. The first test creates and renames a sub-channel, logs out and back in, then
 * pages the channel's sub-channels with and without the main one. The second test shows that a
 * soft-deleted sub-channel can still be read with `isDeleted` set, while reading a hard-deleted
 * one fails.
 */
package com.elvivik.socialcloud.sdk.api.chat.subchannel

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmitySubChannelRepositoryTest {

    private lateinit var channel: AmityChannel
    /**
     * A getter, so each use asks the client for a repository instead of holding one from before
     * login.
     */
    private val repository get() = AmityChatClient.newSubChannelRepository()

    @Before
    fun createChannel() {
        TestBackend.login("chat-alice")
        channel = AmityChatClient.newChannelRepository().createChannel("chat sub-channels").community().build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
    }

    @Test
    fun createEditAndQuerySubChannels() {
        val created = repository.createSubChannel(channel.getChannelId(), "chat topic").timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("chat topic", created.getDisplayName())
        repository.editSubChannel(created.getSubChannelId(), "chat renamed").blockingAwait(10, TimeUnit.SECONDS)
        // Reading the sub-channel back through the repository checks that the rename reached it,
        // not just that the call completed.
        assertEquals("chat renamed", repository.getSubChannel(created.getSubChannelId()).timeout(10, TimeUnit.SECONDS).blockingFirst().getDisplayName())

        // After a fresh login the channel is known by its id alone.
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        TestBackend.login("chat-alice")
        // The channel's default sub-channel plus the one created above make two entries, so paging
        // waits until it has at least that many.
        val all = TestPaging.items(repository.getSubChannels(channel.getChannelId()).build().query()) { it.size >= 2 }
        assertEquals(setOf(channel.getDefaultSubChannelId(), created.getSubChannelId()), all.map { it.getSubChannelId() }.toSet())
        // With the main sub-channel excluded, only the created sub-channel remains, which the next
        // assertion expects as a one-element list.
        val others = TestPaging.items(repository.getSubChannels(channel.getChannelId()).excludeMainSubChannel(true).build().query())
        assertEquals(listOf(created.getSubChannelId()), others.map { it.getSubChannelId() })
    }

    @Test
    fun softAndHardDeleteSubChannels() {
        val soft = repository.createSubChannel(channel.getChannelId(), "chat soft").timeout(10, TimeUnit.SECONDS).blockingGet()
        repository.softDeleteSubChannel(soft.getSubChannelId()).blockingAwait(10, TimeUnit.SECONDS)
        // A soft delete leaves the sub-channel readable, with the flag set.
        assertTrue(repository.getSubChannel(soft.getSubChannelId()).timeout(10, TimeUnit.SECONDS).blockingFirst().isDeleted())

        val hard = repository.createSubChannel(channel.getChannelId(), "chat hard").timeout(10, TimeUnit.SECONDS).blockingGet()
        repository.hardDeleteSubChannel(hard.getSubChannelId()).blockingAwait(10, TimeUnit.SECONDS)
        // `test()` subscribes, and `awaitDone` waits up to 10 seconds for the stream to end. The
        // error must map to `ITEM_NOT_FOUND`.
        repository.getSubChannel(hard.getSubChannelId()).test().awaitDone(10, TimeUnit.SECONDS)
            .assertError { AmityError.from(it) == AmityError.ITEM_NOT_FOUND }
    }
}
