/*
 * Fetches an image by file id from a new FileRepository. Ad composition uses it, and the result
 * may be null.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage

internal class ImageGetUseCase {

    fun execute(fileId: String): AmityImage? {
       return FileRepository().getImage(fileId)
    }
}
