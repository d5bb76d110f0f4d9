package com.elvivik.socialcloud.sdk.dto.core.ad

import com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity
import com.google.gson.JsonObject

/**
 * Missing settings map to disabled with maxActiveAds 0 and an empty frequency object.
 */
internal fun AdsSettingsDto.toEntity(): AdsSettingsEntity {
    return AdsSettingsEntity(
        enabled = enabled ?: false,
        maxActiveAds = maxActiveAds ?: 0,
        frequency = frequency ?: JsonObject()
    ).apply {
        // the settings payload carries no creation time, so its update time is used
        createdAt = this@toEntity.updatedAt
        updatedAt = this@toEntity.updatedAt
    }
}
