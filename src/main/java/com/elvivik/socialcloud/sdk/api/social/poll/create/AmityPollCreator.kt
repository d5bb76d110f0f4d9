package com.elvivik.socialcloud.sdk.api.social.poll.create

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.syvavia.ekosdk.internal.usecase.post.PollCreateUseCase
import io.reactivex.rxjava3.core.Single

/**
 * poll create
 *
 * To create a poll
 */
class AmityPollCreator private constructor(
        private val question: String, answers: List<AmityPollAnswer.Data>, private val answerType: AmityPoll.AnswerType,
        private val closedIn: Long?, private val title: String?
) {
    private val answers: List<AmityPollAnswer.Data> = answers

    /**
     * Each call hands the stored fields to a new PollCreateUseCase. answerType is sent as its
     * value, not as the enum.
     */
    fun create(): Single<String> {
        return PollCreateUseCase()
                .execute(question, answers, answerType.value, closedIn, title)
    }

    /**
     * Builder
     *
     * Use this class to configure [AmityPollCreator] and create new poll
     */
    class Builder(private val question: String) {
        private var answers: List<AmityPollAnswer.Data> = emptyList()
        /**
         * Defaults are SINGLE with no answers. closedIn and title stay null and are sent as null
         * unless their setters are called.
         */
        private var answerType: AmityPoll.AnswerType = AmityPoll.AnswerType.SINGLE
        private var closedIn: Long? = null
        private var title: String? = null

        /**
         * to set poll answers
         * @param answers poll answers
         */
        fun answers(answers: List<AmityPollAnswer.Data>) : Builder = apply {
            this.answers = answers
        }
        /**
         * to set  poll answer type
         * @param answerType answer type
         */
        fun answerType(answerType: AmityPoll.AnswerType) : Builder = apply {
            this.answerType = answerType
        }
        /**
         * to set when the poll closes
         * @param closedIn closedIn
         */
        fun closedIn(closedIn: Long) : Builder = apply {
            // No unit or range check is made on closedIn here. A zero or negative value is passed
            // through.
            this.closedIn = closedIn
        }
        /**
         * to set poll title
         * @param title title
         */
        fun title(title: String) : Builder = apply {
            this.title = title
        }

        /**
         * Makes no checks, so an empty answer list or blank question reaches create() unchanged.
         * The builder can be reused, and each build takes the fields current at that moment.
         */
        fun build() : AmityPollCreator = AmityPollCreator(question, answers, answerType, closedIn, title)
    }
}
