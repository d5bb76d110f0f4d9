/*
 * Checks the message repository against the test server. Before each test, alice logs in and
 * creates a community channel with bob. Tests send messages to the channel's default sub-channel
 * and read them back through paged queries, single-message streams and the latest-message query.
 * Sending goes through send(), which idles the main looper until the send ends, because uploads
 * report through it. Besides text and custom messages, the tests cover edits, soft deletion,
 * flags, refused sends, deletion of failed messages, and image, file, audio and video messages.
 */
package com.elvivik.socialcloud.sdk.api.chat.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.message.create.AmityMessageCreator
import com.elvivik.socialcloud.sdk.api.chat.message.latest.AmityChannelLatestMessageQuery
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityMessageRepositoryTest {

    private lateinit var channel: AmityChannel
    private val subChannelId get() = channel.getDefaultSubChannelId()
    private val repository get() = AmityChatClient.newMessageRepository()

    @Before
    fun createChannel() {
        TestBackend.login("chat-alice")
        TestBackend.server.ensureUser("chat-bob", "Chat Bob")
        channel = AmityChatClient.newChannelRepository().createChannel("chat messages").community().userIds(listOf("chat-bob")).build()
            .create().timeout(10, TimeUnit.SECONDS).blockingGet()
    }

    /** Sends the message, running the main looper meanwhile (uploads report through it). */
    private fun send(creator: AmityMessageCreator) {
        // test() subscribes at once. Each 20 ms await returns true only after the Completable has
        // ended, so the looper is idled between short waits. assertComplete then fails if the send
        // ended with an error.
        val observer = creator.send().test()
        TestBackend.runMainLooperUntil { observer.await(20, TimeUnit.MILLISECONDS) }
        observer.assertComplete()
    }

    /**
     * Lists newest first by default, and parentId narrows the query to replies only when it is
     * given. The helper waits until at least count messages are loaded.
     */
    private fun messages(count: Int, sort: AmityMessageQuerySortOption = AmityMessageQuerySortOption.LAST_CREATED, parentId: String? = null): List<AmityMessage> {
        val query = repository.getMessages(subChannelId).sortBy(sort).let { if (parentId != null) it.parentId(parentId) else it }
        return TestPaging.items(query.build().query()) { it.size >= count }
    }

    /**
     * Works only for text messages; any other data type fails the cast.
     */
    private fun AmityMessage.text() = (getData() as AmityMessage.Data.TEXT).getText()

    @Test
    fun createTextMessagesWithMentionsAndParent() {
        send(repository.createTextMessage(subChannelId, "chat first").mentionUsers(listOf("chat-bob")).build())
        val first = messages(1).single()
        // The mention of bob is kept as a user mentionee carrying his id.
        assertEquals("chat-bob", (first.getMentionees().single() as AmityMentionee.USER).getUserId())
        send(repository.createTextMessage(subChannelId, "chat reply").parentId(first.getMessageId()).build())

        // Listed oldest first, the first message comes before the reply; the reply still shows in
        // the sub-channel even though it has a parent.
        assertEquals(listOf("chat first", "chat reply"), messages(2, AmityMessageQuerySortOption.FIRST_CREATED).map { it.text() })
        // With the parent's id as parentId, only the reply is listed.
        assertEquals(listOf("chat reply"), messages(1, parentId = first.getMessageId()).map { it.text() })
        assertEquals("chat first", repository.getMessage(first.getMessageId()).timeout(10, TimeUnit.SECONDS).blockingFirst().text())
    }

    @Test
    fun latestMessageAndPreviewOfChannel() {
        send(repository.createTextMessage(subChannelId, "chat older").build())
        send(repository.createTextMessage(subChannelId, "chat latest").build())
        // The filter skips any emission that carries the older message and takes the first one
        // that is the latest.
        val latest = AmityChannelLatestMessageQuery.Builder(channel.getChannelId()).build().query()
            .filter { it.text() == "chat latest" }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(subChannelId, latest.getSubChannelId())
        // This also waits until the channel's preview points at that same message; the
        // blockingFirst is the assertion.
        AmityChatClient.newChannelRepository().getChannel(channel.getChannelId())
            .filter { it.messagePreviewId == latest.getMessageId() }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // After a fresh login the query follows the channel's messages as they come.
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        TestBackend.login("chat-alice")
        // The query is subscribed before sending, so the message has to reach it while it is open.
        val afterLogin = AmityChannelLatestMessageQuery.Builder(channel.getChannelId()).build().query().filter { it.text() == "chat after login" }.test()
        send(repository.createTextMessage(subChannelId, "chat after login").build())
        // awaitCount blocks until one matching message arrives or RxJava's default wait runs out,
        // then checks that the message belongs to the default sub-channel.
        afterLogin.awaitCount(1).assertValueAt(0) { it.getSubChannelId() == subChannelId }
    }

    @Test
    fun queryAroundMessageKeepsToItsSubChannel() {
        // A second sub-channel in the same channel gives the query below a message elsewhere to
        // leave out.
        val other = AmityChatClient.newSubChannelRepository().createSubChannel(channel.getChannelId(), "chat other").timeout(10, TimeUnit.SECONDS).blockingGet()
        send(repository.createTextMessage(other.getSubChannelId(), "chat elsewhere").build())
        send(repository.createTextMessage(subChannelId, "chat here").build())
        val here = messages(1).single().getMessageId()
        // Waits until the loaded page holds the anchor message itself.
        val around = TestPaging.items(repository.getMessages(subChannelId).aroundMessageId(here).build().query()) { page -> page.any { it.getMessageId() == here } }
        assertEquals(listOf("chat here"), around.map { it.text() })
    }

    @Test
    fun createAndEditCustomMessage() {
        send(repository.createCustomMessage(subChannelId, JsonObject().apply { addProperty("chat", 1) }).build())
        val message = messages(1).single()
        assertEquals(1, (message.getData() as AmityMessage.Data.CUSTOM).getRawData()["chat"].asInt)

        repository.editCustomMessage(message.getMessageId()).data(JsonObject().apply { addProperty("chat", 2) }).build().apply()
            .blockingAwait(10, TimeUnit.SECONDS)
        val edited = repository.getMessage(message.getMessageId()).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(2, (edited.getData() as AmityMessage.Data.CUSTOM).getRawData()["chat"].asInt)
    }

    @Test
    fun editAndSoftDeleteTextMessage() {
        send(repository.createTextMessage(subChannelId, "chat typo").build())
        val typed = messages(1).single()
        assertFalse(typed.isEdited())
        val messageId = typed.getMessageId()
        repository.editTextMessage(messageId).text("chat fixed").build().apply().blockingAwait(10, TimeUnit.SECONDS)
        val edited = repository.getMessage(messageId).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("chat fixed", edited.text())
        assertTrue(edited.isEdited())
        // The older, deprecated route edits through the text data of a message.
        @Suppress("DEPRECATION")
        (edited.getData() as AmityMessage.Data.TEXT).edit().text("chat fixed again").build().apply().blockingAwait(10, TimeUnit.SECONDS)
        // The filter waits for the newer text, because the stream may first emit what was stored
        // before.
        assertEquals("chat fixed again", repository.getMessage(messageId).filter { it.text() == "chat fixed again" }.timeout(10, TimeUnit.SECONDS).blockingFirst().text())

        repository.softDeleteMessage(messageId).blockingAwait(10, TimeUnit.SECONDS)
        // Soft deletion keeps the message retrievable; it only reads as deleted.
        assertTrue(repository.getMessage(messageId).timeout(10, TimeUnit.SECONDS).blockingFirst().isDeleted())
    }

    @Test
    fun flagAndUnflagMessage() {
        send(repository.createTextMessage(subChannelId, "chat flagged").build())
        val messageId = messages(1).single().getMessageId()
        // The message as a screen shows it while it is flagged and unflagged.
        val shown = repository.getMessage(messageId).replay(1).autoConnect()
        // The first read connects the shared stream and waits until the message has loaded.
        shown.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // The stand-in's flag events can show the new count a moment before the flagged-by-me answer.
        fun shownWith(flags: Int, byMe: Boolean? = null) =
            shown.filter { it.getFlagCount() == flags && (byMe == null || it.isFlaggedByMe() == byMe) }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        repository.flagMessage(messageId, AmityContentFlagReason.SpamOrScams).blockingAwait(10, TimeUnit.SECONDS)
        shownWith(1, byMe = true)
        repository.unflagMessage(messageId).blockingAwait(10, TimeUnit.SECONDS)
        shownWith(0, byMe = false)
        // The older form flags again; its flagged-by-me answer may still be one the SDK checked
        // before the unflag (same flag hash), so only the count is read.
        @Suppress("DEPRECATION")
        repository.flagMessage(messageId).blockingAwait(10, TimeUnit.SECONDS)
        shownWith(1)
    }

    @Test
    fun refusedMessageFailsAndFailedMessagesAreDeleted() {
        // No sub-channel has this id, so the send fails with ITEM_NOT_FOUND.
        val error = repository.createTextMessage("chat-no-sub-channel", "chat lost").build().send().test().awaitDone(10, TimeUnit.SECONDS)
        error.assertError { AmityError.from(it) == AmityError.ITEM_NOT_FOUND }
        // The refused message is still kept locally and listed in that sub-channel, in state
        // FAILED.
        val failed = TestPaging.items(repository.getMessages("chat-no-sub-channel").build().query()).single()
        assertEquals(AmityMessage.State.FAILED, failed.state)

        repository.deleteFailedMessages().blockingAwait(10, TimeUnit.SECONDS)
        // The failed message no longer shows in its sub-channel.
        assertTrue(runCatching { TestPaging.items(repository.getMessages("chat-no-sub-channel").build().query(), timeoutSeconds = 3) }.isFailure)
    }

    @Test
    fun createFileMessagesOfEveryKind() {
        // Each file gets its own new temporary directory and 2,000 bytes of content, so every path
        // is new and no file is empty.
        fun uri(name: String) = Uri.fromFile(File(Files.createTempDirectory("chat").toFile(), name).apply { writeBytes(ByteArray(2_000) { it.toByte() }) })
        @Suppress("DEPRECATION")
        val creators = listOf(
            repository.createImageMessage(subChannelId, uri("a.png")).build(),
            repository.createImageMessage(subChannelId, AmityMessageAttachment.URL(uri("b.png"))).build(),
            repository.createFileMessage(subChannelId, uri("c.txt")).build(),
            repository.createFileMessage(subChannelId, AmityMessageAttachment.URL(uri("d.txt"))).build(),
            repository.createAudioMessage(subChannelId, uri("e.m4a")).build(),
            repository.createAudioMessage(subChannelId, AmityMessageAttachment.URL(uri("f.m4a"))).build(),
            repository.createVideoMessage(subChannelId, uri("g.mp4")).build(),
            repository.createVideoMessage(subChannelId, AmityMessageAttachment.URL(uri("h.mp4"))).build()
        )
        // The messages are sent one after another, so their creation order follows the list.
        creators.forEach { send(it) }
        val sent = messages(8, AmityMessageQuerySortOption.FIRST_CREATED)
        // There are two of each kind, in list order, whether built from a Uri or from a URL
        // attachment.
        assertEquals(listOf("image", "image", "file", "file", "audio", "audio", "video", "video"), sent.map { it.dataType.apiKey })
        // The file name is kept, both from a plain Uri here and from a URL attachment at index 3.
        assertEquals("a.png", (sent[0].getData() as AmityMessage.Data.IMAGE).getImage()?.fileName)
        assertEquals("d.txt", (sent[3].getData() as AmityMessage.Data.FILE).getFile()?.fileName)
        assertTrue((sent[4].getData() as AmityMessage.Data.AUDIO).getAudio() != null)
        assertTrue((sent[7].getData() as AmityMessage.Data.VIDEO).getVideo() != null)

        // A file that cannot be read ends the sending with an error, and the message as failed.
        val unreadable = repository.createImageMessage(subChannelId, Uri.fromFile(File(Files.createTempDirectory("chat").toFile(), "missing.png"))).build().send().test()
        TestBackend.runMainLooperUntil { unreadable.await(20, TimeUnit.MILLISECONDS) }
        unreadable.assertError { AmityError.from(it) == AmityError.ITEM_NOT_FOUND }
        // Nine messages: the eight sent plus the failed image.
        assertTrue(messages(9).any { it.state == AmityMessage.State.FAILED })
    }
}
