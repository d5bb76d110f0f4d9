package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.syvavia.ekosdk.EkoObjectRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class PollRepository : EkoObjectRepository() {

    /**
     * @param question (require)
     * @param answers (require)
     * @param answerType (required)
     * @param closedIn (optional)
     * @return single of the created poll id
     */
    fun createPoll(question: String, answers: List<AmityPollAnswer.Data>, answerType: String, closedIn: Long?, title: String?): Single<String> {
        // The response is persisted before the id is emitted, so a caller observing the id finds
        // the poll stored locally. An empty polls list fails with an index error, and a null
        // pollId gives a Single that never emits or ends.
        return PollRemoteDataStore().createPoll(question, answers, answerType, closedIn, title)
            .flatMap { dto ->
                PollQueryPersister().persist(dto)
                    .andThen(dto.polls[0].pollId?.let { Single.just(it) } ?: Single.never())
            }
    }


    /**
     * @param pollId (require)
     * @return flowable of AmityPoll
     */
    fun observePoll(pollId: String): Flowable<AmityPoll> {
        return PollLocalDataStore().observePoll(pollId)
            .map {
                // Every emission of the local row is remapped, so observers see later persisted
                // changes.
                PollModelMapper().map(it)
            }
    }


    /**
     * @param pollId (require)
     * @return completable
     */
    fun closePoll(pollId: String): Completable {
        // The server's copy of the closed poll is written locally so observers pick up the new
        // status.
        return PollRemoteDataStore().closePoll(pollId)
            .flatMapCompletable { dto ->
                PollQueryPersister().persist(dto)
            }
    }


    /**
     * @param pollId (require)
     * @return completable
     */
    fun deletePoll(pollId: String): Completable {
        return PollRemoteDataStore().deletePoll(pollId)
            .flatMapCompletable { dto ->
                if (dto.isSuccess) {
                    // The local copy is dropped only when the server reports success.
                    PollLocalDataStore().deletePoll(pollId)
                } else {
                    // On a reported failure this still completes without error and keeps the local
                    // poll.
                    Completable.complete()
                }
            }
    }

    /**
     * @param pollId (require)
     * @param answerIds (require)
     * @return completable
     */
    fun vote(pollId: String, answerIds: List<String>): Completable {
        return PollRemoteDataStore().vote(pollId, answerIds)
            .flatMapCompletable { dto ->
                PollQueryPersister().persist(dto)
            }
    }

    /**
     * @param pollId (require)
     * @return completable
     */
    fun unvote(pollId: String): Completable {
        // Unvoting is sent as an update with no answer ids.
        return PollRemoteDataStore().update(pollId, emptyList())
            .flatMapCompletable { dto ->
                PollQueryPersister().persist(dto)
            }
    }

}
