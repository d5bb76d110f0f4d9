// Stand-in back end: video streams (collection "videoStreamings") and their moderation records
// (collection "videoStreamModerations"). A stream carries the URLs a broadcaster publishes to
// ("streamerUrl") and viewers watch at ("watcherUrl"); the media side that moves a stream from idle
// to live to recorded is outside this server, so it is [StubServer.setStreamStatus].
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val STREAMS = "videoStreamings"
private const val MODERATIONS = "videoStreamModerations"

fun StubServer.existingStream(streamId: String): JsonObject =
    store.get(STREAMS, streamId)?.takeUnless { it.get("isDeleted").asBoolean }
        ?: throw HttpError(404, 400400, "Stream $streamId not found")

private fun StubServer.ownStream(request: Request, streamId: String): JsonObject =
    existingStream(streamId).also {
        if (it.str("userId") != request.userId) throw HttpError(403, 400300, "Only the creator may change the stream")
    }

/** The stream list payload: the streams, their children, moderations and creators. */
fun StubServer.streamList(streams: List<JsonObject>): JsonObject {
    val children = streams.flatMap { stream ->
        stream.getAsJsonArray("childStreamIds").mapNotNull { store.get(STREAMS, it.asString) }
    }
    val all = streams + children
    return obj(
        "videoStreamings" to streams,
        "videoStreamingChildren" to children,
        "videoStreamModerations" to all.mapNotNull { store.get(MODERATIONS, it.str("moderationId")!!) },
        "users" to all.mapNotNull { it.str("userId") }.distinct().mapNotNull { user(it) },
        "files" to emptyList<Any>()
    )
}

/**
 * What the media side reports of a stream: it went live (publishing started), ended, or was
 * recorded (its recordings become watchable).
 */
fun StubServer.setStreamStatus(streamId: String, status: String) {
    val stream = existingStream(streamId)
    stream.addProperty("status", status)
    if (status == "recorded") {
        val base = "${httpUrl}recordings/$streamId"
        stream.add("recordings", JsonArray().apply {
            add(obj("mp4" to obj("url" to "$base.mp4"), "flv" to obj("url" to "$base.flv"), "m3u8" to obj("url" to "$base.m3u8")))
        })
    }
    stream.addProperty("updatedAt", now())
}

/** What content moderation reports of a stream: it detected [category] in it. */
fun StubServer.flagStream(streamId: String, category: String) {
    val moderation = store.get(MODERATIONS, existingStream(streamId).str("moderationId")!!)!!
    moderation.getAsJsonArray("flagLabels").add(obj("category" to category, "detectedAt" to now()))
    moderation.addProperty("updatedAt", now())
}

fun streamRoutes(server: StubServer) = with(server) {
    route("POST", "api/v3/video-streaming") { request ->
        val body = request.json
        val title = body.str("title")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, 400000, "title is required")
        val parent = body.str("parentStreamId")?.let { ownStream(request, it) }
        val streamId = newId()
        val moderationId = newId()
        store.put(MODERATIONS, moderationId, obj(
            "moderationId" to moderationId, "streamId" to streamId, "flagLabels" to emptyList<Any>(),
            "terminateLabels" to emptyList<Any>(), "createdAt" to now(), "updatedAt" to now()
        ))
        val live = "127.0.0.1/live/$streamId"
        val stream = store.put(STREAMS, streamId, obj(
            "streamId" to streamId, "moderationId" to moderationId, "title" to title,
            "description" to body.str("description"), "metadata" to (body.get("metadata") ?: JsonObject()),
            "resolution" to (body.str("resolution") ?: "SD"), "thumbnailFileId" to body.str("thumbnailFileId"),
            "isSecure" to (body.get("isSecure")?.asBoolean ?: false),
            "channelEnabled" to (body.get("channelEnabled")?.asBoolean ?: false),
            "userId" to request.userId, "status" to "idle", "isReconnecting" to false, "isDeleted" to false,
            "streamerUrl" to obj("url" to "rtmp://$live?key=${newId()}"),
            "watcherUrl" to obj(
                "flv" to obj("url" to "${httpUrl}live/$streamId.flv"),
                "hls" to obj("url" to "${httpUrl}live/$streamId.m3u8"),
                "rtmp" to obj("url" to "rtmp://$live")
            ),
            "recordings" to emptyList<Any>(),
            "isParent" to (parent == null), "parentStreamId" to parent?.str("streamId"),
            "childStreamIds" to emptyList<String>(), "createdAt" to now(), "updatedAt" to now()
        ))
        parent?.apply {
            getAsJsonArray("childStreamIds").add(streamId)
            addProperty("updatedAt", now())
        }
        streamList(listOf(stream))
    }
    route("PUT", "api/v3/video-streaming") { request ->
        val streamId = request.json.str("streamId") ?: throw HttpError(400, 400000, "streamId is required")
        val stream = ownStream(request, streamId)
        streamList(listOf(stream.merge(request.json, "title", "description", "metadata", "thumbnailFileId", "channelEnabled")))
    }
    // The top-level streams of the statuses asked for (any status when none), newest first, a page at a time.
    route("GET", "api/v3/video-streaming") { request ->
        val statuses = request.queryList("statuses")
        val streams = store.all(STREAMS).filter {
            it.get("isParent").asBoolean && !it.get("isDeleted").asBoolean && (statuses.isEmpty() || it.str("status") in statuses)
        }.sortedByDescending { it.str("createdAt") }
        val (page, paging) = pageOf(streams, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        obj("results" to streamList(page), "paging" to paging)
    }
    route("GET", "api/v3/video-streaming/{streamId}") { request ->
        streamList(listOf(existingStream(request.param("streamId"))))
    }
    // Ends publishing: the broadcasting URL is taken away.
    route("DELETE", "api/v3/video-streaming/{streamId}/streaming-url") { request ->
        val stream = ownStream(request, request.param("streamId"))
        stream.remove("streamerUrl")
        stream.addProperty("updatedAt", now())
        streamList(listOf(stream))
    }
}
