/*
 * Uploads an audio file from a Uri and turns the upload's progress events into AmityUploadResult
 * items. The only upload param is the access type, and there are no headers. Each event below 100
 * percent emits PROGRESS. At 100 percent the response body is parsed into a file entity, stored in
 * the local file table, mapped, and emitted as COMPLETE. Any failure becomes one ERROR item rather
 * than an error signal. Instances come only from Builder, and fileUri must be set before build.
 */
package com.elvivik.socialcloud.sdk.infra.upload

import android.net.Uri
import co.elvivik.rxupload.extension.upload
import com.elvivik.socialcloud.sdk.core.data.file.RawFileModelMapper
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AmityAudioUploadService private constructor(val uri: Uri, val uploadId: String?) : AmityUploadService<AmityUploadResult<out AmityAudio>>() {

    override fun getUploadParams(): Map<String, Any?> {
        return mapOf("accessType" to accessType.apiKey)
    }

    override fun getUploadHeaders(): Map<String, Any?> {
        return mapOf()
    }

    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityAudio>> {
        val uri = uri
        val context = AppContext.get()
        val uploadParams = getUploadParams()
        // The upload runs on the io scheduler, and its events, including the flatMap below, are
        // delivered on the Android main thread.
        return uri.upload(context, UPLOAD_AUDIO_PATH, getUploadHeaders(), uploadParams, uploadId, accessType = accessType.apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { fileProps ->
                    if (fileProps.progress == 100) {
                        // The parse and database insert run inside a Single on io because the
                        // surrounding flatMap runs on the main thread.
                        Single.fromCallable {
                            val fileEntity: EkoFileEntity = parseEkoFileEntity(fileProps.responseBody)
                            // The stored entity records the local path of the uploaded Uri
                            // alongside the server response.
                            fileEntity.filePath = fileProps.uri.path
                            UserDatabase.get().fileDao().insert(fileEntity)
                            return@fromCallable RawFileModelMapper().map(fileEntity)
                        }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMapPublisher { Flowable.just(AmityUploadResult.COMPLETE(AmityAudio(it))) }
                    } else {
                        Flowable.just(AmityUploadResult.PROGRESS(AmityUploadInfo(fileProps)))
                    }
                }.onErrorReturn { throwable ->
                    AmityUploadResult.ERROR(parseErrorResponse(throwable))
                }
    }

    class Builder {

        private lateinit var uri: Uri
        private var uploadId: String? = null

        internal fun fileUri(uri: Uri) = apply { this.uri = uri }
        fun uploadId(uploadId: String) = apply { this.uploadId = uploadId }

        /**
         * Calling build without fileUri throws UninitializedPropertyAccessException, because uri
         * is lateinit.
         */
        fun build() = AmityAudioUploadService(uri, uploadId)
    }

}
