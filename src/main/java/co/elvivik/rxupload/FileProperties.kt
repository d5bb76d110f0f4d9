package co.elvivik.rxupload

import android.net.Uri
import com.google.gson.JsonElement

/**
 * A file being uploaded, or one already stored: what it is, and, during an upload, how far the
 * upload has come. The upload's last emission has progress 100 and carries the server's answer in
 * responseBody.
 */
data class FileProperties(
    val fileUri: Uri,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String,
    val fileAccess: String,
    val altText: String? = null,
    val attributes: JsonElement? = null,
    val bytesWritten: Long = 0,
    val contentLength: Long = fileSize,
    val progress: Int = 0,
    val responseBody: String? = null
) {

    val uri: Uri
        get() = fileUri
}
