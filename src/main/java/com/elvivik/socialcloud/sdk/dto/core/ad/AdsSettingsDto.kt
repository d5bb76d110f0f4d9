/*
 * Ad settings; enabled starts false but can still be null, so toEntity maps null to false.
 */
package com.elvivik.socialcloud.sdk.dto.core.ad

import com.google.gson.JsonObject
import org.joda.time.DateTime

internal class AdsSettingsDto {
    var enabled: Boolean? = false
    var frequency: JsonObject? = null
    var maxActiveAds: Int? = null
    var updatedAt: DateTime? = null
}
