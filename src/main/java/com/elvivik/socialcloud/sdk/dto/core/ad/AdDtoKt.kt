/*
 * Maps an AdDto to an AdEntity: null text fields become empty strings, null placements an empty
 * list and a null target an empty JsonObject.
 */
package com.elvivik.socialcloud.sdk.dto.core.ad

import com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity
import com.google.gson.JsonObject

internal fun AdDto.toEntity(): AdEntity {
    return AdEntity(
        adId = adId ?: "",
        advertiserId = advertiserId ?: "",
        name = name ?: "",
        placements = placements ?: listOf(),
        headline = headline ?: "",
        description = description ?: "",
        body = body ?: "",
        image1_1 = image1_1 ?: "",
        image9_16 = image9_16 ?: "",
        callToAction = callToAction ?: "",
        callToActionUrl = callToActionUrl ?: "",
        target = target ?: JsonObject(),
        startAt = startAt,
        endAt = endAt
    ).apply {
        // startAt, endAt and both timestamps set here are passed through unchanged, so they can
        // still be null.
        createdAt = this@toEntity.createdAt
        updatedAt = this@toEntity.updatedAt
    }
}
