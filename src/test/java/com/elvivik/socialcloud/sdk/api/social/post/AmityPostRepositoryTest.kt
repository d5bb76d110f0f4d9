/*
 * Runs the post repository end to end against the test backend, logged in as posts-alice before
 * each test, with posts-bob made to exist. Posts are created through the builder chain and through
 * the typed create methods. Each Single is awaited with the get extension; single posts are read
 * back with the post helper, which waits on the live post stream for a condition. Lists go through
 * TestPaging.items. Files come from the upload helper, which writes a temporary file, starts an
 * upload and runs the main looper until the upload ends. The tests cover text, media, poll, stream
 * and custom posts, queries, updates, flags, deletes, reviews, search, pins and view tracking.
 */
package com.elvivik.socialcloud.sdk.api.social.post

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import android.net.Uri
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinSortByOptions
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityPostSettings
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.video.domain.stream.CreateStreamUseCase
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.pinPost
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityPostRepositoryTest {

    private val repository = AmitySocialClient.newPostRepository()

    @Before
    fun login() {
        // Makes posts-bob exist, so mentions, posts on his wall and later logins as bob can work.
        TestBackend.server.ensureUser("posts-bob", null)
        TestBackend.login("posts-alice")
    }

    /**
     * Every Single in this class is awaited at most ten seconds, so a stuck call fails the test
     * instead of hanging it.
     */
    private fun <T : Any> Single<T>.get(): T = timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * Posts on alice's own user wall through createTextPost; hashtags is passed by name and stays
     * null unless given.
     */
    private fun text(text: String, hashtags: List<String>? = null): AmityPost =
        repository.createTextPost(AmityPost.TargetType.USER, "posts-alice", text, hashtags = hashtags).get()

    /**
     * First emission of the post stream that passes until; callers that just changed a post use
     * the condition to skip an emission from before the change.
     */
    private fun post(postId: String, until: (AmityPost) -> Boolean = { true }): AmityPost =
        repository.getPost(postId).filter(until).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /** The uploaded file, the main looper run while the upload goes on. */
    private fun <T : AmityFileInfo> upload(name: String, start: (Uri) -> Flowable<out AmityUploadResult<out T>>): T {
        // Each call gets a new temporary directory, so calls with any names cannot clash; the file
        // is 2,000 bytes of the repeating byte pattern 0, 1, 2 and so on.
        val uri = Uri.fromFile(File(Files.createTempDirectory("posts").toFile(), name).apply { writeBytes(ByteArray(2_000) { it.toByte() }) })
        // test() subscribes at once and records every result the upload emits.
        val results = start(uri).test()
        // await(20, MILLISECONDS) is true only once the upload stream has ended, so the main
        // looper keeps running in 20 ms steps until then.
        TestBackend.runMainLooperUntil { results.await(20, TimeUnit.MILLISECONDS) }
        @Suppress("UNCHECKED_CAST")
        return (results.values().last() as AmityUploadResult.COMPLETE<T>).file
    }

    @Test
    fun createTextPostsOnMyFeedAndAUsersFeed() {
        val metadata = JsonObject().apply { addProperty("mood", "posts") }
        val mine = repository.createPost().targetMe().text("posts hello").metadata(metadata)
            .mentionUsers(listOf("posts-bob")).build().post().get()
        assertEquals("posts-alice", mine.creatorId)
        assertEquals("posts hello", (mine.getData() as AmityPost.Data.TEXT).text)
        assertEquals("posts", mine.getMetadata()?.get("mood")?.asString)
        assertEquals(listOf("posts-bob"), mine.getMentionees().map { (it as AmityMentionee.USER).getUserId() })

        val onBob = repository.createPost().targetUser("posts-bob").text("posts hi bob").build().post().get()
        assertEquals("posts-bob", (onBob.getTarget() as AmityPost.Target.USER).userId)

        val read = post(mine.getPostId())
        // The creator is read from the fetched post, so the display name checks the user that
        // comes with the post.
        assertEquals("name of posts-alice", read.creator?.getDisplayName())
        // getPostByIds is compared as a set, because the order of the result is not asserted.
        val both = repository.getPostByIds(setOf(mine.getPostId(), onBob.getPostId())).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(setOf(mine.getPostId(), onBob.getPostId()), both.map { it.getPostId() }.toSet())

        // A custom post keeps its data type string, here "posts.custom", on the returned data.
        val custom = repository.createCustomPost(AmityPost.TargetType.USER, "posts-alice", "posts.custom",
            JsonObject().apply { addProperty("score", 3) }).get()
        assertEquals("posts.custom", (custom.getData() as AmityPost.Data.CUSTOM).getDataType())

        // Posting to the wall of a user who does not exist fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { repository.createPost().targetUser("posts-nobody").text("x").build().post().get() })
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { repository.getPost("posts-none").timeout(10, TimeUnit.SECONDS).blockingFirst() })
    }

    @Test
    fun createPostsWithFilesAPollAndAStream() {
        val files = AmityCoreClient.newFileRepository()
        val image = upload("posts.png") { files.uploadImage(it) }
        val file = upload("posts.pdf") { files.uploadFile(it) }
        val video = upload("posts.mp4") { files.uploadVideo(it, AmityContentFeedType.POST) }
        val audio = upload("posts.m4a") { files.uploadAudio(it) }
        val clip = upload("posts-clip.mp4") { files.uploadClip(it) }

        val imagePost = repository.createPost().targetMe().image(image).text("posts image").build().post().get()
        // The image is attached as a child post, and single() also checks that there is exactly
        // one child.
        assertEquals(image.fileId, (imagePost.getChildren().single().getData() as AmityPost.Data.IMAGE).getImage()?.fileId)
        // Updating with attachments(file) replaces the image child; the query below waits until
        // the only child of that post has type FILE.
        repository.updatePost(imagePost.getPostId()).attachments(file).build().apply().blockingAwait(10, TimeUnit.SECONDS)
        val edited = TestPaging.items(repository.getPosts().targetMe().build().query()) { list ->
            list.any { it.getPostId() == imagePost.getPostId() && it.getChildren().singleOrNull()?.getType() == AmityPost.DataType.FILE }
        }.first { it.getPostId() == imagePost.getPostId() }
        assertEquals(file.fileId, (edited.getChildren().single().getData() as AmityPost.Data.FILE).getFile()?.fileId)
        val filePost = repository.createPost().targetMe().file(file).build().post().get()
        assertEquals(file.fileId, (filePost.getChildren().single().getData() as AmityPost.Data.FILE).getFile()?.fileId)
        val videoPost = repository.createPost().targetMe().video(video).build().post().get()
        assertEquals(AmityPost.DataType.VIDEO, videoPost.getChildren().single().getType())
        val audioPost = repository.createAudioPost(AmityPost.TargetType.USER, "posts-alice", listOf(audio)).get()
        assertEquals(audio.fileId, (audioPost.getChildren().single().getData() as AmityPost.Data.AUDIO).getAudio()?.fileId)
        val mixed = repository.createAttachmentPost(AmityPost.TargetType.USER, "posts-alice", listOf(image, file)).get()
        // Two attachments of different kinds, an image and a file, give structure type MIXED.
        assertEquals(AmityPost.StructureType.MIXED, mixed.getStructureType())
        val clipPost = repository.createClipPost(AmityPost.TargetType.USER, "posts-alice", clip, isMuted = true).get()
        // The isMuted flag passed to createClipPost is read back from the clip child's data.
        assertEquals(true, (clipPost.getChildren().single().getData() as AmityPost.Data.CLIP).getIsMuted())
        assertEquals(image.fileId, repository.createImagePost(AmityPost.TargetType.USER, "posts-alice", listOf(image)).get().getChildren().single().let {
            (it.getData() as AmityPost.Data.IMAGE).getImage()?.fileId
        })
        assertEquals(1, repository.createFilePost(AmityPost.TargetType.USER, "posts-alice", listOf(file)).get().getChildren().size)
        assertEquals(1, repository.createVideoPost(AmityPost.TargetType.USER, "posts-alice", listOf(video)).get().getChildren().size)

        // A poll with one answer is enough for creation; its id is then attached through
        // createPollPost.
        val pollId = AmitySocialClient.newPollRepository().createPoll("posts which?")
            .answers(listOf(AmityPollAnswer.Data.TEXT("posts one"))).build().create().get()
        val pollPost = repository.createPollPost(AmityPost.TargetType.USER, "posts-alice", pollId, "posts poll").get()
        assertEquals(pollId, (pollPost.getData() as AmityPost.Data.POLL).getPoll().timeout(10, TimeUnit.SECONDS).blockingFirst().getPollId())

        val stream = CreateStreamUseCase().execute("posts stream", "", AmityBroadcastResolution.HD_720P).get()
        val streamPost = repository.createPost().targetMe().liveStream(stream.getStreamId()).text("posts live").build().post().get()
        // The stream is read back through the post's data, so the title shows that the post links
        // to the stream just created.
        assertEquals("posts stream", (streamPost.getData() as AmityPost.Data.LIVE_STREAM).getStream().timeout(10, TimeUnit.SECONDS).blockingFirst().getTitle())
        assertEquals(stream.getStreamId(), repository.createLiveStreamPost(AmityPost.TargetType.USER, "posts-alice", stream.getStreamId()).get()
            .let { (it.getData() as AmityPost.Data.LIVE_STREAM).getStream().timeout(10, TimeUnit.SECONDS).blockingFirst().getStreamId() })

        // Linking a stream id that does not exist fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { repository.createPost().targetMe().liveStream("posts-none").build().post().get() })
    }

    @Test
    fun queryPostsOfAUserAndACommunity() {
        TestBackend.login("posts-dora")
        val image = upload("posts-query.png") { AmityCoreClient.newFileRepository().uploadImage(it) }
        val textPost = repository.createPost().targetMe().text("posts query text").build().post().get()
        val imagePost = repository.createPost().targetMe().image(image).text("posts query image").build().post().get()
        val mine = TestPaging.items(repository.getPosts().targetMe().build().query()) { it.size >= 2 }
        // Newest first: the image post was created after the text post, so it comes first.
        assertEquals(listOf(imagePost.getPostId(), textPost.getPostId()), mine.map { it.getPostId() })
        val images = TestPaging.items(repository.getPosts().targetUser("posts-dora").dataTypes(listOf(AmityPost.DataType.IMAGE)).build().query())
        // Filtering on IMAGE returns the image child post, not its parent, so the id is compared
        // with the child's id.
        assertEquals(listOf(imagePost.getChildren().single().getPostId()), images.map { it.getPostId() })
        assertEquals(image.fileId, (images.single().getData() as AmityPost.Data.IMAGE).getImage()?.fileId)

        val community = AmitySocialClient.newCommunityRepository().createCommunity("posts listed").build().create().get()
        val inCommunity = repository.createPost().targetCommunity(community.getCommunityId()).text("posts query community").build().post().get()
        val ofCommunity = TestPaging.items(repository.getPosts().targetCommunity(community.getCommunityId()).build().query())
        assertEquals(listOf(inCommunity.getPostId()), ofCommunity.map { it.getPostId() })
        val imageInCommunity = repository.createPost().targetCommunity(community.getCommunityId()).image(image).build().post().get()
        // The condition waits until both community posts are in the feed; the later image post
        // must come first.
        val feed = TestPaging.items(AmitySocialClient.newFeedRepository().getCommunityFeed(community.getCommunityId()).build().query()) { it.size >= 2 }
        assertEquals(listOf(imageInCommunity.getPostId(), inCommunity.getPostId()), feed.map { it.getPostId() })
    }

    @Test
    fun updateFlagAndDeletePosts() {
        val post = text("posts before")
        // Text, title and hashtags are changed in one update call.
        repository.updatePost(post.getPostId()).text("posts after").title("posts title").hashtags(listOf("postsedited")).build().apply().blockingAwait(10, TimeUnit.SECONDS)
        // Waits for isEdited so the fields below are read after the update.
        val updated = post(post.getPostId()) { it.isEdited() }
        assertEquals("posts after", (updated.getData() as AmityPost.Data.TEXT).text)
        assertEquals("posts title", (updated.getData() as AmityPost.Data.TEXT).title)
        assertEquals(listOf("postsedited"), updated.getHashtags())
        // The older edit path on the post data is still used, so a second edit through it is
        // checked too.
        @Suppress("DEPRECATION")
        (updated.getData() as AmityPost.Data.TEXT).edit().text("posts legacy").build().apply().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals("posts legacy", (post(post.getPostId()) { (it.getData() as AmityPost.Data.TEXT).text == "posts legacy" }.getData() as AmityPost.Data.TEXT).text)
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf {
            repository.updatePost("posts-none").text("x").build().apply().blockingAwait(10, TimeUnit.SECONDS)
        })

        repository.flagPost(post.getPostId(), AmityContentFlagReason.Others("posts spam")).blockingAwait(10, TimeUnit.SECONDS)
        // A flag count of one means the flag has been applied, and the post must then report that
        // the current user flagged it.
        assertTrue(post(post.getPostId()) { it.getFlagCount() == 1 }.isFlaggedByMe())
        repository.unflagPost(post.getPostId()).blockingAwait(10, TimeUnit.SECONDS)
        assertFalse(post(post.getPostId()) { it.getFlagCount() == 0 }.isFlaggedByMe())

        // A soft delete keeps the post readable with isDeleted set, while a hard delete makes a
        // later read fail with ITEM_NOT_FOUND.
        repository.softDeletePost(post.getPostId()).blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(post(post.getPostId()) { it.isDeleted() }.isDeleted())
        val other = text("posts to remove")
        repository.hardDeletePost(other.getPostId()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { repository.getPost(other.getPostId()).timeout(10, TimeUnit.SECONDS).blockingFirst() })
        val alices = text("posts not bob's")
        TestBackend.login("posts-bob")
        // Bob may not hard-delete a post that alice created on her own wall.
        assertEquals(AmityError.FORBIDDEN_ERROR, errorOf { repository.hardDeletePost(alices.getPostId()).blockingAwait(10, TimeUnit.SECONDS) })
    }

    @Test
    fun approveAndDeclinePostsUnderReview() {
        // Posts by members of this community need review; alice creates it and bob is added as a
        // member.
        val community = AmitySocialClient.newCommunityRepository().createCommunity("posts reviewed")
            .postSettings(AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED).userIds(listOf("posts-bob")).build().create().get()
        TestBackend.login("posts-bob")
        val first = repository.createPost().targetCommunity(community.getCommunityId()).text("posts one").build().post().get()
        val second = repository.createPost().targetCommunity(community.getCommunityId()).text("posts two").build().post().get()
        // Bob, as a plain member, cannot approve posts, even his own.
        assertEquals(AmityError.FORBIDDEN_ERROR, errorOf { repository.approvePost(first.getPostId()).blockingAwait(10, TimeUnit.SECONDS) })

        TestBackend.login("posts-alice")
        repository.approvePost(first.getPostId()).blockingAwait(10, TimeUnit.SECONDS)
        repository.declinePost(second.getPostId()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(AmityReviewStatus.PUBLISHED, post(first.getPostId()).getReviewStatus())
        assertEquals(AmityReviewStatus.DECLINED, post(second.getPostId()).getReviewStatus())
    }

    @Test
    fun searchPostsByHashtagAndMeaning() {
        val tagged = text("posts about kites", hashtags = listOf("postskites"))
        text("posts about boats", hashtags = listOf("postsboats"))
        // Only the post tagged postskites is expected; the post tagged postsboats must not appear.
        val byTag = TestPaging.items(repository.searchPostsByHashtag(listOf("postskites")))
        assertEquals(listOf(tagged.getPostId()), byTag.map { it.getPostId() })

        val meant = text("posts zeppelin hangar tour")
        // Semantic search is waited on until the zeppelin post shows up, and that post must then
        // be ranked first.
        val found = TestPaging.items(repository.semanticSearchPosts("zeppelin tour")) { list -> list.any { it.getPostId() == meant.getPostId() } }
        assertEquals(meant.getPostId(), found.first().getPostId())
    }

    @Test
    fun pinnedPostsOfACommunityAndTheNetwork() {
        val community = AmitySocialClient.newCommunityRepository().createCommunity("posts pinned").build().create().get()
        val pinned = repository.createPost().targetCommunity(community.getCommunityId()).text("posts pinned").build().post().get()
        val announcement = repository.createPost().targetCommunity(community.getCommunityId()).text("posts announcement").build().post().get()
        // Pins are set on the server directly: the announcement in the "announcement" placement,
        // the pinned post in "default", and the pinned post again network-wide.
        TestBackend.server.pinPost("community", community.getCommunityId(), "announcement", announcement.getPostId(), "posts-alice")
        TestBackend.server.pinPost("community", community.getCommunityId(), "default", pinned.getPostId(), "posts-alice")
        TestBackend.server.pinPost("global", TestBackend.server.networkId, "default", pinned.getPostId(), "posts-alice")

        val all = TestPaging.items(repository.getPinnedPosts(community.getCommunityId())) { it.size == 2 }
        // The default order puts the latest pin first: pinned was pinned after announcement, so it
        // comes first.
        assertEquals(listOf(pinned.getPostId(), announcement.getPostId()), all.map { it.getPostId() })
        // LAST_CREATED sorts by post creation time: announcement was created after pinned, so it
        // now comes first.
        val byCreation = TestPaging.items(repository.getPinnedPosts(community.getCommunityId(), sortBy = AmityPinSortByOptions.LAST_CREATED)) { it.size == 2 }
        assertEquals(listOf(announcement.getPostId(), pinned.getPostId()), byCreation.map { it.getPostId() })
        // Filtering on the "announcement" placement leaves only the announcement.
        val announcements = TestPaging.items(repository.getPinnedPosts(community.getCommunityId(), placement = "announcement"))
        assertEquals(listOf(announcement.getPostId()), announcements.map { it.getPostId() })
        assertEquals("posts announcement", (announcements.single().getPost()?.getData() as AmityPost.Data.TEXT).text)
        val global = repository.getGlobalPinnedPosts().filter { list -> list.any { it.getPostId() == pinned.getPostId() } }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The network-wide pin carries the user who pinned it, posts-alice.
        assertEquals("posts-alice", global.first { it.getPostId() == pinned.getPostId() }.getPinnedUserId())
    }

    @Test
    fun markAPostViewed() {
        val post = text("posts seen")
        // The server store is checked every 50 ms for an analytics activity on this post, so
        // reached users are only queried after the view has been stored.
        post.analytics().markAsViewed()
        Flowable.interval(50, TimeUnit.MILLISECONDS)
            .filter { TestBackend.server.store.all("analyticsActivities").any { it.get("objectId").asString == post.getPostId() } }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        val viewers = TestPaging.items(AmityCoreClient.newUserRepository().getReachedUsers(AmityViewedType.POST, post.getPostId()))
        // Alice's own view makes her the only reached user.
        assertEquals(listOf("posts-alice"), viewers.map { it.getUserId() })
    }
}
