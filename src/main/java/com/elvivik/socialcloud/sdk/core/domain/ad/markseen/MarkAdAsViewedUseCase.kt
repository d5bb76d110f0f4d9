/*
 * Records a view analytics event for an ad in a given placement and passes it to the analytics
 * service for capture. The repository builds the event with low sync priority and the placement in
 * its metadata.
 */
package com.elvivik.socialcloud.sdk.core.domain.ad.markseen

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAd
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdPlacement
import com.google.gson.JsonObject

internal class MarkAdAsViewedUseCase {

    fun execute(ad: AmityAd, adPlacement: AmityAdPlacement) {
        val data = JsonObject().apply {
            addProperty("placement", adPlacement.value)
        }

        // The deduplication key joins the ad id, the activity and the placement's string form, so
        // ad "a1" gives "a1.view.<placement>". The metadata stores adPlacement.value instead.
        val event = AnalyticsRepository().createAnalyticEvent(
            contentId = ad.adId,
            contentType = AnalyticsEventContentType.AD,
            activityType = "view",
            syncPriority = AnalyticsEventSyncPriority.LOW,
            deduplicationKey = "${ad.adId}.view.$adPlacement",
            metadata = data
        )

        AnalyticsService().captureEvent(event)
    }
}
