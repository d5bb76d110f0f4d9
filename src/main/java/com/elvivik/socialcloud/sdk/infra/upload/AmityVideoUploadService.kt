/*
 * Uploads a local video, given by a content Uri, as a multipart request and turns the upload
 * stream into AmityUploadResult items. The Builder collects the Uri, an optional upload id and an
 * optional feed type. makeUploadServiceRequest then checks the file size and starts the upload
 * with the params from getUploadParams. When the upload completes, it stores the returned file
 * record in the local database before emitting it.
 */
package com.elvivik.socialcloud.sdk.infra.upload

import android.media.MediaPlayer
import android.net.Uri
import co.elvivik.rxupload.extension.upload
import com.elvivik.socialcloud.sdk.core.data.file.RawFileModelMapper
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.Duration

private const val UPLOAD_VIDEO_PATH = "api/v4/videos"
private const val MULTIPART_DATA_KEY = "files"
/**
 * Two hours in milliseconds, 7,200,000, the same unit MediaPlayer reports duration in.
 */
private val MAX_DURATION = Duration.standardHours(2L).millis
/**
 * Byte limit checked against the asset descriptor length; a 1,500,000,000-byte file fails the
 * check and no request is sent.
 */
private const val MAX_SIZE = 1000000000.0

class AmityVideoUploadService private constructor(
    val uri: Uri,
    val uploadId: String?,
    val feedType: AmityContentFeedType? = null
) : AmityUploadService<AmityUploadResult<AmityVideo>>() {

    /**
     * The access type entry is always present; the feed type entry is added only when one was
     * given to the Builder.
     */
    override fun getUploadParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["accessType"] = accessType.apiKey
        feedType?.let { params[AmityContentFeedType.apiKey] = it.apiKey }
        return params
    }

    override fun getUploadHeaders(): Map<String, Any> {
        return emptyMap()
    }

    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityVideo>> {
        val contentResolver = AppContext.get().contentResolver

        // validation
        val isValidDurationTime = try {
            val mp = MediaPlayer.create(AppContext.get(), uri)
            val duration = mp.duration.toLong()
            mp.reset()
            mp.release()

            duration <= MAX_DURATION
        } catch (e: Exception) {
            // the duration is treated as valid when it can't be read
            true
        }

        // The descriptor is opened only to read the length and is closed at once; a null
        // descriptor leaves fileSize null, which takes the size-exceeded branch below.
        val fd = contentResolver.openAssetFileDescriptor(uri, "r")
        val fileSize = fd?.length
        fd?.close()


        return if (fileSize != null && fileSize <= MAX_SIZE) {
            uri.upload(
                AppContext.get(),
                UPLOAD_VIDEO_PATH,
                uploadHeaders,
                uploadParams,
                uploadId,
                MULTIPART_DATA_KEY,
                accessType.apiKey,
            ).flatMap {
                // Upload events below 100 become PROGRESS items. At 100 the response body is
                // parsed, the local Uri path is recorded on the entity, and the entity is inserted
                // before the COMPLETE item is emitted.
                if (it.progress == 100) {
                    // Parsing and the insert run inside fromCallable on the IO scheduler, so
                    // database work stays off the thread that delivers upload events.
                    Single.fromCallable<AmityRawFile> {
                        val fileEntity = parseEkoFileEntity(it.responseBody)
                        fileEntity.filePath = it.uri.path
                        UserDatabase.get().fileDao().insert(fileEntity)
                        RawFileModelMapper().map(fileEntity)
                    }.subscribeOn(Schedulers.io())
                        .flatMapPublisher {
                            Flowable.just(AmityUploadResult.COMPLETE(AmityVideo(it)))
                        }
                } else {
                    Flowable.just(AmityUploadResult.PROGRESS(AmityUploadInfo(it)))
                }
            }.onErrorReturn {
                // Any error from the upload or the database step becomes one ERROR item, after
                // which the stream completes instead of failing.
                val throwable = parseErrorResponse(it)
                AmityUploadResult.ERROR(throwable)
            }
        } else {
            val exception = AmityException.create(
                "File size exceeded!",
                null,
                AmityError.FILE_SIZE_EXCEEDED
            )
            Flowable.just(AmityUploadResult.ERROR(exception))
        }
    }

    class Builder {

        /**
         * build() reads this lateinit field, so calling build() before fileUri throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var uri: Uri

        private var uploadId: String? = null

        private var feedType: AmityContentFeedType? = null

        internal fun fileUri(uri: Uri): Builder {
            this.uri = uri
            return this
        }

        fun uploadId(uploadId: String): Builder {
            this.uploadId = uploadId
            return this
        }

        internal fun feedType(feedType: AmityContentFeedType): Builder {
            this.feedType = feedType
            return this
        }

        fun build(): AmityVideoUploadService {
            return AmityVideoUploadService(uri, uploadId, feedType)
        }

    }
}
