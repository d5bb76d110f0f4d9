/*
 * Request body listing the message feed ids sent in one reading call.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.reader

internal data class ReadSubChannelRequest(
        val messageFeedIds: List<String>
)
