package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Removes the current user's reaction of this name from an object; referenceVersion as in
 * [AddReactionRequest].
 */
@Keep
data class RemoveReactionRequest(
    val referenceType: String,
    val referenceId: String,
    val reactionName: String,
    val referenceVersion: Int? = null
)
