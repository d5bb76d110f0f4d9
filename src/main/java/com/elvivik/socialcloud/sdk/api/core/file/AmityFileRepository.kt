package com.elvivik.socialcloud.sdk.api.core.file

import android.net.Uri
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.domain.file.FileDeleteUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.FileUpdateUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.RawFileGetUseCase
import com.elvivik.socialcloud.sdk.infra.upload.AmityClipUploadService
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.amity.types.ObjectId

/**
 * Uploads files and reads, updates and deletes uploaded ones. Each upload starts when subscribed
 * and emits progress results, then the uploaded file (to pass to post, message or user builders)
 * or an error result. This class holds no state.
 */
class AmityFileRepository {

    fun uploadImage(uri: Uri, uploadId: String = ObjectId.get().toHexString()): Flowable<AmityUploadResult<AmityImage>> =
        FileRepository().uploadImage(uploadId, uri)

    fun uploadFile(uri: Uri, uploadId: String = ObjectId.get().toHexString()): Flowable<AmityUploadResult<AmityFile>> =
        FileRepository().uploadFile(uploadId, uri)

    fun uploadVideo(
        uri: Uri,
        feedType: AmityContentFeedType,
        uploadId: String = ObjectId.get().toHexString()
    ): Flowable<AmityUploadResult<AmityVideo>> = FileRepository().uploadVideo(uploadId, uri, feedType)

    fun uploadAudio(uri: Uri, uploadId: String = ObjectId.get().toHexString()): Flowable<AmityUploadResult<AmityAudio>> =
        FileRepository().uploadAudio(uploadId, uri)

    fun uploadClip(uri: Uri, uploadId: String = ObjectId.get().toHexString()): Flowable<AmityUploadResult<AmityClip>> =
        AmityClipUploadService.Builder().fileUri(uri).uploadId(uploadId).build().makeUploadServiceRequest()

    /**
     * The stored file, fetched from the server when it is not stored yet.
     */
    fun getFile(fileId: String): Single<AmityRawFile> = RawFileGetUseCase().execute(fileId)

    fun updateAltText(fileId: String, altText: String): Completable = FileUpdateUseCase().execute(fileId, altText)

    fun deleteFile(fileId: String): Completable = FileDeleteUseCase().execute(fileId)
}
