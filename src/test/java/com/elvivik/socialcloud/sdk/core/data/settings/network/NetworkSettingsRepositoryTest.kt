/*
 * Checks that chat and social settings, the content check, and the text and URL validators follow
 * the network settings records in the test server's store. Tests change those records and reset
 * them in finally blocks, so later reads see the original values even when an assertion fails.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.core.domain.networksettings.ValidateTextsUseCase
import com.elvivik.socialcloud.sdk.core.domain.networksettings.ValidateUrlsUseCase
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideoResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.json
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkSettingsRepositoryTest {

    /**
     * A getter, so each access reads the store of the current server.
     */
    private val settings get() = TestBackend.server.store

    @Before
    fun login() = TestBackend.login("core-alice")

    @Test
    fun chatAndSocialSettingsFollowTheServer() {
        // The flag is turned off for the chat read and set back to true in finally.
        val mention = settings.get("networkSettings", "chat")!!.getAsJsonObject("mention")
        mention.addProperty("isAllowMentionedChannel", false)
        try {
            // Chat stays enabled while mentioned channels are reported as disabled.
            val chat = AmityChatClient.getSettings().timeout(10, TimeUnit.SECONDS).blockingFirst()
            assertTrue(chat.isEnabled())
            assertFalse(chat.isAllowMentionedChannelEnabled())
        } finally {
            mention.addProperty("isAllowMentionedChannel", true)
        }
        // Social settings are read with no record changed, showing the values the store starts
        // with.
        val social = AmitySocialClient.getSettings().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue(social.isAllowAllUserToCreateStory())
        assertEquals("automatic", social.getMembershipAcceptance())
    }

    @Test
    fun textsAndUrlsAreCheckedAgainstTheLists() {
        // A blocked word and an allowed host are added for this test and reset to empty lists in
        // finally.
        settings.get("networkSettings", "blocklist")!!.add("words", json(listOf("core-badword")))
        settings.get("networkSettings", "allowlist")!!.add("hosts", json(listOf("example.org")))
        try {
            // A text without the blocked word passes.
            ValidateTextsUseCase().execute(listOf("a fine text")).timeout(10, TimeUnit.SECONDS).blockingAwait()
            assertEquals(AmityError.BAN_WORD_FOUND, errorOf {
                // The second text holds the word in different letter case and still fails, and one
                // bad text fails the whole list.
                ValidateTextsUseCase().execute(listOf("fine", "a Core-Badword here")).timeout(10, TimeUnit.SECONDS).blockingAwait()
            })
            // A host under the allowed domain, with a www prefix, passes.
            ValidateUrlsUseCase().execute(listOf("https://www.example.org/page")).timeout(10, TimeUnit.SECONDS).blockingAwait()
            assertEquals(AmityError.LINK_NOT_ALLOWED, errorOf {
                // One URL on another host fails the whole list with LINK_NOT_ALLOWED, even though
                // the first URL is allowed.
                ValidateUrlsUseCase().execute(listOf("https://example.org", "http://elsewhere.net")).timeout(10, TimeUnit.SECONDS).blockingAwait()
            })
        } finally {
            settings.get("networkSettings", "blocklist")!!.add("words", json(emptyList<String>()))
            settings.get("networkSettings", "allowlist")!!.add("hosts", json(emptyList<String>()))
        }
    }

    @Test
    fun contentCheckReadsTheFeedSettings() {
        // A single read; the entries for each feed are nullable, hence the safe calls below.
        val check = AmityCoreClient.getContentCheck().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(true, check.post()?.text?.allowed)
        assertEquals(AmityVideoResolution.RES_1080, check.story()?.video?.maxResolution)
        assertEquals(7200, check.clip()?.video?.maxDurationSeconds)
    }
}
