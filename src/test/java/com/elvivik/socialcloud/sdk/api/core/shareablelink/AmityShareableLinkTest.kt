/*
 * Checks that the configuration AmityShareableLink returns matches the networkSettings record
 * stored on the test server, comparing its domain and post pattern.
 */
package com.elvivik.socialcloud.sdk.api.core.shareablelink

import com.elvivik.socialcloud.sdk.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmityShareableLinkTest {

    @Before
    fun login() = TestBackend.login("users-alice")

    @Test
    fun getShareableLink() {
        // The !! fails the test at once if the server store holds no shareable-deep-links record.
        val stored = TestBackend.server.store.get("networkSettings", "shareable-deep-links")!!
        val configuration = AmityShareableLink().getShareableLink().blockingGet()
        assertEquals(stored.get("domain").asString, configuration.getDomain())
        assertEquals(stored.getAsJsonObject("patterns").get("post").asString, configuration.getPatterns()["post"])
    }
}
