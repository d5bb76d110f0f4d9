/*
 * Runs the comment repository against the test server, logged in as posts-alice, with posts-bob
 * present so that he can be mentioned. Helpers create a fresh post, send a text comment, read a
 * comment until a condition holds and pull the text out of TEXT data, and most tests are built
 * from them. The tests cover comments on posts, content ids and stories, replies, latest-comment
 * lookups, live queries and loaders, and editing. They also cover flagging, soft and hard deletes,
 * image attachments, data-type filters, and the errors raised for empty text and unknown targets.
 */
package com.elvivik.socialcloud.sdk.api.social.comment

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import android.net.Uri
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.later
import stubs.server.now
import stubs.server.obj
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityCommentRepositoryTest {

    /**
     * JUnit builds a new instance for every test, so both repositories are created again for each
     * test, before login() runs.
     */
    private val comments = AmitySocialClient.newCommentRepository()
    private val posts = AmitySocialClient.newPostRepository()

    @Before
    fun login() {
        TestBackend.server.ensureUser("posts-bob", null)
        TestBackend.login("posts-alice")
    }

    /**
     * Each call creates a new post and returns only its id, so every test comments on a post that
     * no other test uses.
     */
    private fun post(): String = posts.createPost().targetMe().text("posts commented").build().post()
        .timeout(10, TimeUnit.SECONDS).blockingGet().getPostId()

    /**
     * A null parentId makes a top-level comment, and a comment id makes the new comment a reply to
     * it.
     */
    private fun comment(postId: String, text: String, parentId: String? = null): AmityComment =
        comments.createComment().post(postId).parentId(parentId).with().text(text).build().send().timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * The default condition takes the first emission; callers pass one such as a flag count to
     * wait for an emission that shows an earlier write.
     */
    private fun get(commentId: String, until: (AmityComment) -> Boolean = { true }): AmityComment =
        comments.getComment(commentId).filter(until).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * The cast throws ClassCastException for any comment whose data is not TEXT, such as an
     * image-only comment.
     */
    private fun text(comment: AmityComment) = (comment.getData() as AmityComment.Data.TEXT).getText()

    @Test
    fun createAndGetComments() {
        val postId = post()
        val first = comments.createComment().post(postId).with().text("posts first")
            .metadata(JsonObject().apply { addProperty("posts", 1) }).mentionUsers(listOf("posts-bob")).build().send()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("posts first", text(first))
        assertEquals("posts-alice", first.creatorId)
        assertEquals(postId, (first.reference as AmityComment.Reference.POST).postId)
        // The one mentionee is posts-bob, who exists because login() ensures that user.
        assertEquals(1, first.getMentionees().size)
        val second = comment(postId, "posts second")
        assertEquals("posts first", text(get(first.getCommentId())))
        val both = comments.getCommentByIds(setOf(first.getCommentId(), second.getCommentId())).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(setOf(first.getCommentId(), second.getCommentId()), both.map { it.getCommentId() }.toSet())
        // filter waits until the post reports a comment count of 2, matching the two comments just
        // created.
        assertEquals(2, posts.getPost(postId).filter { it.getCommentCount() == 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst().getCommentCount())

        val onContent = comments.createComment().content("posts-content").with().text("posts on content").build().send()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // A content id needs no stored record: commenting on "posts-content" succeeds, and the
        // reference comes back as CONTENT.
        assertEquals("posts-content", (onContent.reference as AmityComment.Reference.CONTENT).contentId)

        // The result of errorOf is compared with AmityError values: empty text gives
        // BAD_REQUEST_ERROR, and an unknown post id gives ITEM_NOT_FOUND.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { comment(postId, "") })
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { comment("posts-none", "posts lost") })
    }

    @Test
    fun queryRepliesLatestAndLoader() {
        val postId = post()
        val a = comment(postId, "posts a")
        val b = comment(postId, "posts b")
        val reply = comment(postId, "posts reply", a.getCommentId())

        // parentId(null) with FIRST_CREATED gives only top-level comments, oldest first: a, then
        // b, with the reply left out.
        val topLevel = TestPaging.items(comments.getComments().post(postId).parentId(null).sortBy(AmityCommentSortOption.FIRST_CREATED).build().query()) { it.size >= 2 }
        assertEquals(listOf(a.getCommentId(), b.getCommentId()), topLevel.map { it.getCommentId() })
        val replies = TestPaging.items(comments.getComments().post(postId).parentId(a.getCommentId()).build().query())
        assertEquals(listOf(reply.getCommentId()), replies.map { it.getCommentId() })
        // With no parentId the reply is included, and the default order is newest first, so the
        // order is reply, b, a.
        val all = TestPaging.items(comments.getComments().post(postId).build().query()) { it.size >= 3 }
        assertEquals(listOf(reply, b, a).map { it.getCommentId() }, all.map { it.getCommentId() })
        // a has the reply under it, so its childCount is 1.
        assertEquals(1, get(a.getCommentId()).childCount)

        // With includeReplies(true) the newer reply is the latest; with false the latest top-level
        // comment, b, is returned.
        assertEquals(reply.getCommentId(), comments.getLatestComment().post(postId).includeReplies(true).build().query()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getCommentId())
        assertEquals(b.getCommentId(), comments.getLatestComment().post(postId).includeReplies(false).build().query()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getCommentId())

        // load() fetches the top-level comments, and getResult() emits the loaded list, newest
        // first (b then a); hasMore() must then be false.
        val loader = comments.getComments().post(postId).parentId(null).build().loader()
        loader.load().blockingAwait(10, TimeUnit.SECONDS)
        val loaded = loader.getResult().filter { it.size == 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf(b.getCommentId(), a.getCommentId()), loaded.map { it.getCommentId() })
        assertTrue(!loader.hasMore())
    }

    @Test
    fun loaderMarksCommentsDeletedOnServer() {
        val postId = post()
        comment(postId, "posts kept")
        val gone = comment(postId, "posts gone")
        val elsewhere = comment(post(), "posts elsewhere")
        // isDeleted is set straight in the server store, so the client only learns of it through a
        // later load.
        TestBackend.server.store.get("comments", gone.getCommentId())!!.addProperty("isDeleted", true)
        // The load uses includeDeleted(false); afterwards the local copy of gone must read as
        // deleted, while a comment on another post stays untouched.
        comments.getComments().post(postId).includeDeleted(false).build().loader().load().blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(get(gone.getCommentId()).isDeleted())
        assertTrue(!get(elsewhere.getCommentId()).isDeleted())
    }

    @Test
    fun editFlagAndDelete() {
        val postId = post()
        val comment = comment(postId, "posts to edit")
        // apply() takes no block, so it is the editor's own method returning a Single; editing an
        // unknown id fails with ITEM_NOT_FOUND.
        val edited = comments.editComment(comment.getCommentId()).text("posts edited").build().apply().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("posts edited", text(edited))
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf {
            comments.editComment("posts-none").text("x").build().apply().timeout(10, TimeUnit.SECONDS).blockingGet()
        })

        // Each flag check passes a count condition to get, so it waits for an emission that shows
        // the change.
        comments.flagComment(comment.getCommentId(), AmityContentFlagReason.Others("posts spam")).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(1, get(comment.getCommentId()) { it.getFlagCount() == 1 }.getFlagCount())
        comments.unflagComment(comment.getCommentId()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(0, get(comment.getCommentId()) { it.getFlagCount() == 0 }.getFlagCount())
        // The deprecated overload, which takes no reason, still flags the comment; @Suppress hides
        // only this statement's deprecation warning.
        @Suppress("DEPRECATION")
        comments.flagComment(comment.getCommentId()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(1, get(comment.getCommentId()) { it.getFlagCount() == 1 }.getFlagCount())

        // A soft delete keeps the comment readable with isDeleted true, while a hard delete
        // removes it, so getCommentByIds then emits an empty list.
        comments.softDeleteComment(comment.getCommentId()).blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(get(comment.getCommentId()) { it.isDeleted() }.isDeleted())
        val other = comment(postId, "posts to remove")
        comments.hardDeleteComment(other.getCommentId()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(emptyList<AmityComment>(), comments.getCommentByIds(setOf(other.getCommentId())).timeout(10, TimeUnit.SECONDS).blockingFirst())
    }

    @Test
    fun imageCommentsFilteredByDataType() {
        // A 500-byte temp file is uploaded, and the main looper runs until the upload stream ends;
        // the last value must be COMPLETE.
        val uri = Uri.fromFile(File(Files.createTempDirectory("posts").toFile(), "posts.png").apply { writeBytes(ByteArray(500) { it.toByte() }) })
        val upload = AmityCoreClient.newFileRepository().uploadImage(uri).test()
        TestBackend.runMainLooperUntil { upload.await(20, TimeUnit.MILLISECONDS) }
        val image = (upload.values().last() as AmityUploadResult.COMPLETE<AmityImage>).file
        val postId = post()
        // An image attachment together with text gives the data types IMAGE and TEXT.
        val withText = comments.createComment().post(postId).with().attachments(AmityComment.Attachment.IMAGE(image.fileId, null))
            .text("posts look").build().send().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(setOf(AmityComment.DataType.IMAGE, AmityComment.DataType.TEXT), withText.getDataTypes())
        assertEquals(image.fileId, (withText.getAttachments().single() as AmityComment.Attachment.IMAGE).image?.fileId)
        val imageOnly = comments.createComment().post(postId).with().attachments(AmityComment.Attachment.IMAGE(image.fileId, null)).build().send()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        comment(postId, "posts words")

        // Exact(IMAGE) matches only comments whose data types are exactly IMAGE, so only imageOnly
        // comes back.
        val exact = TestPaging.items(comments.getComments().post(postId).dataTypes(AmityCommentDataTypeFilter.Exact(listOf(AmityComment.DataType.IMAGE))).build().query())
        assertEquals(listOf(imageOnly.getCommentId()), exact.map { it.getCommentId() })
        // Any(IMAGE) matches every comment that includes IMAGE, giving imageOnly then withText,
        // newest first, and leaving out the text-only comment.
        val any = TestPaging.items(comments.getComments().post(postId).dataTypes(AmityCommentDataTypeFilter.Any(listOf(AmityComment.DataType.IMAGE))).build().query()) { it.size >= 2 }
        assertEquals(listOf(imageOnly.getCommentId(), withText.getCommentId()), any.map { it.getCommentId() })

        // attachments() with no arguments clears the attachments, leaving TEXT as the only data
        // type.
        val edited = comments.editComment(withText.getCommentId()).text("posts no image").attachments().build().apply().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(setOf(AmityComment.DataType.TEXT), edited.getDataTypes())
        // An attachment with an unknown file id fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf {
            comments.createComment().post(postId).with().attachments(AmityComment.Attachment.IMAGE("posts-no-file", null)).build().send()
                .timeout(10, TimeUnit.SECONDS).blockingGet()
        })
    }

    @Test
    fun commentsOnStoriesAndOtherContent() {
        // The story is put straight into the server store, so the comments below have a story to
        // target.
        TestBackend.server.store.put("stories", "posts-story", obj(
            "storyId" to "posts-story", "path" to "${TestBackend.server.networkId}/story/posts-story", "targetType" to "community",
            "targetId" to "posts-story-community", "targetPublicId" to "posts-story-community", "commentsCount" to 0,
            "isDeleted" to false, "expiresAt" to later(3600), "createdAt" to now(), "updatedAt" to now()
        ))
        val onStory = comments.createComment().story("posts-story").with().text("posts on story").build().send().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("posts-story", (onStory.reference as AmityComment.Reference.STORY).storyId)
        assertEquals(listOf(onStory.getCommentId()), TestPaging.items(comments.getComments().story("posts-story").build().query()).map { it.getCommentId() })

        // As with "posts-content", the content id "posts-article" needs no stored record.
        val first = comments.createComment().content("posts-article").with().text("posts first").build().send().timeout(10, TimeUnit.SECONDS).blockingGet()
        val second = comments.createComment().content("posts-article").with().text("posts second").build().send().timeout(10, TimeUnit.SECONDS).blockingGet()
        val onContent = TestPaging.items(comments.getComments().content("posts-article").sortBy(AmityCommentSortOption.FIRST_CREATED).build().query()) { it.size >= 2 }
        assertEquals(listOf(first.getCommentId(), second.getCommentId()), onContent.map { it.getCommentId() })
        // With no sort given, the latest comment on the content is the second, newer one.
        assertEquals(second.getCommentId(), comments.getLatestComment().content("posts-article").build().query().timeout(10, TimeUnit.SECONDS).blockingGet().getCommentId())

        // Unlike a content id, an unknown story id fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf {
            comments.createComment().story("posts-no-story").with().text("posts lost").build().send().timeout(10, TimeUnit.SECONDS).blockingGet()
        })
    }
}
