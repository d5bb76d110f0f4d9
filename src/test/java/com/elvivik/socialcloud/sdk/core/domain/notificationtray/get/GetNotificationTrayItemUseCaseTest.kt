/*
 * Seeds notification tray items into the test server and checks what the tray shows. The item list
 * must show only the current user's items, newest first, with their actor resolved to a user.
 * Marking an item or the whole tray as seen must be stored on the server and then show in a fresh
 * query.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.get

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.TestPaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.newId
import stubs.server.obj
import java.time.Instant
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GetNotificationTrayItemUseCaseTest {

    private val server get() = TestBackend.server

    @Before
    fun login() = TestBackend.login("core-alice")

    /**
     * Every item is the same reaction on the same post by the same actor; only the id, owner and
     * time vary, and that time fills every timestamp field.
     */
    private fun trayItem(id: String, userId: String, occurredAt: Instant) = server.store.put("notificationTrayItems", id, obj(
        "_id" to id, "userId" to userId, "actionType" to "reaction", "actionReferenceId" to "core-reaction",
        "targetId" to "core-post", "targetType" to "post", "referenceId" to "core-post", "referenceType" to "post",
        "actors" to listOf(obj("_id" to newId(), "publicId" to "core-bob", "lastActedAt" to occurredAt.toString())), "actorsCount" to 1,
        "text" to "core-bob reacted", "templatedText" to "{{user}} reacted", "trayItemCategory" to "reaction",
        "lastOccurredAt" to occurredAt.toString(), "daySegment" to occurredAt.toString(),
        "createdAt" to occurredAt.toString(), "updatedAt" to occurredAt.toString()
    ))

    @Test
    fun trayItemsAreListedAndMarkedSeen() {
        // Creates the actor's user on the server so that getUsers below can resolve it.
        server.ensureUser("core-bob", null)
        // Items an hour old, a minute old and current, where the current one belongs to another
        // user.
        trayItem("core-tray-old", "core-alice", Instant.now().minusSeconds(3600))
        trayItem("core-tray-new", "core-alice", Instant.now().minusSeconds(60))
        trayItem("core-tray-bob", "core-bob", Instant.now())

        // Waits for at least the logged-in user's two items.
        val items = TestPaging.items(GetNotificationTrayItemUseCase().execute()) { it.size >= 2 }
        val ids = items.map { it.getId() }
        // The newer item's index must be at least 0 and below the older one's, so the list is
        // newest first; a missing newer item gives -1 and fails.
        assertTrue(ids.indexOf("core-tray-new") in 0 until ids.indexOf("core-tray-old"))
        // The other user's item is not listed.
        assertFalse("core-tray-bob" in ids)
        val newest = items.first { it.getId() == "core-tray-new" }
        assertEquals("core-bob", newest.getUsers()?.single()?.getUserId())
        assertFalse(newest.isSeen())

        newest.markSeen().timeout(10, TimeUnit.SECONDS).blockingAwait()
        // markSeen stores lastSeenAt on the server record.
        assertNotNull(server.store.get("notificationTrayItems", "core-tray-new")!!.get("lastSeenAt"))
        // Queries again until the item comes back seen.
        TestPaging.items(GetNotificationTrayItemUseCase().execute()) { list -> list.any { it.getId() == "core-tray-new" && it.isSeen() } }
    }

    @Test
    fun traySeenFollowsTheServer() {
        trayItem("core-tray-latest", "core-alice", Instant.now().minusSeconds(1))
        // The tray starts unseen while it holds a recent item.
        val tray = NotificationTrayLiveObjectUseCase().execute("core-alice").timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertFalse(tray.isSeen())
        tray.markSeen().timeout(10, TimeUnit.SECONDS).blockingAwait()
        // The tray's seen time is stored per user under notificationTraySeen.
        assertNotNull(server.store.get("notificationTraySeen", "core-alice")!!.get("lastTraySeenAt"))
        // A fresh live object waits until the tray reports seen.
        NotificationTrayLiveObjectUseCase().execute("core-alice").filter { it.isSeen() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }
}
