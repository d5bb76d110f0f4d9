/*
 * Builds a poll entity from a DTO that may itself be null, giving every field a fallback. A null
 * DTO yields empty strings and answers, false flags, closedAt set to now, and null createdAt and
 * updatedAt.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoPollDto
import com.syvavia.ekosdk.internal.entity.PollEntity
import org.joda.time.DateTime

class EkoPollMapper : EkoObjectMapper<EkoPollDto, PollEntity> {

    override fun map(dto: EkoPollDto?): PollEntity {
        return PollEntity().apply {
            pollId = dto?.pollId ?: ""
            userId = dto?.userId ?: ""
            question = dto?.question ?: ""
            answers = dto?.answers ?: emptyList()
            answerType = dto?.answerType ?: ""
            status = dto?.status ?: ""
            // A missing closedAt becomes the moment of mapping, while createdAt and updatedAt
            // below stay null when absent.
            closedAt = dto?.closedAt ?: DateTime.now()
            isDeleted = dto?.isDeleted ?: false
            isVoted = dto?.isVoted ?: false
            createdAt = dto?.createdAt
            updatedAt = dto?.updatedAt
        }
    }
}
