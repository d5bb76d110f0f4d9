/*
 * Looks up audio by file id through a new FileRepository and passes its nullable result through.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio

internal class AudioGetUseCase {

    fun execute(fileId: String): AmityAudio? {
       return FileRepository().getAudio(fileId)
    }
}
