package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Sends a batch of live reactions given on one live stream, in the order they happened.
 */
@Keep
internal data class AddLiveReactionsRequest(
    val liveStreamId: String,
    val reactions: List<LiveReactionRequest>
)
