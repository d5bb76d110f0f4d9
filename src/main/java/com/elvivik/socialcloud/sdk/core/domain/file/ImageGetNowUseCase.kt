/*
 * Fetches an image by file id through the repository's getImageNow, a different call from
 * ImageGetUseCase's getImage. The result may be null.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage

internal class ImageGetNowUseCase {

    fun execute(fileId: String): AmityImage? {
       return FileRepository().getImageNow(fileId)
    }
}
