/*
 * Advertiser fields, all nullable; toEntity turns a null id, name or company name into an empty
 * string.
 */
package com.elvivik.socialcloud.sdk.dto.core.ad

import org.joda.time.DateTime

internal class AdvertiserDto {
    var advertiserId: String? = null
    var name: String? = null
    var companyName: String? = null
    var avatarFileId: String? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
}
