/*
 * Uploads a file Uri as a multipart POST and reports progress as a Flowable. Inside
 * Flowable.create, readFileProperties first describes the file, and the resulting FileProperties
 * sets the body's length and type. ProgressRequestBody then streams the bytes and emits progress
 * steps into the same emitter that the OkHttp callback later ends with the final emission or an
 * error. Each emission is a copy of that one FileProperties with new progress fields.
 */
@file:JvmName("UploadExtension")

package co.elvivik.rxupload.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import co.elvivik.rxupload.FileProperties
import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

private const val DEFAULT_MULTIPART_DATA_KEY = "file"
private const val DEFAULT_MIME_TYPE = "application/octet-stream"
/**
 * Bytes read from the file per step; progress is recomputed once per step.
 */
private const val SEGMENT_SIZE = 8192L

/**
 * Uploads the file at this Uri as a multipart POST to [path] under the upload address of
 * [EkoEndpoint]. params become form fields and headers request headers (null values are left
 * out); the file goes in the part named [multipartDataKey]. [accessType], when given, is sent as
 * the "accessType" field unless params already hold one.
 *
 * Emits the file's properties each time the percentage sent grows, up to 99, then once more with
 * progress 100 and the server's answer when the server accepted the file. A refused upload ends
 * with the server's error as an [AmityException], and a file that cannot be read with ITEM_NOT_FOUND;
 * cancelling the subscription cancels the call.
 * The call runs on OkHttp's threads, so subscribing does not block. [id] tags the call.
 */
fun Uri.upload(
    context: Context,
    path: String,
    headers: Map<String, Any?> = emptyMap(),
    params: Map<String, Any?> = emptyMap(),
    id: String? = null,
    multipartDataKey: String = DEFAULT_MULTIPART_DATA_KEY,
    accessType: String? = null
): Flowable<FileProperties> {
    val uri = this
    return Flowable.create({ emitter ->
        val contentResolver = context.contentResolver
        // Opening and closing a stream first makes an unreadable Uri fail before any request
        // exists. FileNotFoundException is an IOException, so it becomes ITEM_NOT_FOUND too, and a
        // throw here reaches the subscriber as onError through Flowable.create.
        val fileProperties = try {
            contentResolver.openInputStream(uri)?.close()
            readFileProperties(contentResolver, uri, accessType)
        } catch (e: IOException) {
            throw AmityException.create("Cannot read $uri", e, AmityError.ITEM_NOT_FOUND)
        }
        val fileBody = ProgressRequestBody(contentResolver, uri, fileProperties, emitter)

        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (key, value) ->
            if (value != null) {
                multipartBuilder.addFormDataPart(key, value.toString())
            }
        }
        // A field the caller put in params wins over accessType.
        if (accessType != null && !params.containsKey(ACCESS_TYPE_KEY)) {
            multipartBuilder.addFormDataPart(ACCESS_TYPE_KEY, accessType)
        }
        multipartBuilder.addFormDataPart(multipartDataKey, fileProperties.fileName, fileBody)

        val requestBuilder = Request.Builder()
            .url(uploadUrl(path))
            .post(multipartBuilder.build())
        headers.forEach { (key, value) ->
            if (value != null) {
                requestBuilder.header(key, value.toString())
            }
        }
        if (id != null) {
            // Stored under the String class, so it reads back with
            // request.tag(String::class.java).
            requestBuilder.tag(String::class.java, id)
        }

        val call = AmityOkHttp.newBuilder().build().newCall(requestBuilder.build())
        // Disposing cancels the call, which then fails through onFailure; tryOnError drops that
        // error because the emitter is already cancelled.
        emitter.setCancellable { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                emitter.tryOnError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return after an
                // error.
                response.use {
                    if (!it.isSuccessful) {
                        emitter.tryOnError(AmityException.fromResponse(it))
                        return
                    }
                    val body = it.body?.string()
                    emitter.onNext(
                        fileProperties.copy(
                            bytesWritten = fileProperties.contentLength,
                            progress = 100,
                            responseBody = body
                        )
                    )
                    emitter.onComplete()
                }
            }
        })
    }, BackpressureStrategy.LATEST)
}

private const val ACCESS_TYPE_KEY = "accessType"

private fun uploadUrl(path: String): HttpUrl {
    // The added trailing slash and the trimmed leading slash keep the base path. With base path
    // /api, resolving "v3/files" gives /api/v3/files, while a base without the slash would give
    // /v3/files, and a path "/v3/files" would also drop /api.
    val base = EkoEndpoint.uploadUrl.let { if (it.endsWith("/")) it else "$it/" }.toHttpUrl()
    return base.resolve(path.trimStart('/'))
        ?: throw IllegalArgumentException("Invalid upload path: $path")
}

private fun readFileProperties(
    contentResolver: ContentResolver,
    uri: Uri,
    accessType: String?
): FileProperties {
    var name: String? = null
    var size: Long = -1
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        val file = File(uri.path ?: throw FileNotFoundException(uri.toString()))
        name = file.name
        size = file.length()
    } else {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
                }
            }
        // A size of -1 means none was found. The descriptor length may be -1 as well, which OkHttp
        // takes as an unknown body length.
        if (size < 0) {
            size = contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1
        }
    }
    val fileName = name ?: uri.lastPathSegment ?: "file"
    // The MIME type is the resolver's answer, else a lookup of the lowercased file extension, else
    // application/octet-stream.
    val mimeType = contentResolver.getType(uri)
        ?: MimeTypeMap.getFileExtensionFromUrl(fileName)
            .takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
        ?: DEFAULT_MIME_TYPE
    return FileProperties(
        fileUri = uri,
        fileName = fileName,
        fileSize = size,
        mimeType = mimeType,
        fileAccess = accessType ?: "",
        contentLength = size
    )
}

/**
 * Streams the file from its Uri and reports each percentage step sent, stopping at 99 until the
 * server has answered.
 */
private class ProgressRequestBody(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val fileProperties: FileProperties,
    private val emitter: FlowableEmitter<FileProperties>
) : RequestBody() {

    override fun contentType(): MediaType? = fileProperties.mimeType.toMediaTypeOrNull()

    override fun contentLength(): Long = fileProperties.contentLength

    override fun writeTo(sink: BufferedSink) {
        val total = fileProperties.contentLength
        val input = contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.source().use { source ->
            var written = 0L
            var lastProgress = -1
            while (true) {
                // Reads up to SEGMENT_SIZE bytes into the sink's buffer; emit then moves them to
                // the underlying sink, so the buffer does not grow with the file.
                val read = source.read(sink.buffer, SEGMENT_SIZE)
                if (read == -1L) break
                sink.emit()
                written += read
                // Whole percent, floored and held at 99. For a total of 20000 bytes, steps at
                // 8192, 16384 and 20000 give 40, 81 and 99 (100 coerced); an unknown or zero total
                // stays at 0.
                val progress = if (total > 0) ((written * 100) / total).toInt().coerceIn(0, 99) else 0
                if (progress != lastProgress) {
                    lastProgress = progress
                    // No progress is pushed after the subscription is cancelled.
                    if (!emitter.isCancelled) {
                        emitter.onNext(fileProperties.copy(bytesWritten = written, progress = progress))
                    }
                }
            }
        }
    }
}
