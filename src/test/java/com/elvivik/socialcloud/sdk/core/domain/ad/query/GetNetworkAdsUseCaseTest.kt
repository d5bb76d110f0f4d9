/*
 * Seeds an ad image, an advertiser and two ads, one live and one ended, into the test server. It
 * then checks that getNetworkAds returns only the live ad, with its advertiser and image resolved.
 * It also checks that seen and clicked marks reach the server as analytics activities tagged with
 * their placement.
 */
package com.elvivik.socialcloud.sdk.core.domain.ad.query

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdPlacement
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.now
import stubs.server.obj
import java.time.Instant
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GetNetworkAdsUseCaseTest {

    /**
     * A getter, so each use reads the server that TestBackend currently holds.
     */
    private val server get() = TestBackend.server

    @Before
    fun login() = TestBackend.login("core-alice")

    /**
     * Every seeded ad started an hour ago and shares the advertiser, image id and placements; only
     * endAt varies, and it decides whether the ad is live.
     */
    private fun ad(id: String, endAt: Instant) = server.store.put("ads", id, obj(
        "adId" to id, "advertiserId" to "core-advertiser", "name" to "kites", "placements" to listOf("feed", "story"),
        "headline" to "Kites", "description" to "Red kites", "body" to "Fly one", "image1_1" to "core-ad-image",
        "callToAction" to "Buy", "callToActionUrl" to "https://example.org/kites", "target" to obj(),
        "startAt" to Instant.now().minusSeconds(3600).toString(), "endAt" to endAt.toString(), "createdAt" to now(), "updatedAt" to now()
    ))

    @Test
    fun adsComeWithAdvertiserAndImageAndTheirViewsAndClicksAreSent() {
        server.store.put("files", "core-ad-image", obj(
            "fileId" to "core-ad-image", "fileUrl" to "${server.httpUrl}files/core-ad-image", "type" to "image", "accessType" to "public",
            "attributes" to obj("name" to "kite.png", "size" to 10, "mimeType" to "image/png"), "createdAt" to now(), "updatedAt" to now()
        ))
        server.store.put("advertisers", "core-advertiser", obj(
            "advertiserId" to "core-advertiser", "name" to "Kites", "companyName" to "Kite Co", "createdAt" to now(), "updatedAt" to now()
        ))
        // One ad ends an hour from now and the other ended a minute ago.
        ad("core-ad-live", Instant.now().plusSeconds(3600))
        ad("core-ad-ended", Instant.now().minusSeconds(60))

        val networkAds = AmityCoreClient.getNetworkAds().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertTrue(networkAds.getSettings().isEnabled())
        // single() asserts that the ended ad is left out.
        val ad = networkAds.getAds().single()
        assertEquals("core-ad-live", ad.getAdId())
        // Placements come back as enum values in the stored order.
        assertEquals(listOf(AmityAdPlacement.FEED, AmityAdPlacement.STORY), ad.getPlacements())
        assertEquals("Kite Co", ad.getAdvertiser()?.getCompanyName())
        // The image field resolves to the seeded file's name.
        assertEquals("kite.png", ad.getImage1_1()?.fileName)

        ad.markAsSeen(AmityAdPlacement.FEED)
        ad.markLinkAsClicked(AmityAdPlacement.STORY)
        // Ad events are low priority: the SDK sends them in its next batch, at most 30 s later.
        val sent = Flowable.interval(200, TimeUnit.MILLISECONDS)
            .map { server.store.all("analyticsActivities").filter { it.get("objectId").asString == "core-ad-live" } }
            .filter { it.size >= 2 }
            .timeout(40, TimeUnit.SECONDS).blockingFirst()
        // Compared as a set of activity and placement pairs, so arrival order does not matter.
        assertEquals(setOf("view" to "feed", "linkClicked" to "story"),
            sent.map { it.get("activity").asString to it.getAsJsonObject("metadata").get("placement").asString }.toSet())
        // Each activity is typed ad and attributed to the logged-in user.
        assertTrue(sent.all { it.get("objectType").asString == "ad" && it.get("userId").asString == "core-alice" })
    }
}
