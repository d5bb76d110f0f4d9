/*
 * Looks up a video by file id through a new FileRepository and passes its nullable result through.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo

internal class VideoGetUseCase {

    fun execute(fileId: String): AmityVideo? {
       return FileRepository().getVideo(fileId)
    }
}
