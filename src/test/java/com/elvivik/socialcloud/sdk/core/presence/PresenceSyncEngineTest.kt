/*
 * Checks presence syncing end to end against the test back end with core-alice logged in. First,
 * the heartbeat must create her presence record in the server store. Then a record for core-erin,
 * written by hand with the current time, must show in the engine's syncing-user presence list once
 * she is synced under the core-view view id. The heartbeat is stopped before the second half, so
 * that half only reads presence.
 */
package com.elvivik.socialcloud.sdk.core.presence

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.core.CoreClient
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import stubs.server.now
import stubs.server.obj
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PresenceSyncEngineTest {

    private val server get() = TestBackend.server

    @Before
    fun login() = TestBackend.login("core-alice")

    @Test
    fun heartbeatsAreSentAndSyncedUsersPresenceIsRead() {
        val engine = CoreClient.getPresenceSyncEngine()!!
        // Removing any earlier record means the poll below can only succeed through a heartbeat
        // sent by this test.
        server.store.remove("presence", "core-alice")
        engine.startHeartbeat().timeout(10, TimeUnit.SECONDS).blockingAwait()
        // Completion of startHeartbeat is not taken as proof that a heartbeat reached the server,
        // so the store is polled every 100 ms for up to 10 s.
        Flowable.interval(100, TimeUnit.MILLISECONDS).filter { server.store.get("presence", "core-alice") != null }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        engine.stopHeartbeat()

        server.ensureUser("core-erin", null)
        server.store.put("presence", "core-erin", obj("userId" to "core-erin", "lastHeartbeat" to now()))
        engine.syncUserPresence("core-erin", "core-view")
        // Earlier emissions may not list core-erin yet, so the filter skips them.
        val presences = engine.getSyncingUserPresence().filter { list -> list.any { it.getUserId() == "core-erin" } }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("core-erin"), presences.map { it.getUserId() })
        engine.unsyncUserPresence("core-erin", "core-view")
    }
}
