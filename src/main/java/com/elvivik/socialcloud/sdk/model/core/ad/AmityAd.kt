/*
 * Models one ad as a Parcelable value that is built from stored fields and then enriched. The
 * secondary constructor takes the two image file ids, and mapping code later sets advertiser,
 * image1_1 and image9_16 through their internal vars. Until that happens, those three getters
 * return null. markAsSeen and markLinkAsClicked hand the ad and a placement to a new use case on
 * each call.
 */
package com.elvivik.socialcloud.sdk.model.core.ad

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.domain.ad.markclick.MarkAdAsClickUseCase
import com.elvivik.socialcloud.sdk.core.domain.ad.markseen.MarkAdAsViewedUseCase
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * An ad of the network.
 *
 * advertiser and the two images are filled in after mapping, from advertiserId and the image file
 * ids.
 */
@Parcelize
@TypeParceler<JsonObject, JsonObjectParceler>()
data class AmityAd internal constructor(
    internal val adId: String,
    private val name: String,
    private val target: JsonObject,
    internal val advertiserId: String,
    private val headline: String,
    private val description: String,
    private val body: String,
    private val callToActionTitle: String,
    private val callToActionUrl: String,
    internal val image1_1FileId: String?,
    internal val image9_16FileId: String?,
    private val placements: List<AmityAdPlacement>,
    private val startAt: DateTime?,
    private val endAt: DateTime?,
    private val createdAt: DateTime,
    private val updatedAt: DateTime,
    internal var advertiser: AmityAdvertiser? = null,
    internal var image1_1: AmityImage? = null,
    internal var image9_16: AmityImage? = null
) : Parcelable {

    /**
     * Builds an ad from its stored fields, where image1_1 and image9_16 are the file ids of the
     * two images.
     */
    internal constructor(
        adId: String,
        name: String,
        target: JsonObject,
        advertiserId: String,
        headline: String,
        description: String,
        body: String,
        callToActionTitle: String,
        callToActionUrl: String,
        image1_1: String?,
        image9_16: String?,
        placements: List<AmityAdPlacement>,
        startAt: DateTime?,
        endAt: DateTime?,
        createdAt: DateTime,
        updatedAt: DateTime
    ) : this(
        adId = adId,
        name = name,
        target = target,
        advertiserId = advertiserId,
        headline = headline,
        description = description,
        body = body,
        callToActionTitle = callToActionTitle,
        callToActionUrl = callToActionUrl,
        image1_1FileId = image1_1,
        image9_16FileId = image9_16,
        placements = placements,
        startAt = startAt,
        endAt = endAt,
        createdAt = createdAt,
        updatedAt = updatedAt
    )

    fun getAdId(): String = adId

    fun getName(): String = name

    fun getTarget(): JsonObject = target

    fun getAdvertiserId(): String = advertiserId

    // Returns null until the advertiser is resolved from advertiserId and set, even when
    // advertiserId is not blank.
    fun getAdvertiser(): AmityAdvertiser? = advertiser

    fun getHeadline(): String = headline

    fun getDescription(): String = description

    fun getBody(): String = body

    fun getCallToActionTitle(): String = callToActionTitle

    fun getCallToActionUrl(): String = callToActionUrl

    // Returns the resolved image, not image1_1FileId. It is null when the file id was null or the
    // image was never set.
    fun getImage1_1(): AmityImage? = image1_1

    fun getImage9_16(): AmityImage? = image9_16

    // The placements the ad may be shown at. markAsSeen and markLinkAsClicked accept any
    // placement, not only one from this list.
    fun getPlacements(): List<AmityAdPlacement> = placements

    // startAt and endAt may each be null, so callers must not assume the ad has a bounded run.
    fun getStartAt(): DateTime? = startAt

    fun getEndAt(): DateTime? = endAt

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    /**
     * Records that this ad was shown at [placement].
     */
    fun markAsSeen(placement: AmityAdPlacement) {
        // A fresh MarkAdAsViewedUseCase is created on every call and receives the whole ad, not
        // just adId.
        MarkAdAsViewedUseCase().execute(this, placement)
    }

    /**
     * Records that this ad's link was clicked at [placement].
     */
    fun markLinkAsClicked(placement: AmityAdPlacement) {
        // Like markAsSeen, this builds a new use case per call and passes the full ad with the
        // placement.
        MarkAdAsClickUseCase().execute(this, placement)
    }
}
