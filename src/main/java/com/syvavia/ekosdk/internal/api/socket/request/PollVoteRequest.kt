package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * The answers the current user votes for; an empty list takes the vote back.
 */
@Keep
data class PollVoteRequest(
    val answerIds: List<String>
)
