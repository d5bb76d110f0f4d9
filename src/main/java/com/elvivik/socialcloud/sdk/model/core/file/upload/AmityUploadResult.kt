package com.elvivik.socialcloud.sdk.model.core.file.upload

import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo

/**
 * Non-file states use Nothing, so with out T each fits any AmityUploadResult<T>; only COMPLETE
 * carries a file.
 */
sealed class AmityUploadResult<out T : AmityFileInfo> {
    /** Used when the upload progress status is updated. */
    data class PROGRESS(val uploadInfo: AmityUploadInfo) : AmityUploadResult<Nothing>()

    /** Used when file is completed uploading. */
    data class COMPLETE<out T : AmityFileInfo>(val file: T) : AmityUploadResult<T>()

    /** Used when an error happens during upload process. */
    data class ERROR(val error: AmityException) : AmityUploadResult<Nothing>()

    /** Used when the upload process is cancelled. */
    object CANCELLED : AmityUploadResult<Nothing>()
}
