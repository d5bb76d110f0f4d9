/*
 * Builds a PartialStreamData snapshot of a stream: it starts a background refresh, takes the first
 * composed AmityStream, and picks watching URLs by status. A live stream yields its FLV watcher
 * URL, a recorded stream its non-empty MP4 recording URLs, and any other status yields null.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.model.video.stream.AmityRecordingData
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.model.video.stream.AmityWatcherData
import com.elvivik.socialcloud.sdk.streamapi.PartialStreamData
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class GetStreamDataUseCase() {
    fun execute(streamId: String): Single<PartialStreamData> {
        // Fetch the latest data of the stream
        FetchStreamUseCase().execute(streamId).subscribe({}, {})

        return GetStreamUseCase().execute(streamId)
            .firstOrError()
            .map { stream ->
                val watchingUrls = when (stream.getStatus()) {
                    AmityStream.Status.LIVE -> {
                        val watcherData = getSerializedWatcherData(stream)
                        // Unlike the recorded branch, a missing watcher or URL stays as an empty
                        // string, so a live stream gives a one-element list.
                        val watcherUrl = watcherData?.getUrl(AmityWatcherData.Format.FLV) ?: ""
                        listOf<String>(watcherUrl)
                    }
                    AmityStream.Status.RECORDED -> {
                        getSerializedRecordings(stream).map { rec ->
                            rec.getUrl(AmityRecordingData.Format.MP4) ?: ""
                        }.filter { url -> url.isNotEmpty() }
                    }
                    else -> null
                }

                PartialStreamData(
                    streamId = streamId,
                    isLive = stream.getStatus() == AmityStream.Status.LIVE,
                    resolution = stream.getResolution() ?: "SD",
                    broadcasterUrl = stream.getBroadcasterData()?.url,
                    watchingUrls = watchingUrls
                )
            }
    }

    /**
     * Entries that are not JsonObject are dropped and null recordings give an empty list, so a
     * recorded stream yields an empty list, never null.
     */
    private fun getSerializedRecordings(stream: AmityStream): List<AmityRecordingData> {
        val recordings = stream.recordings
        return recordings?.mapNotNull { recording ->
            if (recording is JsonObject) AmityRecordingData(recording) else null
        } ?: emptyList()
    }

    private fun getSerializedWatcherData(stream: AmityStream): AmityWatcherData? {
        val watcherData = stream.watcherData
        return watcherData?.let {
            AmityWatcherData(it)
        }
    }
}
