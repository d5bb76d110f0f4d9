/*
 * Maps an AdvertiserDto to an AdvertiserEntity: null ids and names become empty strings, while
 * avatarFileId and both timestamps pass through and may stay null.
 */
package com.elvivik.socialcloud.sdk.dto.core.ad

import com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity

internal fun AdvertiserDto.toEntity(): AdvertiserEntity {
    return AdvertiserEntity(
        advertiserId = advertiserId ?: "",
        name = name ?: "",
        companyName = companyName ?: "",
        avatarFileId = avatarFileId
    ).apply {
        createdAt = this@toEntity.createdAt
        updatedAt = this@toEntity.updatedAt
    }
}
