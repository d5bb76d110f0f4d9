package com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging

import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The users a message was read by, keyed by message and membership filters.
 */
class MessageReadUsersKeyCreator(
    private val messageId: String,
    private val memberships: List<MessageReadMembershipFilter>
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "messageId" to messageId,
            "memberships" to memberships.map { it.apiKey }.sorted().joinToString(",")
        )

    /**
     * The filed users are exactly the server's answer, so no further local condition applies.
     */
    override fun getFilterQuery(): String = ""
}
