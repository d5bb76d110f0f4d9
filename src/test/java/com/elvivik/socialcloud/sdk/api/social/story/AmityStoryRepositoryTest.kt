/*
 * Exercises the story repository against the test backend: setUp logs in and creates a new
 * community, so each test posts into its own fresh community id. Story creations go through
 * created, which subscribes to the Completable and waits while the main looper runs. Listings go
 * through TestPaging.items with a predicate that holds until the expected state has arrived. The
 * tests cover image and video creation and a refused target, listing by targets with soft and hard
 * deletion, and seen and unseen target state driven by analytics events. The last test covers
 * reaction and comment counts, and the server records are seeded or read directly through
 * TestBackend.server.store.
 */
package com.elvivik.socialcloud.sdk.api.social.story

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import android.net.Uri
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.later
import stubs.server.newId
import stubs.server.now
import stubs.server.obj
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityStoryRepositoryTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own repository
     * instance.
     */
    private val stories = AmitySocialClient.newStoryRepository()
    /**
     * Set in setUp before any test body runs; createImageStory and active default to this id.
     */
    private lateinit var communityId: String

    @Before
    fun setUp() {
        // Login has to come first, because the community below is created as this user and the
        // tests later assert this same creator id.
        TestBackend.login("social-alice")
        // Blocks for at most 10 seconds on the server's reply; a timeout here fails setUp and with
        // it every test.
        communityId = AmitySocialClient.newCommunityRepository().createCommunity("social stories").build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getCommunityId()
    }

    /**
     * Each call makes a new temp directory, so two files with the same name do not collide, as in
     * the two createImageStory calls of one test. The content is 1,000 bytes, each being its index
     * cut down to a Byte.
     */
    private fun file(name: String): Uri =
        Uri.fromFile(File(Files.createTempDirectory("social").toFile(), name).apply { writeBytes(ByteArray(1_000) { it.toByte() }) })

    /** Runs a story creation to its end (its upload reports through the main looper). */
    private fun created(create: Completable) {
        // A count of one, released by whichever callback fires, success or error.
        val done = CountDownLatch(1)
        // Captured by the error callback so the failure can be rethrown on the test thread after
        // the wait.
        var error: Throwable? = null
        create.subscribe({ done.countDown() }, { error = it; done.countDown() })
        // The condition polls the latch with a 20 ms wait, so the main looper gets turns between
        // polls instead of being blocked by a plain await.
        TestBackend.runMainLooperUntil { done.await(20, TimeUnit.MILLISECONDS) }
        // The failure becomes the cause of a RuntimeException, so it ends the calling test.
        error?.let { throw RuntimeException(it) }
    }

    /**
     * The default target is the community from setUp; passing another id lets a test aim at a
     * target the server does not know.
     */
    private fun createImageStory(targetId: String = communityId) =
        created(stories.createImageStory(AmityStory.TargetType.COMMUNITY, targetId, file("social.png")))

    /**
     * Waits until the community's list is non-empty and every entry is SYNCED, so no story still
     * being uploaded or fetched is returned half-ready.
     */
    private fun active(): List<AmityStory> =
        TestPaging.items(stories.getActiveStories(AmityStory.TargetType.COMMUNITY, communityId)) { list -> list.isNotEmpty() && list.all { it.getSyncState() == AmityStory.State.SYNCED } }

    @Test
    fun createImageAndVideoStories() {
        createImageStory()
        created(stories.createVideoStory(AmityStory.TargetType.COMMUNITY, communityId, file("social.mp4")))

        // Waits for exactly two entries, one per creation; the entries below are picked by data
        // type rather than by position.
        val listed = TestPaging.items(stories.getActiveStories(AmityStory.TargetType.COMMUNITY, communityId)) { it.size == 2 }
        val image = listed.first { it.getDataType() == AmityStory.DataType.IMAGE }
        // getData is cast to the subtype matching the data type, so a mismatch fails with
        // ClassCastException.
        assertNotNull((image.getData() as AmityStory.Data.IMAGE).getImage())
        // The creator is the user logged in during setUp.
        assertEquals("social-alice", image.getCreator()?.getUserId())
        assertEquals(communityId, image.getCommunity()?.getCommunityId())
        assertNotNull((listed.first { it.getDataType() == AmityStory.DataType.VIDEO }.getData() as AmityStory.Data.VIDEO).getVideo())
        // Fetching by id must give back the same story that the list returned.
        assertEquals(image.getStoryId(), stories.getStory(image.getStoryId()).timeout(10, TimeUnit.SECONDS).blockingFirst().getStoryId())

        // A story for a community that does not exist is refused, and stays here marked failed.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { createImageStory("social-no-community") })
        // The refused story is still listed for the unknown target: single() requires exactly one
        // entry, and its state is FAILED rather than SYNCED.
        val failed = TestPaging.items(stories.getActiveStories(AmityStory.TargetType.COMMUNITY, "social-no-community"))
        assertEquals(AmityStory.State.FAILED, failed.single().getSyncState())
    }

    @Test
    fun storiesByTargetsAndDelete() {
        // Two stories in the same community give the pair that the by-targets query must return.
        createImageStory()
        createImageStory()
        // The live list is filtered until it holds both stories, then the first full emission
        // within 10 seconds is taken.
        val byTargets = stories.getStoriesByTargets(listOf(AmityStory.TargetType.COMMUNITY to communityId))
            .filter { it.size == 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The first entry was created no later than the second, so the list is oldest first; equal
        // times also pass.
        assertTrue(byTargets[0].getCreatedAt()!!.millis <= byTargets[1].getCreatedAt()!!.millis)

        // Soft delete keeps the record with isDeleted set, while hard delete removes it, as the
        // two store checks below show.
        stories.softDeleteStory(byTargets[0].getStoryId()).blockingAwait(10, TimeUnit.SECONDS)
        stories.hardDeleteStory(byTargets[1].getStoryId()).blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(TestBackend.server.store.get("stories", byTargets[0].getStoryId())!!.get("isDeleted").asBoolean)
        assertEquals(null, TestBackend.server.store.get("stories", byTargets[1].getStoryId()))
        // Hard-deleting the removed story a second time fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { stories.hardDeleteStory(byTargets[1].getStoryId()).blockingAwait(10, TimeUnit.SECONDS) })
    }

    @Test
    fun storyTargetsAndViews() {
        // Bob's story, posted from his own device: this device has no local copy of it, and alice sees
        // its target unseen until she views it.
        val storyId = newId()
        // Written only into the server store, with expiresAt an hour ahead so it counts as active;
        // the client learns of it only by querying.
        TestBackend.server.store.put("stories", storyId, obj(
            "storyId" to storyId, "referenceId" to newId(), "creatorPublicId" to "social-bob", "targetType" to "community", "targetId" to communityId,
            "targetPublicId" to communityId, "dataType" to "image", "data" to obj(), "isDeleted" to false,
            "expiresAt" to later(3600), "createdAt" to now(), "updatedAt" to now()
        ))
        // active() waits until the seeded story is listed and synced, and single() asserts it is
        // the only one.
        val story = active().single()
        val target = stories.getStoryTarget(AmityStory.TargetType.COMMUNITY, communityId).timeout(10, TimeUnit.SECONDS).blockingFirst()
        // hasUnseen is read on the COMMUNITY variant, so the target is cast to it.
        assertTrue((target as AmityStoryTarget.COMMUNITY).hasUnseen())
        assertEquals(listOf(communityId), stories.getStoryTargets(listOf(AmityStory.TargetType.COMMUNITY to communityId))
            .filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst().map { it.getTargetId() })
        // Before any view, the UNSEEN global targets must include this community.
        val unseen = TestPaging.items(stories.getGlobalStoryTargets(AmityGlobalStoryTargetsQueryOption.UNSEEN)) { list -> list.any { it.getTargetId() == communityId } }
        assertTrue(unseen.isNotEmpty())

        // Two analytics events for the same story: one view and one link click.
        story.analytics().markAsSeen()
        story.analytics().markLinkAsClicked()
        // getHighestSeen stays null until the view is recorded; the filter waits for that before
        // the server has been told.
        val seenHere = stories.getStoryTarget(AmityStory.TargetType.COMMUNITY, communityId)
            .filter { it.getHighestSeen() != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The highest-seen value equals the story's expiry time, not its creation time.
        assertEquals(story.getExpiresAt(), seenHere.getHighestSeen())
        // Both events reach the server (sent in a batch about a second later), which then counts the target as seen.
        Flowable.interval(100, TimeUnit.MILLISECONDS).filter { _ ->
            TestBackend.server.store.all("analyticsActivities").filter { it.get("objectId").asString == story.getStoryId() }
                .map { it.get("activity").asString }.containsAll(listOf("view", "linkClicked"))
        }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Read once the server holds both events: one viewer gives an impression count of 1 and a
        // reach of 1.
        val viewed = stories.getStory(story.getStoryId()).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(1 to 1, viewed.getImpression() to viewed.getReach())
        // After the view, the same target appears under SEEN.
        val seen = TestPaging.items(stories.getGlobalStoryTargets(AmityGlobalStoryTargetsQueryOption.SEEN)) { list -> list.any { it.getTargetId() == communityId } }
        assertTrue(seen.isNotEmpty())
    }

    @Test
    fun storyCommentsAndReactions() {
        createImageStory()
        // The only story in the community, returned once it is synced.
        val story = active().single()
        // The reaction is added through the core reaction repository, keyed by the STORY reference
        // type and the story id.
        AmityCoreClient.newReactionRepository().addReaction(AmityReactionReferenceType.STORY, story.getStoryId(), "like").blockingAwait(10, TimeUnit.SECONDS)
        val comments = AmitySocialClient.newCommentRepository()
        comments.createComment().story(story.getStoryId()).with().text("social comment").build().send().timeout(10, TimeUnit.SECONDS).blockingGet()

        // The counts update asynchronously, so the live story is filtered until both the reaction
        // and the comment count reach 1.
        val reacted = stories.getStory(story.getStoryId()).filter { it.getReactionCount() == 1 && it.getCommentCount() == 1 }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("like"), reacted.getMyReactions())
        // The comment query for the story returns only the one text comment; getData is cast to
        // TEXT to read it.
        assertEquals(listOf("social comment"), TestPaging.items(comments.getComments().story(story.getStoryId()).build().query()).map {
            (it.getData() as AmityComment.Data.TEXT).getText()
        })
        // Adding a reaction and a comment leaves the story undeleted.
        assertFalse(reacted.isDeleted())
    }
}
