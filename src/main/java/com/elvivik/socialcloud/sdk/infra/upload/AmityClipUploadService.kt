/*
 * Uploads a clip file from a Uri after checking its size, and emits progress, completion or error
 * as AmityUploadResult items. The size is read through the content resolver. A file up to
 * CLIP_MAX_SIZE is uploaded with the clip path, the "files" multipart key and params holding the
 * access type and an optional feed type. On completion the response is stored and mapped like the
 * other upload services. A file that is larger, or whose size cannot be read, yields a single
 * ERROR without any upload.
 */
package com.elvivik.socialcloud.sdk.infra.upload

import android.media.MediaPlayer
import android.net.Uri
import co.elvivik.rxupload.extension.upload
import com.elvivik.socialcloud.sdk.core.data.file.RawFileModelMapper
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AmityClipUploadService private constructor(val uri: Uri, val uploadId: String?, val feedType: AmityContentFeedType? = null) : AmityUploadService<AmityUploadResult<out AmityClip>>() {

    override fun getUploadParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["accessType"] = accessType.apiKey
        // The feed type param is sent only when the builder set one, and its name comes from
        // AmityContentFeedType.apiKey.
        feedType?.let { params[AmityContentFeedType.apiKey] = it.apiKey }
        return params
    }

    override fun getUploadHeaders(): Map<String, Any?> {
        return mapOf()
    }

    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityClip>> {
        val contentResolver = AppContext.get().contentResolver
        // Duration is probed but not used to reject the upload
        val isValidDurationTime = try {
            // Any exception while probing makes the result true, including a null player from
            // create, which fails when duration is read.
            var durationTime = 0L
            MediaPlayer.create(AppContext.get(), uri).apply {
                durationTime = duration.toLong()
                reset()
                release()
            }
            // Both sides are milliseconds, so a 3-hour clip, 10,800,000, exceeds the limit of
            // 7,200,000 and gives false.
            durationTime <= CLIP_MAX_DURATION
        } catch (e: Exception) {
            true
        }
        // A null descriptor leaves fileSize null, which routes to the size error below.
        val fileSize = contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
        // A Long is compared with the Double limit, so 2,500,000,000 bytes fails and 1,900,000,000
        // passes.
        return if (fileSize != null && fileSize <= CLIP_MAX_SIZE) {
            val context = AppContext.get()
            val uploadParams = getUploadParams()
            // No schedulers are set on this outer chain, so events arrive on whatever thread the
            // upload extension uses.
            uri.upload(context, UPLOAD_CLIP_PATH, getUploadHeaders(), uploadParams, uploadId, CLIP_MULTIPART_DATA_KEY, accessType.apiKey)
                    .flatMap { fileProps ->
                        if (fileProps.progress == 100) {
                            // Only the database work moves to io, and the COMPLETE item is emitted
                            // from that thread.
                            Single.fromCallable {
                                val fileEntity: EkoFileEntity = parseEkoFileEntity(fileProps.responseBody)
                                fileEntity.filePath = fileProps.uri.path
                                UserDatabase.get().fileDao().insert(fileEntity)
                                return@fromCallable RawFileModelMapper().map(fileEntity)
                            }.subscribeOn(Schedulers.io())
                                    .flatMapPublisher { Flowable.just(AmityUploadResult.COMPLETE(AmityClip(it))) }
                        } else {
                            Flowable.just(AmityUploadResult.PROGRESS(AmityUploadInfo(fileProps)))
                        }
                    }.onErrorReturn { throwable ->
                        AmityUploadResult.ERROR(parseErrorResponse(throwable))
                    }
        } else {
            // This is returned as a normal item, so subscribers handle oversize files on the same
            // path as upload errors.
            val error = AmityException.create("File size exceeded!", null, AmityError.FILE_SIZE_EXCEEDED)
            Flowable.just(AmityUploadResult.ERROR(error))
        }
    }

    class Builder {

        private lateinit var uri: Uri
        private var uploadId: String? = null
        private var feedType: AmityContentFeedType? = null

        internal fun fileUri(uri: Uri) = apply { this.uri = uri }
        fun uploadId(uploadId: String) = apply { this.uploadId = uploadId }
        internal fun feedType(feedType: AmityContentFeedType) = apply { this.feedType = feedType }

        /**
         * Calling build without fileUri throws UninitializedPropertyAccessException, and feedType
         * stays null unless set.
         */
        fun build() = AmityClipUploadService(uri, uploadId, feedType)
    }

}
