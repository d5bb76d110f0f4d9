/*
 * Turns category DTOs from the network into database entities field by field. The public list
 * overload runs each element through the private single-item overload, so the result keeps the
 * input's size and order.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryDto

internal class CategoryEntityMapper : EntityMapper<EkoCommunityCategoryDto, CommunityCategoryEntity>() {

    override fun map(list: List<EkoCommunityCategoryDto>): List<CommunityCategoryEntity> {
        return list.map { map(it) }
    }

    private fun map(dto: EkoCommunityCategoryDto): CommunityCategoryEntity {
        return CommunityCategoryEntity().apply {
            this.categoryId = dto.categoryId
            this.name = dto.name
            this.avatarFileId = dto.avatarFileId
            this.metadata = dto.metadata
            // The DTO's deleted flag is stored as the entity's isDeleted.
            this.isDeleted = dto.deleted
            this.createdAt = dto.createdAt
            this.updatedAt = dto.updatedAt
        }
    }
}
