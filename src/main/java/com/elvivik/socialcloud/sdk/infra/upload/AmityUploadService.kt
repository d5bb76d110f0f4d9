package com.elvivik.socialcloud.sdk.infra.upload

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileAccessType
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFileMapper
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Flowable

/**
 * Base of the file upload services. A service describes its upload (form fields, headers) and
 * makes the request in [makeUploadServiceRequest], which emits upload results of type [T].
 */
abstract class AmityUploadService<T : Any> {

    /**
     * Who may read the uploaded file; sent with every upload.
     */
    var accessType: AmityFileAccessType = AmityFileAccessType.PUBLIC

    abstract fun getUploadParams(): Map<String, Any?>

    abstract fun getUploadHeaders(): Map<String, Any?>

    val uploadParams: Map<String, Any?>
        @JvmName("uploadParams")
        get() = getUploadParams()

    val uploadHeaders: Map<String, Any?>
        @JvmName("uploadHeaders")
        get() = getUploadHeaders()

    /**
     * Starts the upload when subscribed: progress results while the file is sent, then the
     * uploaded file, or an error result.
     */
    abstract fun makeUploadServiceRequest(): Flowable<out T>

    /**
     * The file record the upload answered with. The answer is the uploaded files as a list (or
     * wrapped under "files"), of which the first is this upload's; a single file object is taken
     * as is.
     */
    protected fun parseEkoFileEntity(responseBody: String?): EkoFileEntity {
        if (responseBody.isNullOrBlank()) {
            throw AmityException.create("empty upload response", null, AmityError.UNKNOWN)
        }
        val json = JsonParser.parseString(responseBody)
        val fileJson: JsonElement = when {
            json.isJsonArray -> json.asJsonArray.firstOrNull()
            json.isJsonObject && json.asJsonObject.get("files")?.isJsonArray == true ->
                json.asJsonObject.getAsJsonArray("files").firstOrNull()
            json.isJsonObject -> json
            else -> null
        } ?: throw AmityException.create("no file in upload response", null, AmityError.UNKNOWN)
        val fileDto = EkoGson.get().fromJson(fileJson, EkoFileDto::class.java)
        return EkoFileMapper.MAPPER.map(fileDto)
    }

    /**
     * The error an upload failure is reported with: the server's error when it sent one, a
     * connection error for network failures.
     */
    protected fun parseErrorResponse(throwable: Throwable): AmityException {
        return AmityException.fromThrowable(throwable)
    }
}
