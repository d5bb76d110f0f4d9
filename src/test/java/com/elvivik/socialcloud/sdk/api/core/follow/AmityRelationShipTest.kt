/*
 * Exercises the follow relationship API for the signed-in `users-alice` against the test backend.
 * Some tests seed users and follow records directly on the server with `ensureUser` and
 * `setFollow`. The SDK calls follow, accept, decline, remove and block. The tests then read
 * statuses, counts and paged lists back through the SDK, or check the server store. Counts are
 * compared with values read at the start of a test, so they do not depend on relations left by
 * other tests.
 */
package com.elvivik.socialcloud.sdk.api.core.follow

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.setFollow
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityRelationShipTest {

    private val relationship get() = AmityCoreClient.newUserRepository().relationship()
    private val me get() = AmityCoreClient.getUserId()

    @Before
    fun login() = TestBackend.login("users-alice")

    private fun myCounts() = relationship.getMyFollowInfo().timeout(10, TimeUnit.SECONDS).blockingFirst()

    private fun statusToward(userId: String) =
        relationship.getFollowInfo(userId).timeout(10, TimeUnit.SECONDS).blockingFirst().getStatus()

    @Test
    fun followAndUnfollow() {
        TestBackend.server.ensureUser("users-followed", null)
        // Read before following so the assertion below can expect exactly one more, whatever the
        // starting count.
        val followingBefore = myCounts().getFollowingCount()

        assertEquals(AmityFollowStatus.ACCEPTED, relationship.follow("users-followed").blockingGet())
        val info = relationship.getFollowInfo("users-followed").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(AmityFollowStatus.ACCEPTED, info.getStatus())
        // The expected follower count is one: the signed-in user's own follow.
        assertEquals(1, info.getFollowerCount())
        assertEquals(followingBefore + 1, myCounts().getFollowingCount())
        // The predicate keeps paging until the new following appears. The source user of that
        // record must then be the signed-in user.
        val followings = TestPaging.items(relationship.getMyFollowings()) { list -> list.any { it.getTargetUserId() == "users-followed" } }
        assertEquals(me, followings.first { it.getTargetUserId() == "users-followed" }.getSourceUser()?.getUserId())
        val latest = relationship.getLatestFollowing(me).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("users-followed", latest.getTargetUser()?.getUserId())

        relationship.unfollow("users-followed").blockingAwait(10, TimeUnit.SECONDS)
        // Unfollowing returns the status to `NONE` and the following count to its starting value.
        assertEquals(AmityFollowStatus.NONE, statusToward("users-followed"))
        assertEquals(followingBefore, myCounts().getFollowingCount())
    }

    @Test
    fun followPrivateUserWaitsForAcceptance() {
        // Marking the target private makes the server hold the follow request instead of accepting
        // it.
        TestBackend.server.ensureUser("users-private", null).addProperty("isPrivate", true)
        assertEquals(AmityFollowStatus.PENDING, relationship.follow("users-private").blockingGet())
        assertEquals(AmityFollowStatus.PENDING, statusToward("users-private"))
    }

    @Test
    fun acceptDeclineAndRemoveFollowers() {
        for (id in listOf("users-fan-1", "users-fan-2")) {
            TestBackend.server.ensureUser(id, null)
            // Seeds a pending request from each fan to the signed-in user, which shows up below as
            // a pending follower whose source is the fan.
            TestBackend.server.setFollow(id, me, "pending")
        }
        val pending = TestPaging.items(relationship.getMyFollowers(AmityFollowStatusFilter.PENDING)) { it.size >= 2 }
        // The filter keeps only the seeded fans, since other tests may leave other pending
        // followers.
        assertEquals(setOf("users-fan-1", "users-fan-2"), pending.map { it.getSourceUserId() }.filter { it.startsWith("users-fan") }.toSet())
        // The pending request count must match the number of pending followers paged in, whatever
        // that number is.
        assertEquals(pending.size, myCounts().getPendingRequestCount())

        relationship.acceptMyFollower("users-fan-1").blockingAwait(10, TimeUnit.SECONDS)
        relationship.declineMyFollower("users-fan-2").blockingAwait(10, TimeUnit.SECONDS)
        val accepted = TestPaging.items(relationship.getMyFollowers(AmityFollowStatusFilter.ACCEPTED)) { list -> list.any { it.getSourceUserId() == "users-fan-1" } }
        // Only `users-fan-1` is left among the fans, because the request from `users-fan-2` was
        // declined.
        assertEquals(listOf("users-fan-1"), accepted.map { it.getSourceUserId() }.filter { it.startsWith("users-fan") })
        assertEquals("users-fan-1", relationship.getLatestFollower(me).timeout(10, TimeUnit.SECONDS).blockingFirst().getSourceUserId())

        relationship.removeMyFollower("users-fan-1").blockingAwait(10, TimeUnit.SECONDS)
        // Checks the server store directly. No follow record pointing at the signed-in user from a
        // `users-fan` id remains, neither the removed one nor the declined one.
        assertEquals(0, TestBackend.server.store.all("follows").count { it.get("to").asString == me && it.get("from").asString.startsWith("users-fan") })

        // No request is waiting from users-fan-2 any more.
        val error = relationship.acceptMyFollower("users-fan-2").test().awaitDone(10, TimeUnit.SECONDS)
        error.assertError { AmityError.from(it) == AmityError.ITEM_NOT_FOUND }
    }

    @Test
    fun otherUsersListsHoldAcceptedRelationsOnly() {
        listOf("users-star", "users-star-fan", "users-star-asker").forEach { TestBackend.server.ensureUser(it, null) }
        TestBackend.server.setFollow("users-star-fan", "users-star", "accepted")
        TestBackend.server.setFollow("users-star-asker", "users-star", "pending")
        // Even with the `ALL` filter, the pending request from `users-star-asker` is absent from
        // another user's follower list.
        val followers = TestPaging.items(relationship.getFollowers("users-star", AmityFollowStatusFilter.ALL))
        assertEquals(listOf("users-star-fan"), followers.map { it.getSourceUserId() })
        val followings = TestPaging.items(relationship.getFollowings("users-star-fan"))
        assertEquals(listOf("users-star"), followings.map { it.getTargetUserId() })
    }

    @Test
    fun blockRefusesFollowUntilUnblocked() {
        TestBackend.server.ensureUser("users-blockee", null)
        relationship.blockUser("users-blockee").blockingAwait(10, TimeUnit.SECONDS)
        // After blocking, the status toward the user reads `BLOCKED`, and a follow attempt fails
        // with `FORBIDDEN_ERROR`.
        assertEquals(AmityFollowStatus.BLOCKED, statusToward("users-blockee"))
        relationship.follow("users-blockee").test().awaitDone(10, TimeUnit.SECONDS)
            .assertError { AmityError.from(it) == AmityError.FORBIDDEN_ERROR }

        relationship.unblockUser("users-blockee").blockingAwait(10, TimeUnit.SECONDS)
        // Once unblocked, the user is not private, so the follow is accepted at once.
        assertEquals(AmityFollowStatus.ACCEPTED, relationship.follow("users-blockee").blockingGet())
    }
}
