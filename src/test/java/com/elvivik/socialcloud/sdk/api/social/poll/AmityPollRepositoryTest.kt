/*
 * Runs the poll repository against the test backend, logged in as posts-alice before each test.
 * The create helper builds a two-answer poll and returns its id. The poll helper reads the live
 * poll stream and waits until a given condition holds. One test creates a poll and attaches it to
 * a post; the other takes one poll through voting, unvoting, closing and deleting, and checks each
 * state and each expected rejection.
 */
package com.elvivik.socialcloud.sdk.api.social.poll

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityPollRepositoryTest {

    private val polls = AmitySocialClient.newPollRepository()

    @Before
    fun login() = TestBackend.login("posts-alice")

    /**
     * Answers are given as "posts yes" then "posts no", so later reads find yes at index 0 and no
     * at index 1; the call blocks for at most ten seconds and yields the new poll id.
     */
    private fun create(question: String, type: AmityPoll.AnswerType = AmityPoll.AnswerType.SINGLE): String =
        polls.createPoll(question).answers(listOf(AmityPollAnswer.Data.TEXT("posts yes"), AmityPollAnswer.Data.TEXT("posts no")))
            .answerType(type).title("posts title").build().create().timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * Returns the first emission that passes until; the default accepts the first one. After a
     * write, callers pass a condition so that an emission from before the change is skipped, and
     * the ten-second timeout fails the test if the change never arrives.
     */
    private fun poll(pollId: String, until: (AmityPoll) -> Boolean = { true }): AmityPoll =
        polls.getPoll(pollId).filter(until).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun createAPollAndPostIt() {
        val pollId = create("posts question?")
        val poll = poll(pollId)
        assertEquals("posts question?", poll.getQuestion())
        assertEquals(listOf("posts yes", "posts no"), poll.getAnswers().map { it.data })
        assertEquals(AmityPoll.Status.OPEN, poll.getStatus())

        val post = AmitySocialClient.newPostRepository().createPost().targetMe().poll(pollId).text("posts vote please").build().post()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(pollId, (post.getData() as AmityPost.Data.POLL).getPoll().timeout(10, TimeUnit.SECONDS).blockingFirst().getPollId())

        // A poll built with no answers is expected to be refused with BAD_REQUEST_ERROR.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf {
            polls.createPoll("posts no answers").build().create().timeout(10, TimeUnit.SECONDS).blockingGet()
        })
        // Attaching an unknown poll id to a post must fail with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf {
            AmitySocialClient.newPostRepository().createPost().targetMe().poll("posts-none").build().post().timeout(10, TimeUnit.SECONDS).blockingGet()
        })
    }

    @Test
    fun voteUnvoteCloseAndDelete() {
        val pollId = create("posts single?")
        val yes = poll(pollId).getAnswers()[0].id
        val no = poll(pollId).getAnswers()[1].id
        polls.votePoll(pollId, listOf(yes)).blockingAwait(10, TimeUnit.SECONDS)
        // Waits for isVoted so the counts are read after the vote has been applied.
        val voted = poll(pollId) { it.isVoted() }
        // One vote for yes gives counts [1, 0] in answer order.
        assertEquals(listOf(1, 0), voted.getAnswers().map { it.voteCount })
        assertTrue(voted.getAnswers()[0].isVotedByUser)
        // The poll was created with the default SINGLE answer type, so voting for both answers
        // must be rejected.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { polls.votePoll(pollId, listOf(yes, no)).blockingAwait(10, TimeUnit.SECONDS) })

        polls.unvotePoll(pollId).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(listOf(0, 0), poll(pollId) { !it.isVoted() }.getAnswers().map { it.voteCount })

        polls.closePoll(pollId).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(AmityPoll.Status.CLOSED, poll(pollId) { it.getStatus() == AmityPoll.Status.CLOSED }.getStatus())
        // Once the poll is closed, a new vote is rejected with BAD_REQUEST_ERROR.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { polls.votePoll(pollId, listOf(no)).blockingAwait(10, TimeUnit.SECONDS) })

        polls.deletePoll(pollId).blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(poll(pollId) { it.isDeleted() }.isDeleted())
    }
}
