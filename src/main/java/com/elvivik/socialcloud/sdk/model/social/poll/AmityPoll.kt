/*
 * Holds one poll as a Parcelable data class whose fields are private and read only through getter
 * methods, except answers, which is an internal var that code in the same module can replace.
 * Status and AnswerType are sealed classes of Parcelable singletons keyed by lowercase strings,
 * and each has a fromValue that falls back to a default.
 */
package com.elvivik.socialcloud.sdk.model.social.poll

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class AmityPoll(
        private val pollId: String,
        private val userId: String,
        private val title: String,
        private val question: String,
        internal var answers: List<AmityPollAnswer>,
        private val answerType: AnswerType,
        private val status: Status,
        private val closedAt: DateTime,
        private val isDeleted: Boolean,
        private val isVoted: Boolean,
        private val createdAt: DateTime,
        private val updatedAt: DateTime
) : Parcelable {

    fun getPollId(): String {
        return pollId
    }

    fun getUserId(): String {
        return userId
    }

    fun getTitle(): String {
        return title
    }

    fun getQuestion(): String {
        return question
    }

    fun getAnswers(): List<AmityPollAnswer> {
        return answers
    }

    fun getAnswerType(): AnswerType {
        return answerType
    }

    fun getStatus(): Status {
        return status
    }

    fun getClosedAt(): DateTime {
        return closedAt
    }

    fun isDeleted(): Boolean {
        return isDeleted
    }

    fun isVoted(): Boolean {
        return isVoted
    }

    fun getCreatedAt(): DateTime {
        return createdAt
    }

    fun getUpdatedAt(): DateTime {
        return updatedAt
    }

    sealed class Status(val value: String) : Parcelable {

        @Parcelize
        object OPEN : Status("open")

        @Parcelize
        object CLOSED : Status("closed")

        companion object {
            /**
             * The match is exact on value, so an unexpected string such as "OPEN" in upper case
             * yields CLOSED.
             */
            fun fromValue(value: String): Status =
                    when {
                        value == OPEN.value -> OPEN
                        value == CLOSED.value -> CLOSED
                        else -> CLOSED
                    }
        }

    }

    sealed class AnswerType(val value: String) : Parcelable {

        @Parcelize
        object SINGLE : AnswerType("single")

        @Parcelize
        object MULTIPLE : AnswerType("multiple")

        companion object {
            /**
             * Any string that doesn't match maps to SINGLE, for example "Multiple" with a capital
             * letter.
             */
            fun fromValue(value: String): AnswerType =
                    when {
                        value == SINGLE.value -> SINGLE
                        value == MULTIPLE.value -> MULTIPLE
                        else -> SINGLE
                    }
        }

    }


}
