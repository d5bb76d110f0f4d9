/*
 * Serves files from the local store and keeps that store in step with the server. Lookups map
 * stored EkoFileEntity rows to AmityRawFile and then to typed models. getRawFile falls back to
 * fetchFile when a file is not stored. Delete and update go to the server first and then to the
 * store, and uploads hand the uri to the matching upload service.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import android.net.Uri
import com.elvivik.socialcloud.sdk.infra.upload.AmityAudioUploadService
import com.elvivik.socialcloud.sdk.infra.upload.AmityFileUploadService
import com.elvivik.socialcloud.sdk.infra.upload.AmityImageUploadService
import com.elvivik.socialcloud.sdk.infra.upload.AmityVideoUploadService
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.api.socket.request.FileUpdateRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Typed file lookups read the local store and return null for an unknown id or a file of another
 * type; "Now" lookups read on the calling thread, the others on the io scheduler while the caller
 * waits.
 */
internal class FileRepository {

    /**
     * Blocks the caller until the read on the io scheduler has finished.
     */
    fun getFile(fileId: String): AmityFile? {
        return readOnIo { getRawFileNow(fileId)?.let { AmityFile.from(it) } }
    }

    fun getImage(fileId: String): AmityImage? {
        return readOnIo { getImageNow(fileId) }
    }

    /**
     * Reads on the calling thread; getImage wraps this same read in readOnIo.
     */
    fun getImageNow(fileId: String): AmityImage? {
        return getRawFileNow(fileId)?.let { AmityImage.from(it) }
    }

    fun getAudio(fileId: String): AmityAudio? {
        return readOnIo { getRawFileNow(fileId)?.let { AmityAudio.from(it) } }
    }

    fun getVideo(fileId: String): AmityVideo? {
        return readOnIo { getRawFileNow(fileId)?.let { AmityVideo.from(it) } }
    }

    fun getClip(fileId: String): AmityClip? {
        return readOnIo { getRawFileNow(fileId)?.let { AmityClip.from(it) } }
    }

    /**
     * The stored file when there is one; otherwise it is fetched from the server and stored
     * first.
     */
    fun getRawFile(fileId: String): Single<AmityRawFile> {
        // The local store returns a list. Only its first entry is used, and an empty list leads to
        // the server fetch.
        return FileLocalDataStore().getRawFile(fileId)
            .flatMap { files ->
                files.firstOrNull()?.let { Single.just(it) } ?: fetchFile(fileId)
            }
            .map { RawFileModelMapper().map(it) }
    }

    /**
     * Deletes the file on the server; the stored copy is removed afterwards.
     */
    fun deleteFile(fileId: String): Completable {
        // The local row is removed only after the server call succeeds, so a failed server delete
        // leaves the stored copy in place.
        return FileRemoteDataStore().deleteFile(fileId)
            .flatMapCompletable {
                Completable.fromAction {
                    // A file that is not stored locally is skipped without error.
                    FileLocalDataStore().getFile(fileId)?.let { UserDatabase.get().fileDao().delete(it) }
                }
            }
    }

    /**
     * The file as the server stores it after the change replaces the stored copy.
     */
    fun updateFile(fileId: String, request: FileUpdateRequest): Completable {
        // A failed server call leaves the store unchanged, since nothing is saved unless a dto
        // arrives.
        return FileRemoteDataStore().updateFile(fileId, request)
            .flatMapCompletable { dto ->
                FileLocalDataStore().saveFiles(FileEntityMapper().map(listOf(dto)))
            }
    }

    fun createLocalFile(fileId: String, fileType: String, filePath: String): Completable {
        return FileLocalDataStore().createLocalFile(fileId, fileType, filePath)
    }

    /**
     * Each upload method builds a fresh upload service for one uri, and uploadId is passed through
     * to that service unchanged.
     */
    fun uploadImage(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityImage>> {
        return AmityImageUploadService.Builder()
            .fileUri(uri)
            .uploadId(uploadId)
            .build()
            .makeUploadServiceRequest()
    }

    fun uploadFile(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityFile>> {
        return AmityFileUploadService.Builder()
            .fileUri(uri)
            .uploadId(uploadId)
            .build()
            .makeUploadServiceRequest()
    }

    fun uploadAudio(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityAudio>> {
        return AmityAudioUploadService.Builder()
            .fileUri(uri)
            .uploadId(uploadId)
            .build()
            .makeUploadServiceRequest()
    }

    fun uploadVideo(
        uploadId: String,
        uri: Uri,
        feedType: AmityContentFeedType
    ): Flowable<AmityUploadResult<AmityVideo>> {
        // Only video uploads take a feed type, which is passed to the service builder.
        return AmityVideoUploadService.Builder()
            .fileUri(uri)
            .uploadId(uploadId)
            .feedType(feedType)
            .build()
            .makeUploadServiceRequest()
    }

    /**
     * The read runs inside a Completable on the io scheduler, and blockingAwait holds the caller
     * until it ends. result is written there and read afterwards, so a null from the read and a
     * missing file both come back as null. An exception thrown by the read is rethrown to the
     * caller by blockingAwait.
     */
    private fun <T> readOnIo(read: () -> T?): T? {
        var result: T? = null
        Completable.fromAction {
            result = read()
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return result
    }

    private fun getRawFileNow(fileId: String): AmityRawFile? {
        // A missing row gives null rather than an error.
        return FileLocalDataStore().getFile(fileId)?.let { RawFileModelMapper().map(it) }
    }

    private fun fetchFile(fileId: String): Single<EkoFileEntity> {
        return FileRemoteDataStore().getFile(fileId)
            .flatMap { dto ->
                val entities = FileEntityMapper().map(listOf(dto))
                // The fetched file is saved before it is returned, so a later getRawFile finds it
                // locally.
                FileLocalDataStore().saveFiles(entities)
                    .andThen(Single.fromCallable {
                        // An empty mapping result ends the Single with ITEM_NOT_FOUND.
                        entities.firstOrNull()
                            ?: throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
                    })
            }
    }
}
