/*
 * Runs the user repository against the test server, logged in as users-alice before each test. It
 * covers lookup by id and by id set, sorted listing, search by match type, flagging, blocking and
 * reach analytics. Each test first seeds its users with ensureUser, or writes activity records
 * with store.put, and then reads them back through the repository. Single reads use a ten-second
 * timeout, so blockingFirst throws instead of waiting without end.
 */
package com.elvivik.socialcloud.sdk.api.core.user

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.newId
import stubs.server.obj
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityUserRepositoryTest {

    /**
     * Declared with get(), so every use calls AmityCoreClient.newUserRepository() again; no
     * repository instance is kept in a field.
     */
    private val repository get() = AmityCoreClient.newUserRepository()

    @Before
    fun login() = TestBackend.login("users-alice")

    @Test
    fun getUserAndUnknownUser() {
        TestBackend.server.ensureUser("users-bob", "Bob Users")
        assertEquals("Bob Users", repository.getUser("users-bob").timeout(10, TimeUnit.SECONDS).blockingFirst().getDisplayName())

        // test().awaitDone waits up to ten seconds for the stream to end, and assertError checks
        // that the failure maps to ITEM_NOT_FOUND through AmityError.from.
        val error = repository.getUser("users-nobody").test().awaitDone(10, TimeUnit.SECONDS)
        error.assertError { AmityError.from(it) == AmityError.ITEM_NOT_FOUND }
    }

    @Test
    fun getUsersSortedByLastCreated() {
        // Created "later" than every other user of the shared server, so they lead the list.
        TestBackend.server.ensureUser("users-list-1", null).addProperty("createdAt", "2090-01-01T00:00:00.000Z")
        // The second user gets a later createdAt than the first, so under LAST_CREATED the
        // expected order is users-list-2 and then users-list-1.
        TestBackend.server.ensureUser("users-list-2", null).addProperty("createdAt", "2090-01-02T00:00:00.000Z")
        // The predicate given to TestPaging.items asks for at least two users, and take(2) leaves
        // out any further users in the store.
        val users = TestPaging.items(repository.getUsers().sortBy(AmityUserSortOption.LAST_CREATED).build().query()) { it.size >= 2 }
        assertEquals(listOf("users-list-2", "users-list-1"), users.take(2).map { it.getUserId() })
    }

    @Test
    fun searchUsersByMatchType() {
        TestBackend.server.ensureUser("users-search-1", "Searchable Zebra")
        TestBackend.server.ensureUser("users-search-2", "Zebra Searchable")
        // With no match type set, "searchable z" returns only the name that begins with it:
        // "Searchable Zebra" is found and "Zebra Searchable" is not.
        val prefix = TestPaging.items(repository.searchUsers("searchable z").build().query())
        assertEquals(listOf("users-search-1"), prefix.map { it.getUserId() })

        // PARTIAL finds "zebra" anywhere in the name, so both users match, and the assertion
        // expects them in alphabetical display-name order.
        val partial = TestPaging.items(
            repository.searchUsers("zebra").matchType(AmityUserSearchMatchType.PARTIAL).build().query()
        ) { it.size >= 2 }
        assertEquals(listOf("Searchable Zebra", "Zebra Searchable"), partial.map { it.getDisplayName() })
    }

    @Test
    fun getUserByIdsSkipsUnknownIds() {
        TestBackend.server.ensureUser("users-ids-1", null)
        TestBackend.server.ensureUser("users-ids-2", null)
        // The unknown id does not make the call fail; filter skips every emission whose size is
        // not 2, and the result must hold just the two known ids.
        val users = repository.getUserByIds(setOf("users-ids-1", "users-ids-2", "users-ids-unknown"))
            .filter { it.size == 2 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(setOf("users-ids-1", "users-ids-2"), users.map { it.getUserId() }.toSet())
    }

    @Test
    fun flagAndUnflagUser() {
        TestBackend.server.ensureUser("users-flagged", null)
        repository.flagUser("users-flagged").blockingAwait(10, TimeUnit.SECONDS)
        // filter waits for an emission that shows isFlaggedByMe, and the single flag this test
        // sets must then give a flag count of 1.
        val flagged = repository.getUser("users-flagged").filter { it.isFlaggedByMe() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(1, flagged.getFlagCount())

        repository.unflagUser("users-flagged").blockingAwait(10, TimeUnit.SECONDS)
        // There is no filter here, so the very first emission after unflagUser completes must
        // already show the user unflagged, with a count of 0.
        val unflagged = repository.getUser("users-flagged").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertFalse(unflagged.isFlaggedByMe())
        assertEquals(0, unflagged.getFlagCount())
    }

    @Test
    fun getBlockedUsers() {
        TestBackend.server.ensureUser("users-blocked", "Blocked One")
        repository.relationship().blockUser("users-blocked").blockingAwait(10, TimeUnit.SECONDS)
        val blocked = TestPaging.items(repository.getBlockedUsers()) { users -> users.any { it.getUserId() == "users-blocked" } }
        assertEquals("Blocked One", blocked.first { it.getUserId() == "users-blocked" }.getDisplayName())
        // Unblocking at the end leaves users-blocked unblocked for the rest of the run.
        repository.relationship().unblockUser("users-blocked").blockingAwait(10, TimeUnit.SECONDS)
    }

    @Test
    fun getReachedUsers() {
        TestBackend.server.ensureUser("users-viewer-1", null)
        TestBackend.server.ensureUser("users-viewer-2", null)
        // users-viewer-1 views twice, so three view records must yield two reached users, each
        // listed once, with viewer-1 before viewer-2.
        for (viewer in listOf("users-viewer-1", "users-viewer-2", "users-viewer-1")) {
            // Every view is put in analyticsActivities under a key from newId(), with the same
            // post id and the viewer as userId.
            TestBackend.server.store.put("analyticsActivities", newId(), obj(
                "objectId" to "users-post", "objectType" to "post", "activity" to "view", "userId" to viewer
            ))
        }
        val viewers = TestPaging.items(repository.getReachedUsers(AmityViewedType.POST, "users-post")) { it.size >= 2 }
        assertEquals(listOf("users-viewer-1", "users-viewer-2"), viewers.map { it.getUserId() })
    }
}
