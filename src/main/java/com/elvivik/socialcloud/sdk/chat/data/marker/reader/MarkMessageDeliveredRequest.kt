/*
 * Request body carrying the id of the message to mark as delivered.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.reader

internal data class MarkMessageDeliveredRequest(
        val messageId: String
)
