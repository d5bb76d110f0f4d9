/*
 * Converts file DTOs from the API into database entities, one entity per DTO in the same order.
 * Fields are copied directly except attributes, which are rebuilt.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFileMapper

class FileEntityMapper : EntityMapper<EkoFileDto, EkoFileEntity>() {
    override fun map(dtos: List<EkoFileDto>): List<EkoFileEntity> {
        return dtos.map { map(it) }
    }

    private fun map(dto: EkoFileDto): EkoFileEntity {
        return EkoFileEntity().apply {
            fileId = dto.fileId
            fileUrl = dto.fileUrl
            type = dto.type
            accessType = dto.accessType
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
            // Attributes are not copied as they arrive: the composer folds the DTO's status and
            // video URL into them.
            attributes = EkoFileMapper.AttributesComposer().compose(
                dto.attributes,
                dto.status,
                dto.videoUrl
            )
            altText = dto.altText
        }
    }
}
