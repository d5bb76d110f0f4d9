package com.elvivik.socialcloud.sdk.model.core.file.upload

import android.net.Uri
import co.elvivik.rxupload.FileProperties

/**
 * Every property reads through to fileProperties on each access; nothing is cached here, so values
 * follow the wrapped object.
 */
class AmityUploadInfo(
    private val fileProperties: FileProperties
) {

    /** Returns the number of bytes of the file that have been uploaded. */
    val bytesWritten: Long
        get() = fileProperties.bytesWritten

    /** Returns the total size of the file, as a Long. */
    val contentLength: Long
        get() = fileProperties.contentLength

    /**
     * Returns the percentage of the file upload process completed, as an Int.
     */
    val progressPercentage: Int
        get() = fileProperties.progress

    /**
     * Only the path part of fileUri; null when the Uri has none, such as an opaque Uri.
     */
    @Deprecated("Please use getFileUri() instead")
    /** Returns the path of the file being processed, as a String. */
    val filePath: String?
        get() = fileProperties.uri.path

    /** Returns the URI of the file being processed, as a Uri. */
    val fileUri: Uri
        get() = fileProperties.uri

}
