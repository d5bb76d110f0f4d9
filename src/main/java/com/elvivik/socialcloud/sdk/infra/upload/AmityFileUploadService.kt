/*
 * Uploads one file from a URI to the files endpoint and turns the uploader's reports into upload
 * results. The builder fixes the URI and an optional upload id. accessType, set on the base, is
 * sent both as a form field and to the uploader. Reports below 100 percent become PROGRESS
 * results. At 100, the server answer is parsed into a file record, which is saved with the device
 * path and wrapped as COMPLETE.
 */
package com.elvivik.socialcloud.sdk.infra.upload

import android.net.Uri
import co.elvivik.rxupload.extension.upload
import com.elvivik.socialcloud.sdk.core.data.file.RawFileModelMapper
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

private const val UPLOAD_FILE_PATH = "api/v4/files"

class AmityFileUploadService private constructor(val uri: Uri, val uploadId: String?) : AmityUploadService<AmityUploadResult<AmityFile>>() {

    override fun getUploadParams(): Map<String, Any?> {
        return mapOf("accessType" to accessType.apiKey)
    }

    override fun getUploadHeaders(): Map<String, Any?> {
        return mapOf()
    }

    /**
     * Progress results while the file is sent; at 100 the uploaded file is stored, keeping the
     * local path, and emitted as COMPLETE. Failures are emitted as ERROR.
     */
    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityFile>> {
        return uri.upload(
            AppContext.get(),
            UPLOAD_FILE_PATH,
            getUploadHeaders(),
            getUploadParams(),
            uploadId,
            accessType = accessType.apiKey
        ).flatMap { fileProps ->
            if (fileProps.progress == 100) {
                // Parsing and the insert run on io; if either throws, onErrorReturn below turns it
                // into a final ERROR result and the stream completes.
                Single.fromCallable {
                    val fileEntity = parseEkoFileEntity(fileProps.responseBody)
                    // The stored record keeps the device path; Uri.getPath can give null for
                    // opaque URIs.
                    fileEntity.filePath = fileProps.uri.path
                    UserDatabase.get().fileDao().insert(fileEntity)
                    RawFileModelMapper().map(fileEntity)
                }.subscribeOn(Schedulers.io())
                    .flatMapPublisher<AmityUploadResult<AmityFile>> {
                        Flowable.just(AmityUploadResult.COMPLETE(AmityFile(it)))
                    }
            } else {
                Flowable.just<AmityUploadResult<AmityFile>>(AmityUploadResult.PROGRESS(AmityUploadInfo(fileProps)))
            }
        }.onErrorReturn { throwable ->
            AmityUploadResult.ERROR(parseErrorResponse(throwable))
        }
    }

    class Builder {

        private lateinit var uri: Uri
        private var uploadId: String? = null

        internal fun fileUri(uri: Uri) = apply { this.uri = uri }
        /**
         * When never called, null is passed as the upload id.
         */
        fun uploadId(uploadId: String) = apply { this.uploadId = uploadId }

        /**
         * Throws if fileUri was never called, since uri is lateinit.
         */
        fun build() = AmityFileUploadService(uri, uploadId)
    }
}
