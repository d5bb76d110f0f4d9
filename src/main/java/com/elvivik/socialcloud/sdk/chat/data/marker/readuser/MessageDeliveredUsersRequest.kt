/*
 * Carries the message id, membership filters, optional limit and optional token for a
 * delivered-users query.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.readuser

import com.elvivik.socialcloud.sdk.model.chat.message.MessageDeliveredMembershipFilter

class MessageDeliveredUsersRequest(
    val messageId: String,
    private val membershipFilters: List<MessageDeliveredMembershipFilter>,
    val limit: Int? = null,
    val token: String? = null
) {

    /**
     * Returns null, not an empty list, when no filter is given.
     */
    val memberships: List<String>?
        get() = membershipFilters.map { it.apiKey }.takeIf { it.isNotEmpty() }
}
