/*
 * Runs the community repository against the test server, logged in as social-alice, with
 * social-bob and social-carol seeded. Communities are created through helpers. The tests then
 * cover editing and deletion, member and non-member filters, sorting, plain and semantic search,
 * recommended and trending lists, and categories. They also cover open and approval-required
 * joining, join requests, membership, moderation and invitations. Tests that act as social-bob
 * switch login inside try and log back in as social-alice in finally, so the steps after that
 * block run as alice.
 */
package com.elvivik.socialcloud.sdk.api.social.community

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinResult
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembershipFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.now
import stubs.server.obj
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityCommunityRepositoryTest {

    /**
     * JUnit builds a new instance for every test, so the repository is created again for each
     * test.
     */
    private val repository = AmitySocialClient.newCommunityRepository()

    @Before
    fun login() {
        TestBackend.server.ensureUser("social-bob", null)
        TestBackend.server.ensureUser("social-carol", null)
        TestBackend.login("social-alice")
    }

    /**
     * With the default null, joins on the new community succeed at once; passing true makes a join
     * end up Pending instead.
     */
    private fun create(name: String, requiresJoinApproval: Boolean? = null): AmityCommunity =
        repository.createCommunity(name, requiresJoinApproval = requiresJoinApproval).build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * An error such as ITEM_NOT_FOUND for an unknown id is thrown by blockingFirst, where errorOf
     * can read it.
     */
    private fun get(communityId: String): AmityCommunity =
        repository.getCommunity(communityId).timeout(10, TimeUnit.SECONDS).blockingFirst()

    private fun ids(communities: List<AmityCommunity>) = communities.map { it.getCommunityId() }

    @Test
    fun createGetEditAndDeleteCommunity() {
        val created = create("social create")
        assertEquals("social create", created.getDisplayName())
        assertTrue(created.isJoined())
        // The creator is joined at creation, so the member count starts at 1.
        assertEquals(1, created.getMemberCount())
        val read = get(created.getCommunityId())
        assertEquals("social-alice", read.getUser()?.getUserId())

        val edited = repository.editCommunity(created.getCommunityId()).displayName("social edited").description("about")
            .build().apply().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("social edited", edited.getDisplayName())
        assertEquals("about", get(created.getCommunityId()).getDescription())

        repository.deleteCommunity(created.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS)
        // Deletion keeps the record in the store and sets isDeleted to true; the !! fails the test
        // if the record is gone.
        assertTrue(TestBackend.server.store.get("communities", created.getCommunityId())!!.get("isDeleted").asBoolean)

        // A name of only a space is rejected with BAD_REQUEST_ERROR.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { create(" ") })
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { get("social-none") })
    }

    @Test
    fun queryAndSearchCommunities() {
        val joined = create("social query zebra")
        val left = create("social query apple")
        repository.leaveCommunity(left.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS)
        assertFalse(get(left.getCommunityId()).isJoined())
        // Leaving a community again after already leaving it fails with BAD_REQUEST_ERROR.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { repository.leaveCommunity(left.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS) })

        // The condition waits until the joined community appears, and the left one must be absent;
        // NOT_MEMBER below is checked the other way round.
        val mine = ids(TestPaging.items(repository.getCommunities().filter(AmityCommunityFilter.MEMBER).build().query()) {
            ids(it).contains(joined.getCommunityId())
        })
        assertFalse(mine.contains(left.getCommunityId()))
        val others = ids(TestPaging.items(repository.getCommunities().filter(AmityCommunityFilter.NOT_MEMBER).build().query()) {
            ids(it).contains(left.getCommunityId())
        })
        assertFalse(others.contains(joined.getCommunityId()))
        val byName = TestPaging.items(repository.getCommunities().sortBy(AmityCommunitySortOption.DISPLAY_NAME).build().query()) {
            ids(it).containsAll(listOf(joined.getCommunityId(), left.getCommunityId()))
        }.map { it.getDisplayName() }
        // The DISPLAY_NAME order must equal the same names sorted by lowercase, so "social query
        // apple" comes before "social query zebra".
        assertEquals(byName.sortedBy { it.lowercase() }, byName)

        // "query zeb" matches only the zebra community, and semantic search for "apple" returns
        // only the apple community.
        val found = TestPaging.items(repository.searchCommunities("query zeb").build().query())
        assertEquals(listOf(joined.getCommunityId()), ids(found))
        val semantic = TestPaging.items(repository.semanticSearchCommunities("apple"))
        assertEquals(listOf(left.getCommunityId()), ids(semantic))

        // The recommended list must include the community alice left and exclude the one she
        // joined; the trending list must include the joined one.
        val recommended = repository.getRecommendedCommunities().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue(ids(recommended).contains(left.getCommunityId()))
        assertFalse(ids(recommended).contains(joined.getCommunityId()))
        val trending = repository.getTrendingCommunities().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue(ids(trending).contains(joined.getCommunityId()))
    }

    @Test
    fun categories() {
        val store = TestBackend.server.store
        // Categories are put straight into the store, b before a, yet the query must list "social
        // a" before "social b".
        store.put("communityCategories", "social-cat-b", obj("categoryId" to "social-cat-b", "name" to "social b", "isDeleted" to false, "createdAt" to now(), "updatedAt" to now()))
        store.put("communityCategories", "social-cat-a", obj("categoryId" to "social-cat-a", "name" to "social a", "isDeleted" to false, "createdAt" to now(), "updatedAt" to now()))

        assertEquals("social a", repository.getCategory("social-cat-a").timeout(10, TimeUnit.SECONDS).blockingFirst().getName())
        val names = TestPaging.items(repository.getCategories().build().query()) { list -> list.size >= 2 }.map { it.getName() }
        assertTrue(names.indexOf("social a") < names.indexOf("social b"))
        // An unknown category id fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { repository.getCategory("social-cat-none").timeout(10, TimeUnit.SECONDS).blockingFirst() })

        // categoryIds links the new community to social-cat-b, and getCategories gives back its
        // name.
        val community = repository.createCommunity("social categorized").categoryIds(listOf("social-cat-b")).build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf("social b"), community.getCategories().map { it.getName() })
        val inCategory = TestPaging.items(repository.getCommunities().categoryId("social-cat-b").build().query())
        assertEquals(listOf(community.getCommunityId()), ids(inCategory))
    }

    @Test
    fun joinOpenCommunity() {
        val community = create("social open")
        // Alice leaves first, because as creator she is already a member.
        repository.leaveCommunity(community.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS)
        // The deprecated joinCommunity completes for an open community; @Suppress hides only this
        // statement's warning.
        @Suppress("DEPRECATION")
        repository.joinCommunity(community.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(get(community.getCommunityId()).isJoined())

        repository.leaveCommunity(community.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS)
        // AmityCommunity.join() returns a result instead of just completing, and on an open
        // community the result is Success.
        assertTrue(get(community.getCommunityId()).join().timeout(10, TimeUnit.SECONDS).blockingGet() is AmityJoinResult.Success)
        assertTrue(get(community.getCommunityId()).isJoined())

        val closed = create("social closed", requiresJoinApproval = true)
        repository.leaveCommunity(closed.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS)
        @Suppress("DEPRECATION")
        val refused = errorOf { repository.joinCommunity(closed.getCommunityId()).blockingAwait(10, TimeUnit.SECONDS) }
        assertEquals(AmityError.FORBIDDEN_ERROR, refused)
    }

    @Test
    fun joinByRequest() {
        val community = create("social by request", requiresJoinApproval = true)
        val other = create("social by request 2", requiresJoinApproval = true)
        // The finally block logs alice back in even when an assertion fails, so later steps and
        // tests do not run as bob.
        TestBackend.login("social-bob")
        try {
            // On an approval-required community join() gives Pending, and getMyJoinRequest then
            // reports PENDING.
            val pending = get(community.getCommunityId()).join().timeout(10, TimeUnit.SECONDS).blockingGet()
            assertTrue(pending is AmityJoinResult.Pending)
            assertEquals(AmityJoinRequestStatus.PENDING, get(community.getCommunityId()).getMyJoinRequest().timeout(10, TimeUnit.SECONDS).blockingGet().getStatus())
            get(other.getCommunityId()).join().timeout(10, TimeUnit.SECONDS).blockingGet()
            // getJoinRequestList returns bob's requests for both ids; the first cancel succeeds,
            // and the second fails with ITEM_NOT_FOUND.
            val mine = repository.getJoinRequestList(listOf(community.getCommunityId(), other.getCommunityId())).timeout(10, TimeUnit.SECONDS).blockingFirst()
            assertEquals(setOf(community.getCommunityId(), other.getCommunityId()), mine.map { it.getTargetId() }.toSet())
            mine.first { it.getTargetId() == other.getCommunityId() }.cancel().blockingAwait(10, TimeUnit.SECONDS)
            assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { mine.first { it.getTargetId() == other.getCommunityId() }.cancel().blockingAwait(10, TimeUnit.SECONDS) })
        } finally {
            TestBackend.login("social-alice")
        }
        // Back as alice, the community's join requests list only social-bob, since the cancelled
        // request was for the other community.
        val requests = TestPaging.items(get(community.getCommunityId()).getJoinRequests())
        assertEquals(listOf("social-bob"), requests.map { it.getUserId() })
        // Approving makes bob a member, so the member list reaches 2; rejecting the approved
        // request afterwards fails with ITEM_NOT_FOUND.
        requests.single().approve().blockingAwait(10, TimeUnit.SECONDS)
        val members = TestPaging.items(repository.membership(community.getCommunityId()).getMembers().build().query()) { it.size == 2 }
        assertTrue(members.any { it.getUserId() == "social-bob" })
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { requests.single().reject().blockingAwait(10, TimeUnit.SECONDS) })
    }

    @Test
    fun membersAndModeration() {
        val community = create("social members")
        val id = community.getCommunityId()
        val membership = repository.membership(id)
        val moderation = repository.moderation(id)

        // Adding bob raises the member count from the creator's 1 to 2.
        membership.addMembers(listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(2, get(id).getMemberCount())
        val found = TestPaging.items(membership.searchMembers("bob").build().query())
        assertEquals(listOf("social-bob"), found.map { it.getUserId() })
        // Adding an unknown user fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf { membership.addMembers(listOf("social-nobody")).blockingAwait(10, TimeUnit.SECONDS) })

        moderation.addRoles(listOf("community-moderator"), listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        // Two moderators are expected, so alice must already hold community-moderator as creator;
        // after removal only she remains.
        val moderators = TestPaging.items(membership.getMembers().roles(listOf("community-moderator")).build().query()) { it.size == 2 }
        assertTrue(moderators.first { it.getUserId() == "social-bob" }.getRoles().contains("community-moderator"))
        moderation.removeRoles(listOf("community-moderator"), listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        // Here the condition passed to TestPaging.items is the only check on the result.
        TestPaging.items(membership.getMembers().roles(listOf("community-moderator")).build().query()) { list -> list.map { it.getUserId() } == listOf("social-alice") }

        // After the ban, the BANNED filter must return exactly one member, and that member must
        // report isBanned.
        moderation.banMembers(listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        val banned = TestPaging.items(membership.getMembers().filter(AmityCommunityMembershipFilter.BANNED).build().query())
        assertTrue(banned.single().isBanned())
        // After the unban, bob is added again and then removed, leaving alice as the only member.
        moderation.unbanMembers(listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        membership.addMembers(listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        membership.removeMembers(listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS)
        TestPaging.items(membership.getMembers().build().query()) { list -> list.map { it.getUserId() } == listOf("social-alice") }
        // Giving a role to bob, who is no longer a member, fails with BAD_REQUEST_ERROR.
        assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { moderation.addRoles(listOf("community-moderator"), listOf("social-bob")).blockingAwait(10, TimeUnit.SECONDS) })
    }

    @Test
    fun invitations() {
        val community = create("social invite")
        val id = community.getCommunityId()
        // Both invitations are sent; carol's is then cancelled, and her stored invitation's status
        // must read "cancelled".
        community.createInvitations(listOf("social-bob", "social-carol")).blockingAwait(10, TimeUnit.SECONDS)
        val sent = TestPaging.items(community.getMemberInvitations()) { it.size == 2 }
        assertEquals(setOf("social-bob", "social-carol"), sent.map { it.getInvitedUserId() }.toSet())
        sent.first { it.getInvitedUserId() == "social-carol" }.cancel().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals("cancelled", TestBackend.server.store.all("invitations").first { it.get("invitedUserId").asString == "social-carol" }.get("status").asString)
        TestBackend.login("social-bob")
        try {
            // As bob, the community must hold exactly one invitation for him, sent by alice;
            // accepting it joins him.
            val mine = get(id).getInvitation().timeout(10, TimeUnit.SECONDS).blockingGet().single()
            assertEquals(id, (mine.getTarget() as AmityInvitation.Target.Community).getCommunity().getCommunityId())
            assertEquals("social-alice", mine.getInviterUser()?.getUserId())
            mine.accept().blockingAwait(10, TimeUnit.SECONDS)
            assertTrue(get(id).isJoined())
            // Rejecting an invitation that has already been accepted fails with BAD_REQUEST_ERROR.
            assertEquals(AmityError.BAD_REQUEST_ERROR, errorOf { mine.reject().blockingAwait(10, TimeUnit.SECONDS) })
        } finally {
            TestBackend.login("social-alice")
        }
    }
}
