/*
 * Serves live-stream data by combining a local store, a remote store and a persister. Reads come
 * from the local store and pass through StreamModelMapper. Writes call the remote store and
 * persist the response locally before emitting a result, so a later local read can find the
 * stream. Paged collections combine a remote mediator with a local paging source, and both use the
 * same status query. createStreamBroadcaster relies on this ordering when it observes a stream it
 * has just created.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStreamModeration
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationLocalDataStore
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationModelMapper
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.socket.request.CreateStreamRequest
import com.syvavia.ekosdk.internal.api.socket.request.EditStreamRequest
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class StreamRepository : EkoObjectRepository() {

  fun getStreamCollectionPagingData(statuses: Array<AmityStream.Status>): Flowable<PagingData<AmityStream>> {

    // Empty input falls back to IDLE, and duplicates collapse. The same list feeds both the
    // mediator and the local source, so fetched and cached pages filter alike.
    val statusQuery = getFormattedStatuses(statuses).toList()

    val pagingConfig = PagingConfig(
        pageSize = getDefaultPageSize(),
        enablePlaceholders = false
    )
    // The factory lambda builds a new local store on every call, so each paging-source refresh
    // queries the database again.
    val pagerCreator = DynamicQueryStreamPagerCreator(
        pagingConfig = pagingConfig,
        apiMediator = StreamMediator(statusQuery),
        pagingSourceFactory = {
          StreamLocalDataStore().getStreamsPagingSource(statusQuery)
        },
        modelMapper = StreamModelMapper()
    )
    return pagerCreator.create().toRx3()
  }

  fun observeStream(streamId: String): Flowable<AmityStream> {
    return StreamLocalDataStore()
        .observeStream(streamId)
        .map { StreamModelMapper().map(it) }
  }

  fun getStreamByIds(streamIds: List<String>): List<AmityStream> {
    return StreamLocalDataStore()
        .getStreamByIds(streamIds).map { StreamModelMapper().map(it) }
  }

  /**
   * Completes only after the fetched stream is written locally; observeStream then picks up the
   * change.
   */
  fun fetchStream(streamId: String): Completable {
    return StreamRemoteDataStore()
        .getVideoStreaming(streamId)
        .flatMapCompletable { response ->
          val persister = StreamQueryPersister()
          persister.persist(response)
        }
  }

  fun createStream(
      title: String,
      description: String,
      metadata: JsonObject? = null,
      resolution: AmityBroadcastResolution,
      thumbnailFileId: String? = null,
      isSecure: Boolean? = null,
      channelEnabled: Boolean? = null,
      parentStreamId: String? = null
  ): Single<String> {
    val request = CreateStreamRequest(
        title = title,
        description = description,
        resolution = resolution.readableName,
        metadata = metadata,
        thumbnailFileId = thumbnailFileId,
        isSecure = isSecure,
        channelEnabled = channelEnabled,
        parentStreamId = parentStreamId
    )
    return StreamRemoteDataStore()
        .createVideoStreaming(request)
        .flatMap { response ->
          val persister = StreamQueryPersister()
          // The id is emitted only after persisting finishes. A null streams list yields an empty
          // string.
          persister.persist(response)
              .andThen(Single.just(response.streams?.first()?.streamId ?: ""))
        }
  }

  fun editStream(streamId: String, channelEnabled: Boolean): Single<String> {
    val request = EditStreamRequest(
        streamId = streamId,
        channelEnabled = channelEnabled
    )
    return StreamRemoteDataStore()
        .editVideoStreaming(request)
        .flatMap { response ->
          val persister = StreamQueryPersister()
          // Same persist-then-emit order as createStream, returning the edited stream's id.
          persister.persist(response)
              .andThen(Single.just(response.streams?.first()?.streamId ?: ""))
        }
  }

  fun createStreamBroadcaster(
      title: String,
      description: String,
      resolution: AmityBroadcastResolution,
      thumbnailFileId: String? = null,
      isSecure: Boolean? = null
  ): Single<Pair<String, String?>> {
    // firstOrError reads the stream already persisted by createStream. The pair holds the id and
    // the broadcaster URL, which is null when there is no broadcaster data.
    return createStream(title, description, resolution = resolution, thumbnailFileId = thumbnailFileId, isSecure = isSecure)
        .flatMap { streamId ->
          observeStream(streamId).firstOrError()
        }
        .map { stream ->
          Pair(stream.getStreamId(), stream.getBroadcasterData()?.url)
        }
  }

  /**
   * The response body is dropped; only success or error reaches the caller.
   */
  fun disposeVideoStreaming(streamId: String): Completable {
    return StreamRemoteDataStore()
        .disposeVideoStreaming(streamId)
        .ignoreElement()
  }

  private fun getFormattedStatuses(statuses: Array<AmityStream.Status>): Array<String> {
    // For example, an empty array gives only IDLE's apiKey, and [IDLE, IDLE] gives one key.
    val filters = if (statuses.isEmpty()) setOf(AmityStream.Status.IDLE) else statuses.toSet()
    return filters.map { it.apiKey }.toTypedArray()
  }

  fun getLatestSteam(statuses: List<String>): Flowable<AmityStream> {
    val mapper = StreamModelMapper()
    // Statuses are passed through raw, with no IDLE default here.
    return StreamLocalDataStore().getLatestStream(statuses).map(mapper::map)
  }

  fun getStreamModeration(moderationId: String): AmityStreamModeration? {
    // Local lookup only; returns null when no record exists.
    return StreamModerationLocalDataStore()
      .getStreamModeration(moderationId)
      ?.let { StreamModerationModelMapper().map(it) }
  }

  fun setStreamIsBanned(streamId: String, isBanned: Boolean): Completable {
    // The update is deferred until subscription and runs on the subscriber's thread.
    return Completable.fromAction {
      StreamLocalDataStore().updateStreamIsBanned(streamId, isBanned)
    }
  }

  private fun getDefaultPageSize(): Int = 15
}
