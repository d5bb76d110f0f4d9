/*
 * Exercises post reactions through the reaction repository and `AmityReactor`. Each call runs off
 * the main thread through `await`. Results are checked in two places: the server's post record,
 * through `counts`, and the SDK's local copy of the user's own reactions, through `myReactions`.
 * The refusal test shows that when the server rejects an add or a remove, the local state returns
 * to what it was before the call.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.reaction.reference.AmityReactionReference
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType.POST
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityReactionRepositoryTest {

    private val server get() = TestBackend.server
    private val reactions = AmityCoreClient.newReactionRepository()

    @Before
    fun login() = TestBackend.login("core-alice")

    /** Runs the call as a host app would, off the main thread (it reads the local store when called). */
    private fun await(call: () -> Completable) = Completable.defer(call).subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingAwait()

    private fun newPost(text: String): String = AmitySocialClient.newPostRepository().createPost().targetMe().text(text).build().post()
        .timeout(10, TimeUnit.SECONDS).blockingGet().getPostId()

    /** The names of the signed-in user's reactions on the post as the SDK keeps them. */
    private fun myReactions(postId: String): List<String> =
        Single.fromCallable { MyReactionsGetUseCase().execute(POST, postId) }.subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Returns the post's total reaction count paired with a per-name map. For example, after
     * `like` and `love` the result is `2 to {like=1, love=1}`. The `!!` throws if the post is
     * missing from the store.
     */
    private fun counts(postId: String) = server.store.get("posts", postId)!!.let {
        it.get("reactionsCount").asInt to it.getAsJsonObject("reactions").entrySet().associate { (name, count) -> name to count.asInt }
    }

    @Test
    fun reactionsAreAddedListedAndRemoved() {
        val postId = newPost("core react to me")
        await { reactions.addReaction(POST, postId, "like") }
        await { reactions.addReaction(POST, postId, "love") }
        assertEquals(2 to mapOf("like" to 1, "love" to 1), counts(postId))
        assertEquals(setOf("like", "love"), myReactions(postId).toSet())

        // Waits until both reactions have been paged in. The creator lookup below uses the first
        // of them.
        val all = TestPaging.items(reactions.getReactions(POST, postId)) { it.size >= 2 }
        assertEquals(setOf("like", "love"), all.map { it.getReactionName() }.toSet())
        assertEquals("name of core-alice", all.first().getCreator()?.getDisplayName())
        // The query by reaction reference is deprecated, so its warning is suppressed for this one
        // declaration.
        @Suppress("DEPRECATION")
        val likes = TestPaging.items(reactions.getReactions(AmityReactionReference.POST(postId)).reactionName("like").build().query())
        assertEquals(listOf("like"), likes.map { it.getReactionName() })

        await { reactions.removeReaction(POST, postId, "like") }
        // After removing `like`, the expected map has no `like` key at all: the total is 1, and
        // only `love` remains with a count of 1.
        assertEquals(1 to mapOf("love" to 1), counts(postId))
        assertEquals(listOf("love"), myReactions(postId))
    }

    @Test
    fun refusedReactionsAreUndoneLocally() {
        // The post does not exist, so the server refuses the add with `ITEM_NOT_FOUND`. The local
        // list must stay empty afterwards.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { await { reactions.addReaction(POST, "core-no-post", "like") } })
        assertEquals(emptyList<String>(), myReactions("core-no-post"))

        val postId = newPost("core keep my reaction")
        await { reactions.addReaction(POST, postId, "wow") }
        // Deleting the post on the server makes the later remove fail. `wow` must then still be in
        // the local list.
        server.store.remove("posts", postId)
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { await { reactions.removeReaction(POST, postId, "wow") } })
        assertEquals(listOf("wow"), myReactions(postId))
    }

    @Suppress("DEPRECATION")
    @Test
    fun reactorAddsAndRemovesOnItsReference() {
        val postId = newPost("core reactor")
        // The reactor is bound to one post, so its add and remove calls take only a reaction name.
        val reactor = AmityReactor(POST, postId)
        await { reactor.addReaction("sad") }
        assertEquals(1 to mapOf("sad" to 1), counts(postId))
        await { reactor.removeReaction("sad") }
        // After the remove, the total is 0 and the per-name map is empty.
        assertEquals(0 to emptyMap<String, Int>(), counts(postId))
    }
}
