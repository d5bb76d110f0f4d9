/*
 * Immutable poll record whose only required field is pollId; every other field defaults to null,
 * so callers can build it from partial data.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import org.joda.time.DateTime

data class EkoPollDto(
    val pollId: String,
    val userId: String? = null,
    val question: String? = null,
    val title: String? = null,
    val answers: List<AmityPollAnswer>? = null,
    val answerType: String? = null,
    val status: String? = null,
    val closedAt: DateTime? = null,
    val isDeleted: Boolean? = false,
    val isVoted: Boolean? = false
) : EkoObjectDto()
