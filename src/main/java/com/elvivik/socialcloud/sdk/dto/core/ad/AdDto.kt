/*
 * Holds one ad's raw fields, all nullable; toEntity swaps the nulls for empty strings, an empty
 * list or an empty JsonObject.
 */
package com.elvivik.socialcloud.sdk.dto.core.ad

import com.google.gson.JsonObject
import org.joda.time.DateTime

internal class AdDto {
    var adId: String? = null
    var advertiserId: String? = null
    var name: String? = null
    var placements: List<String>? = null
    var headline: String? = null
    var description: String? = null
    var body: String? = null
    var image1_1: String? = null
    var image9_16: String? = null
    var callToAction: String? = null
    var callToActionUrl: String? = null
    /**
     * Kept as a raw JsonObject, so its keys are not checked here.
     */
    var target: JsonObject? = null
    var startAt: DateTime? = null
    var endAt: DateTime? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
}
