/*
 * Builds the public poll from a stored poll row, filling missing fields with defaults instead of
 * failing. A missing title becomes "", and the answer type and status are decoded from their
 * stored values by fromValue.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.syvavia.ekosdk.internal.entity.PollEntity
import org.joda.time.DateTime

/**
 * Turns a cached poll row into the public poll. Answer images are attached later by
 * PollComposerUseCase.
 */
internal class PollModelMapper : ModelMapper<PollEntity, AmityPoll>() {

    override fun map(entity: PollEntity): AmityPoll {
        // A row without dates gets the mapping time as createdAt, and closedAt and updatedAt fall
        // back to that same value, so all three come out equal.
        val createdAt = entity.createdAt ?: DateTime.now()
        return AmityPoll(
            pollId = entity.pollId,
            userId = entity.userId,
            title = entity.title ?: "",
            question = entity.question,
            answers = entity.answers,
            answerType = AmityPoll.AnswerType.fromValue(entity.answerType),
            status = AmityPoll.Status.fromValue(entity.status),
            closedAt = entity.closedAt ?: createdAt,
            isDeleted = entity.isDeleted,
            isVoted = entity.isVoted,
            createdAt = createdAt,
            updatedAt = entity.updatedAt ?: createdAt
        )
    }
}
