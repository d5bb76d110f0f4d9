package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Adds one reaction to an object. referenceVersion is set only for references whose reactions are
 * kept in a newer format (messages); it is left out otherwise.
 */
@Keep
data class AddReactionRequest(
    val referenceType: String,
    val referenceId: String,
    val reactionName: String,
    val referenceVersion: Int? = null
)
