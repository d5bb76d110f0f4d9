/*
 * Stores one poll as a Room row keyed by pollId, holding its question, title, answers, answer
 * type, status, close time and the deleted and voted flags. equals, hashCode and the debug text
 * all use the same ten fields.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A poll with its answers; isVoted tells whether the current user has voted.
 */
@Entity(
    tableName = "poll",
    primaryKeys = ["pollId"]
)
/**
 * Built without arguments, a poll gets a new ObjectId hex pollId, empty strings, no answers, both
 * flags false and a closedAt set to the moment of construction.
 */
class PollEntity(
    var pollId: String = ObjectId.get().toHexString(),
    var userId: String = "",
    var question: String = "",
    var title: String = "",
    var answers: List<AmityPollAnswer> = emptyList(),
    var answerType: String = "",
    var status: String = "",
    var closedAt: DateTime = DateTime.now(),
    var isDeleted: Boolean = false,
    var isVoted: Boolean = false
) : EkoObject() {

    override fun getId(): String = pollId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as PollEntity
        // answers compares as a list, so the same answers in another order are unequal. closedAt,
        // a Joda DateTime, must match in both instant and chronology.
        return Objects.equal(pollId, other.pollId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(question, other.question) &&
                Objects.equal(title, other.title) &&
                Objects.equal(answers, other.answers) &&
                Objects.equal(answerType, other.answerType) &&
                Objects.equal(status, other.status) &&
                Objects.equal(closedAt, other.closedAt) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(isVoted, other.isVoted)
    }

    /**
     * The hash combines the same ten fields with EkoObject's hash, so it shifts whenever isVoted
     * or any answer changes.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            pollId,
            userId,
            question,
            title,
            answers,
            answerType,
            status,
            closedAt,
            isDeleted,
            isVoted
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("pollId", pollId)
            add("userId", userId)
            add("question", question)
            add("title", title)
            add("answers", answers)
            add("answerType", answerType)
            add("status", status)
            add("closedAt", closedAt)
            add("isDeleted", isDeleted)
            add("isVoted", isVoted)
        }
        return super.internalToString(helper)
    }
}
