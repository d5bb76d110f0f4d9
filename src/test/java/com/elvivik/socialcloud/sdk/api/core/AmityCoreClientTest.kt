package com.elvivik.socialcloud.sdk.api.core

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityCoreClientTest {

    @Test
    fun loginReachesEstablishedSession() {
        TestBackend.login("alice")
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals("alice", AmityCoreClient.getUserId())
        val user = AmityCoreClient.newUserRepository().getUser("alice").blockingFirst()
        assertEquals("name of alice", user.getDisplayName())
    }
}
