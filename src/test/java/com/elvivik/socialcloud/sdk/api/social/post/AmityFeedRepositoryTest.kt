/*
 * Checks the feed repository's user, global, custom-ranked and community feeds against posts
 * created in the same test. Before each test, posts-carol is made to exist and posts-alice is
 * logged in; the feed tests then log in as posts-erin or posts-fay. Posts come from the textPost
 * helper or from community posts. Each feed query goes to TestPaging.items, sometimes with a
 * condition on the ids the list must hold. The tests then assert which posts a feed holds, which
 * it leaves out, their order and their target.
 */
package com.elvivik.socialcloud.sdk.api.social.post

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityFeedSource
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityPostSettings
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityFeedRepositoryTest {

    private val feeds = AmitySocialClient.newFeedRepository()
    private val posts = AmitySocialClient.newPostRepository()

    @Before
    fun login() {
        // Makes sure posts-carol exists, so posts can target her wall and her feed can be queried.
        TestBackend.server.ensureUser("posts-carol", null)
        TestBackend.login("posts-alice")
    }

    /**
     * A null target posts to the logged-in user's own wall; otherwise the post goes to the named
     * user's wall.
     */
    private fun textPost(target: String?, text: String): AmityPost {
        val creation = posts.createPost()
        val creator = if (target == null) creation.targetMe() else creation.targetUser(target)
        return creator.text(text).build().post().timeout(10, TimeUnit.SECONDS).blockingGet()
    }

    /**
     * Post ids in list order, so the asserts can compare membership and position.
     */
    private fun List<AmityPost>.ids() = map { it.getPostId() }

    @Test
    fun userFeedsListThePostsOnAUsersWall() {
        TestBackend.login("posts-erin")
        val first = textPost(null, "posts feed first")
        val second = textPost(null, "posts feed second")
        val onCarol = textPost("posts-carol", "posts feed carol")

        // The condition requires both of erin's own posts to be present before the list is used.
        val mine = TestPaging.items(feeds.getMyFeed().build().query()) { it.ids().containsAll(listOf(first.getPostId(), second.getPostId())) }
        // A post erin puts on carol's wall is not part of erin's own feed.
        assertFalse(onCarol.getPostId() in mine.ids())
        // The default order puts the newer post first: second was created after first, so it has
        // the smaller index.
        assertTrue(mine.ids().indexOf(second.getPostId()) < mine.ids().indexOf(first.getPostId()))

        // FIRST_CREATED reverses the default, so first must come before second.
        val oldestFirst = TestPaging.items(feeds.getUserFeed("posts-erin").sortBy(AmityUserFeedSortOption.FIRST_CREATED).build().query()) {
            it.ids().containsAll(listOf(first.getPostId(), second.getPostId()))
        }
        assertTrue(oldestFirst.ids().indexOf(first.getPostId()) < oldestFirst.ids().indexOf(second.getPostId()))

        val carols = TestPaging.items(feeds.getUserFeed("posts-carol").build().query()) { onCarol.getPostId() in it.ids() }
        // Every post in carol's feed must target carol's user wall, including the one erin wrote
        // there.
        assertTrue(carols.all { (it.getTarget() as AmityPost.Target.USER).userId == "posts-carol" })
    }

    @Test
    fun globalFeedsListMyPostsAndMyCommunities() {
        TestBackend.login("posts-fay")
        // Fay creates the community, so the global feed should carry its posts along with her own
        // wall posts.
        val community = AmitySocialClient.newCommunityRepository().createCommunity("posts global").build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val inCommunity = posts.createPost().targetCommunity(community.getCommunityId()).text("posts global community").build().post()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val onWall = textPost(null, "posts global wall")
        val onCarol = textPost("posts-carol", "posts global carol")

        val global = TestPaging.items(feeds.getGlobalFeed().build().query()) {
            it.ids().containsAll(listOf(inCommunity.getPostId(), onWall.getPostId()))
        }
        // A post fay makes on another user's wall is not in her global feed.
        assertFalse(onCarol.getPostId() in global.ids())
        // The custom-ranked feed is only checked for the same two posts; no order is asserted.
        TestPaging.items(feeds.getCustomRankingGlobalFeed().build().query()) {
            it.ids().containsAll(listOf(inCommunity.getPostId(), onWall.getPostId()))
        }
        // With both USER and COMMUNITY sources, fay's user feed includes the post made in her
        // community.
        val withCommunities = TestPaging.items(feeds.getUserFeed("posts-fay").feedSources(listOf(AmityFeedSource.USER, AmityFeedSource.COMMUNITY)).build().query()) {
            it.ids().containsAll(listOf(inCommunity.getPostId(), onWall.getPostId()))
        }
        assertEquals(community.getCommunityId(), (withCommunities.first { it.getPostId() == inCommunity.getPostId() }.getTarget() as AmityPost.Target.COMMUNITY).communityId)
    }

    @Test
    fun communityFeedsByReviewStatus() {
        // ADMIN_REVIEW_POST_REQUIRED with carol as a member: alice, who creates the community,
        // gets PUBLISHED at once, while carol's post waits for review.
        val community = AmitySocialClient.newCommunityRepository().createCommunity("posts review")
            .postSettings(AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED).userIds(listOf("posts-carol")).build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val communityId = community.getCommunityId()
        val byModerator = posts.createPost().targetCommunity(communityId).text("posts by moderator").build().post()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(AmityReviewStatus.PUBLISHED, byModerator.getReviewStatus())

        TestBackend.login("posts-carol")
        val byMember = posts.createPost().targetCommunity(communityId).text("posts by member").build().post()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(AmityReviewStatus.UNDER_REVIEW, byMember.getReviewStatus())
        // Filtering on UNDER_REVIEW returns only carol's post.
        val reviewing = TestPaging.items(feeds.getCommunityFeed(communityId).reviewStatus(AmityReviewStatus.UNDER_REVIEW).build().query())
        assertEquals(listOf(byMember.getPostId()), reviewing.ids())
        // With no review status given, the community feed returns only the published post.
        val published = TestPaging.items(feeds.getCommunityFeed(communityId).build().query())
        assertEquals(listOf(byModerator.getPostId()), published.ids())
    }
}
