/*
 * Registers the device, adds an FCM token and waits for the server to hold it for the logged-in
 * user. It then unregisters all users and checks that the local config is cleared and the server
 * registration is gone.
 */
package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegisterDeviceForNotificationUseCaseTest {

    @Before
    fun login() = TestBackend.login("users-alice")

    /**
     * The tokens the server holds for the logged-in user, in store order.
     */
    private fun registeredTokens() = TestBackend.server.store.all("pushRegistrations")
        .filter { it.get("userId").asString == "users-alice" }.map { it.get("token").asString }

    private fun awaitServer(condition: () -> Boolean) {
        // Polls every 50 ms until the condition holds, failing after 10 seconds.
        Flowable.interval(50, TimeUnit.MILLISECONDS).filter { condition() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun registerThenUnregisterAllUsers() {
        val push = AmityCoreClient.getPushContract()
        // Registration comes before the token insert here.
        RegisterDeviceForNotificationUseCase().execute().blockingAwait(10, TimeUnit.SECONDS)
        push.insertFcmToken("users-fcm-token").blockingAwait(10, TimeUnit.SECONDS)
        awaitServer { registeredTokens() == listOf("users-fcm-token") }

        // Runs on an io thread rather than the test thread.
        UnregisterAllUsersForNotificationUseCase().execute().subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS)
        // The local config is already cleared when unregistering completes, before the server
        // check below.
        assertFalse(push.hasRegisteredConfig().timeout(10, TimeUnit.SECONDS).blockingFirst())
        awaitServer { registeredTokens().isEmpty() }
    }
}
