package com.elvivik.socialcloud.sdk

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * The host app's part in tests: one stand-in back end per test JVM, and the SDK set up against it once.
 */
object TestBackend {

    const val API_KEY = "test-api-key"

    val server: StubServer by lazy {
        StubServer(API_KEY).start().also { Runtime.getRuntime().addShutdownHook(Thread { it.stop() }) }
    }

    private var isSetUp = false

    fun setup() {
        if (isSetUp) return
        AmityCoreClient.setup(
            RuntimeEnvironment.getApplication(),
            API_KEY,
            AmityEndpoint.CUSTOM(server.httpUrl, "127.0.0.1", server.httpUrl)
        )
        isSetUp = true
    }

    /** Sets up the SDK once, then logs in as [userId] unless that user's session is already established. */
    fun login(userId: String) {
        setup()
        if (AmityCoreClient.getCurrentSessionState() == SessionState.Established && AmityCoreClient.getUserId() == userId) return
        AmityCoreClient.login(userId).displayName("name of $userId").build().submit().blockingAwait(30, TimeUnit.SECONDS)
    }

    /** Runs the main looper until [done] holds (uploads report through it); fails after 20 s. */
    fun runMainLooperUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "still waiting after 20 s" }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The SDK error that [action] fails with (blocking calls wrap it); fails when there is none. */
    fun errorOf(action: () -> Unit): AmityError =
        try { action(); throw AssertionError("no error") } catch (e: Exception) { AmityError.from(e as? AmityException ?: e.cause) }
}
