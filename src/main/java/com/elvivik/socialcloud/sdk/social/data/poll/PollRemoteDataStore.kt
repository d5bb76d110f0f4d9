/*
 * Sends poll create, close, delete, vote and answer-update calls to the server and returns the raw
 * response objects as Singles. Each method builds its request body first. It then gets a PollApi
 * from AmityHttpClient and flat-maps into the matching endpoint, so the network call runs only
 * once that Single is subscribed and emits. The class keeps no state and stores nothing locally.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPollQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.PollCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollVoteRequest
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import io.reactivex.rxjava3.core.Single

internal class PollRemoteDataStore {

    fun createPoll(question: String, answers: List<AmityPollAnswer.Data>, answerType: String, closedIn: Long?, title: String?): Single<EkoPollQueryDto> {
        // Answers are converted to a Gson array before the request is built, so UNKNOWN answers
        // never reach the server.
        val request = PollCreateRequest(question, PollRepositoryHelper().convertAnswersToJsonArray(answers), answerType, closedIn, title)
        return AmityHttpClient.get(PollApi::class).flatMap { it.createPoll(request) }
    }

    fun closePoll(pollId: String): Single<EkoPollQueryDto> {
        // Closing is an updatePoll call that carries only the CLOSED status value.
        val request = PollUpdateRequest(AmityPoll.Status.CLOSED.value)
        return AmityHttpClient.get(PollApi::class).flatMap { it.updatePoll(pollId, request) }
    }

    fun deletePoll(pollId: String): Single<EkoDeletionDto> {
        return AmityHttpClient.get(PollApi::class).flatMap { it.deletePoll(pollId) }
    }

    fun vote(pollId: String, answerIds: List<String>): Single<EkoPollQueryDto> {
        val request = PollVoteRequest(answerIds)
        return AmityHttpClient.get(PollApi::class).flatMap { it.votePoll(pollId, request) }
    }

    fun update(pollId: String, answerIds: List<String>): Single<EkoPollQueryDto> {
        // This reuses the vote request body but sends it through updatePoll rather than votePoll;
        // PollRepository.unvote passes an empty list here.
        val request = PollVoteRequest(answerIds)
        return AmityHttpClient.get(PollApi::class).flatMap { it.updatePoll(pollId, request) }
    }
}
