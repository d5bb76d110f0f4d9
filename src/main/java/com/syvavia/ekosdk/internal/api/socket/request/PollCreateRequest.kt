/*
 * Poll-creation payload: answers come as a prebuilt Gson JsonArray, and closedIn and title may be
 * null.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.google.gson.JsonArray

@Keep
internal data class PollCreateRequest(
        val question: String,
        val answers: JsonArray,
        val answerType: String,
        val closedIn: Long?,
        val title: String?
)
