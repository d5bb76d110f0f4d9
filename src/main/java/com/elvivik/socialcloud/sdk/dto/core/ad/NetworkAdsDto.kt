/*
 * Groups ads, their settings, files and advertisers; any part may be null when absent.
 */
package com.elvivik.socialcloud.sdk.dto.core.ad

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto

internal class NetworkAdsDto {
    var ads: List<AdDto>? = null
    var settings: AdsSettingsDto? = null
    var files: List<EkoFileDto>? = null
    var advertisers: List<AdvertiserDto>? = null
}
