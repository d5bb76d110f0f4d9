/*
 * Turns a stored EkoFileEntity into the public AmityRawFile model. The type and access type
 * strings are converted to enums through enumOf. The id, url, path, attributes, alt text and both
 * timestamps pass through unchanged.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileAccessType
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileType
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile
import com.syvavia.ekosdk.internal.EkoFileEntity

class RawFileModelMapper : ModelMapper<EkoFileEntity, AmityRawFile>() {

    /**
     * A missing type reads as a plain file and a missing access type as public.
     */
    override fun map(entity: EkoFileEntity): AmityRawFile {
        return AmityRawFile(
            fileId = entity.fileId,
            url = entity.fileUrl,
            filePath = entity.filePath,
            fileType = AmityFileType.enumOf(entity.type ?: ""),
            accessType = AmityFileAccessType.enumOf(entity.accessType ?: ""),
            attributes = entity.attributes,
            altText = entity.altText,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
