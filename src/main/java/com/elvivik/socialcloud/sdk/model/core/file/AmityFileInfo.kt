/*
 * Serves as a base for the typed file wrappers. Every property reads through to the wrapped
 * AmityRawFile on each access, and the class keeps no state of its own.
 */
package com.elvivik.socialcloud.sdk.model.core.file

import android.net.Uri
import android.os.Parcelable

/**
 * Foundation base class for all file types.
 */
abstract class AmityFileInfo(internal val rawFile: AmityRawFile) : Parcelable {

    val fileId: String
        get() = rawFile.fileId

    /**
     * The JvmName keeps this function from clashing on the JVM with the getter of the fileId
     * property.
     */
    @JvmName("fileIdOf")
    fun getFileId(): String = rawFile.fileId

    val url: String?
        get() = rawFile.url

    val fileExtension: String?
        get() = rawFile.fileExtension

    val fileName: String
        get() = rawFile.fileName

    val mimeType: String
        get() = rawFile.mimeType

    val fileSize: Long
        get() = rawFile.fileSize

    /**
     * @deprecated Please use getUri() instead
     */
    @Deprecated("Please use getUri() instead")
    fun getFilePath(): String? {
        // This keeps only the path part of the parsed filePath and drops the scheme and authority,
        // while uri returns the whole parsed Uri.
        return rawFile.filePath?.let { Uri.parse(it).path }
    }

    val uri: Uri?
        get() = rawFile.filePath?.let { Uri.parse(it) }

    val accessType: AmityFileAccessType
        get() = rawFile.accessType
}
