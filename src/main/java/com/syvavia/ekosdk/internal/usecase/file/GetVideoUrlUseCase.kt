/*
 * Reads the video file id for one quality from a file's JSON, then loads that video from the file
 * repository.
 */
package com.syvavia.ekosdk.internal.usecase.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class GetVideoUrlUseCase {

    fun execute(fileJson: JsonObject?, quality: AmityVideo.Quality? = null): Single<AmityVideo> {
        // A null quality falls back to ORIGINAL.
        val q = quality ?: AmityVideo.Quality.ORIGINAL
        return parseFileId(fileJson, q)
            .flatMap { fileId ->
                // An unknown video yields a Single that never emits
                FileRepository().getVideo(fileId)?.let { Single.just(it) } ?: Single.never()
            }
    }

    private fun parseFileId(fileJson: JsonObject?, quality: AmityVideo.Quality): Single<String> {
        return Single.fromCallable {
            // This runs on subscription. A null fileJson, a missing videoFileId object or no entry
            // under the quality's apiString makes the Single fail with "Video is unavailable".
            return@fromCallable fileJson?.get("videoFileId")?.asJsonObject?.get(quality.apiString)?.asString ?: throw Exception("Video is unavailable")
        }
    }
}
