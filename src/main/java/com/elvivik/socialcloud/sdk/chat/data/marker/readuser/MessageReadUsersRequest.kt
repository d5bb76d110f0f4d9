/*
 * Carries the message id, membership filters, optional limit and optional token for a read-users
 * query.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.readuser

import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter

class MessageReadUsersRequest(
    val messageId: String,
    private val membershipFilters: List<MessageReadMembershipFilter>,
    val limit: Int? = null,
    val token: String? = null
) {

    /**
     * Two filters give two apiKey strings; no filters give null.
     */
    val memberships: List<String>?
        get() = membershipFilters.map { it.apiKey }.takeIf { it.isNotEmpty() }
}
