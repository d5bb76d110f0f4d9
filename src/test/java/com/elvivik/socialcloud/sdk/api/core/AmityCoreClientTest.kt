/*
 * Covers the session lifecycle of the core client against the test backend. The tests cover
 * signed-in and visitor logins, issuing a user token without a session, a login the server refuses
 * for a globally banned user, and logout. The last test collects errors that reach RxJava's global
 * handler while sessions switch. Most tests either call `TestBackend.login`, which leaves a
 * session established, or `TestBackend.setup` when they drive the login themselves.
 */
package com.elvivik.socialcloud.sdk.api.core

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.api.core.token.AmityUserTokenManager
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.syvavia.ekosdk.internal.data.EkoDatabase
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityCoreClientTest {

    @Test
    fun loginReachesEstablishedSession() {
        TestBackend.login("core-alice")
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals("core-alice", AmityCoreClient.getUserId())
        assertEquals(AmityUserType.SIGNED_IN, AmityCoreClient.getCurrentUserType())
        val user = AmityCoreClient.newUserRepository().getUser("core-alice").blockingFirst()
        // The user is fetched through the repository, so this checks the profile the server
        // returned for the logged-in id.
        assertEquals("name of core-alice", user.getDisplayName())
    }

    @Test
    fun visitorLogin() {
        TestBackend.setup()
        // Only `setup` runs first, so the visitor login is the one that establishes the session.
        AmityCoreClient.loginAsVisitor().displayName("guest").build().submit().blockingAwait(30, TimeUnit.SECONDS)
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals(AmityUserType.VISITOR, AmityCoreClient.getCurrentUserType())
    }

    @Test
    fun createUserToken() {
        TestBackend.setup()
        // The endpoint is built from the test server's HTTP URL, so the token manager reaches that
        // server with just the API key and no logged-in client.
        val endpoint = AmityEndpoint.CUSTOM(TestBackend.server.httpUrl, "127.0.0.1", TestBackend.server.httpUrl)
        val token = AmityUserTokenManager(TestBackend.API_KEY, endpoint).createUserToken("core-token").blockingGet()
        // A token counts as issued when the server's `sessions` map holds its access token.
        assertTrue(TestBackend.server.sessions.containsKey(token.accessToken))
    }

    @Test
    fun refusedLoginSurfacesAsSdkError() {
        TestBackend.setup()
        // `ensureUser` returns the stored user object, and setting `isGlobalBan` on it makes the
        // server refuse the next login.
        TestBackend.server.ensureUser("core-banned", null).addProperty("isGlobalBan", true)
        AmityCoreClient.login("core-banned").build().submit().test()
            .awaitDone(30, TimeUnit.SECONDS)
            .assertError { it is AmityException && it.code == AmityError.USER_IS_GLOBAL_BANNED.code }
        // A refused login leaves no current user, and `getUserId` reports that as an empty string.
        assertEquals("", AmityCoreClient.getUserId())
    }

    @Test
    fun logoutEndsTheSession() {
        TestBackend.login("core-leaver")
        // The token must be read before logout, because the assertion below needs it after the
        // session is gone. The `!!` throws if no account is stored.
        val token = EkoDatabase.get().accountDao().currentAccountNow!!.accessToken
        AmityCoreClient.logout().blockingAwait(30, TimeUnit.SECONDS)
        assertFalse(TestBackend.server.sessions.containsKey(token))
        assertEquals(SessionState.NotLoggedIn, AmityCoreClient.getCurrentSessionState())
        assertEquals("", AmityCoreClient.getUserId())
        // A read goes out without the dropped token, and the stand-in refuses it.
        assertEquals(AmityError.UNAUTHORIZED_ERROR, TestBackend.errorOf {
            AmityCoreClient.newUserRepository().getUser("core-stranger").timeout(10, TimeUnit.SECONDS).blockingFirst()
        })
    }

    @Test
    fun visitorLogoutAndUserSwitchRaiseNoUnhandledError() {
        val errors = CopyOnWriteArrayList<Throwable>()
        // Errors that no subscriber takes reach RxJava's global handler. Collecting them here lets
        // the test assert that none occurred. The `finally` block restores the default handler for
        // later tests.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            TestBackend.setup()
            // Each session's MQTT connection and topic subscriptions run in the background.
            AmityCoreClient.loginAsVisitor().build().submit().blockingAwait(30, TimeUnit.SECONDS)
            // Gives the visitor session's background connection time to start before logout tears
            // it down.
            Thread.sleep(1000)
            AmityCoreClient.logout().blockingAwait(30, TimeUnit.SECONDS)
            TestBackend.login("core-switcher")
            // A second login with no logout in between switches the user while the first session's
            // background work may still be running.
            TestBackend.login("core-switcher-2")
            // Leaves time for any late background failure to reach the handler before the list is
            // checked.
            Thread.sleep(2000)
            assertEquals(emptyList<Throwable>(), errors.toList())
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
