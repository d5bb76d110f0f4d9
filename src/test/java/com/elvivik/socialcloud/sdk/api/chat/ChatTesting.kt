package com.elvivik.socialcloud.sdk.api.chat

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import org.robolectric.RuntimeEnvironment
import stubs.server.ensureUser
import java.util.concurrent.TimeUnit

/** Steps the chat tests share: unread counting on or off, and a channel where another user wrote. */
object ChatTesting {

    /** Sets the SDK up again with unread counts and read markers kept or not, as a host app may. */
    fun unreadCount(enabled: Boolean) {
        TestBackend.setup()
        val server = TestBackend.server
        AmityCoreClient.setup(RuntimeEnvironment.getApplication(), TestBackend.API_KEY,
            AmityEndpoint.CUSTOM(server.httpUrl, "127.0.0.1", server.httpUrl), enabled)
    }

    /**
     * A community channel that [sender] creates with [reader] and writes [texts] in (the last one mentioning
     * [reader]); then [reader] is logged in.
     */
    fun channelWithMessages(sender: String, reader: String, texts: List<String>): AmityChannel {
        TestBackend.server.ensureUser(reader, "Reader $reader")
        TestBackend.login(sender)
        val channel = AmityChatClient.newChannelRepository().createChannel("chat unread").community().userIds(listOf(reader)).build()
            .create().timeout(10, TimeUnit.SECONDS).blockingGet()
        texts.forEachIndexed { index, text ->
            val creator = AmityChatClient.newMessageRepository().createTextMessage(channel.getDefaultSubChannelId(), text)
            (if (index == texts.lastIndex) creator.mentionUsers(listOf(reader)) else creator).build().send().blockingAwait(10, TimeUnit.SECONDS)
        }
        TestBackend.login(reader)
        return channel
    }
}
