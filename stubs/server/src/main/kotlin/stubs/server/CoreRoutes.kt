// Stand-in back end: reactions, files and uploads, the notification tray, ads, analytics and presence.
// Reactions need their reference (a post, comment, message or story) in the store and keep its counts;
// uploads keep the file's bytes (collection "fileData", base64). Ads, advertisers and tray items are
// what a test puts in the store ("ads", "advertisers", "notificationTrayItems" with the recipient's
// userId); the ad and presence settings are in "networkSettings" ("ads", "presence") for a test to change.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Base64

private val REACTION_REFERENCES = mapOf("post" to "posts", "comment" to "comments", "message" to "messages", "story" to "stories")

private val UPLOAD_TYPES = mapOf("images" to "image", "files" to "file", "videos" to "video", "audios" to "audio", "clips" to "clip")

/** The names of the reactions [userId] has on a reference, for the myReactions field of its object. */
fun StubServer.myReactions(referenceType: String, referenceId: String, userId: String): List<String> =
    store.all("reactions")
        .filter { it.str("referenceType") == referenceType && it.str("referenceId") == referenceId && it.str("userId") == userId }
        .map { it.str("reactionName")!! }

private fun StubServer.reactionReference(request: Request): Pair<String, String> {
    val type = request.json.str("referenceType") ?: request.query("referenceType")
    val id = request.json.str("referenceId") ?: request.query("referenceId")
    val collection = REACTION_REFERENCES[type] ?: throw HttpError(400, 400000, "Unknown referenceType $type")
    if (id == null || store.get(collection, id) == null) throw HttpError(404, 400400, "$type $id not found")
    return type!! to id
}

/** Keeps the reactions map and reactionsCount of the reference as its reactions change. */
private fun StubServer.countReaction(type: String, id: String, name: String, change: Int) {
    val target = store.get(REACTION_REFERENCES.getValue(type), id) ?: return
    val reactions = target.getAsJsonObject("reactions") ?: JsonObject().also { target.add("reactions", it) }
    val count = (reactions.get(name)?.asInt ?: 0) + change
    if (count > 0) reactions.addProperty(name, count) else reactions.remove(name)
    target.addProperty("reactionsCount", maxOf(0, (target.get("reactionsCount")?.asInt ?: 0) + change))
    target.addProperty("updatedAt", now())
}

/** Publishes the event of a reaction [added] or removed, with its reference as that reference's events carry it. */
private fun StubServer.reactionEvent(reaction: JsonObject, added: Boolean) {
    val id = reaction.str("referenceId")!!
    val userId = reaction.str("userId")!!
    val target = store.get(REACTION_REFERENCES.getValue(reaction.str("referenceType")!!), id) ?: return
    when (reaction.str("referenceType")) {
        "post" -> postEvent(if (added) "post.addReaction" else "post.removeReaction", target,
            postList(listOf(target), userId).apply { add("reactor", reaction) })
        "comment" -> commentEvent(if (added) "comment.addReaction" else "comment.removeReaction", target,
            commentList(listOf(target), userId).apply { add("reactor", reaction) })
        "message" -> messageEvent(if (added) "message.reactionAdded" else "message.reactionRemoved", target,
            messageList(listOf(target), userId).apply { add("reactions", json(listOf(reaction))) })
        "story" -> storyEvent(if (added) "story.reactionAdded" else "story.reactionRemoved", target, userId, listOf(reaction))
    }
}

private class Part(val name: String, val fileName: String?, val contentType: String?, val data: ByteArray)

/** The parts of a multipart/form-data body. */
private fun multipart(request: Request): List<Part> {
    val boundary = request.contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
        ?: throw HttpError(400, 400000, "A multipart body is expected")
    return String(request.body, Charsets.ISO_8859_1).split("--$boundary").drop(1).filterNot { it.startsWith("--") }.map { chunk ->
        val head = chunk.substringAfter("\r\n").substringBefore("\r\n\r\n").lines()
        val disposition = head.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: ""
        Part(
            Regex("(?:^|;\\s*)name=\"([^\"]*)\"").find(disposition.substringAfter(":"))?.groupValues?.get(1) ?: "",
            Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
            head.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(":")?.trim(),
            chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        )
    }
}

private fun StubServer.existingFile(fileId: String): JsonObject =
    store.get("files", fileId) ?: throw HttpError(404, 400400, "File $fileId not found")

private fun StubServer.ownFile(request: Request): JsonObject = existingFile(request.param("fileId")).also {
    if (it.str("userId") != request.userId) throw HttpError(403, 400301, "Only the uploader may change the file")
}

private fun JsonObject.instant(name: String): Instant? = str(name)?.let { Instant.parse(it) }

fun coreRoutes(server: StubServer) = with(server) {
    reactionRoutes()
    fileRoutes()
    notificationTrayRoutes()
    adRoutes()
    analyticsRoutes()
    presenceRoutes()
}

private fun StubServer.reactionRoutes() {
    fun Request.findReaction(type: String, id: String, name: String?) = store.all("reactions").firstOrNull {
        it.str("referenceType") == type && it.str("referenceId") == id && it.str("userId") == userId && it.str("reactionName") == name
    }
    route("POST", "api/v3/reactions") { request ->
        val (type, id) = reactionReference(request)
        val name = request.json.str("reactionName")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, 400000, "reactionName is required")
        val reaction = request.findReaction(type, id, name) ?: newId().let { reactionId ->
            countReaction(type, id, name, 1)
            store.put("reactions", reactionId, obj(
                "reactionId" to reactionId, "referenceType" to type, "referenceId" to id, "reactionName" to name,
                "userId" to request.userId, "createdAt" to now(), "updatedAt" to now()
            )).also { reactionEvent(it, added = true) }
        }
        obj("addedId" to reaction.str("reactionId"))
    }
    route("DELETE", "api/v3/reactions") { request ->
        val (type, id) = reactionReference(request)
        val name = request.json.str("reactionName")
        val reaction = request.findReaction(type, id, name) ?: throw HttpError(404, 400400, "Reaction $name not found")
        store.remove("reactions", reaction.str("reactionId")!!)
        countReaction(type, id, name!!, -1)
        reactionEvent(reaction, added = false)
        obj("removedId" to reaction.str("reactionId"))
    }
    route("GET", "api/v3/reactions") { request ->
        val (type, id) = reactionReference(request)
        val name = request.query("reactionName")
        val reactions = store.all("reactions")
            .filter { it.str("referenceType") == type && it.str("referenceId") == id && (name == null || it.str("reactionName") == name) }
            .sortedByDescending { it.str("createdAt") }
        val (page, paging) = pageOf(reactions, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        obj("reactions" to page, "users" to page.mapNotNull { user(it.str("userId")!!) }.distinct(), "files" to emptyList<Any>(), "paging" to paging)
    }
    route("POST", "api/v1/live-reactions") { request ->
        val streamId = request.json.str("liveStreamId")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, 400000, "liveStreamId is required")
        val reactions = request.json.getAsJsonArray("reactions")?.map { reaction ->
            store.put("liveReactions", newId(), reaction.asJsonObject.deepCopy().apply {
                addProperty("liveStreamId", streamId)
                addProperty("userId", request.userId)
            })
        } ?: emptyList()
        // A post's live reactions go out on its live reaction topic.
        reactions.groupBy { it.str("referencePublicId") ?: "" }.forEach { (postId, list) ->
            publish("liveReaction.created", obj("reactions" to list), listOf(store.get("posts", postId)?.str("path")?.plus("/liveReaction")))
        }
        obj("success" to true)
    }
}

private fun StubServer.fileRoutes() {
    for ((path, type) in UPLOAD_TYPES) {
        route("POST", "api/v4/$path") { request ->
            val parts = multipart(request)
            val file = parts.firstOrNull { it.fileName != null } ?: throw HttpError(400, 400000, "No file in the upload")
            val fileId = newId()
            store.put("fileData", fileId, obj("base64" to Base64.getEncoder().encodeToString(file.data)))
            val name = file.fileName!!
            val doc = store.put("files", fileId, obj(
                "fileId" to fileId, "fileUrl" to "${httpUrl}api/v3/files/$fileId/download", "type" to type,
                "accessType" to (parts.firstOrNull { it.name == "accessType" }?.let { String(it.data) } ?: "public"),
                "attributes" to obj(
                    "name" to name, "extension" to name.substringAfterLast('.', "").takeIf { it.isNotEmpty() },
                    "size" to file.data.size, "mimeType" to (file.contentType ?: "application/octet-stream"), "metadata" to JsonObject()
                ),
                "status" to if (type == "video" || type == "clip") "uploaded" else null,
                "userId" to request.userId, "createdAt" to now(), "updatedAt" to now()
            ))
            JsonArray().apply { add(doc) }
        }
    }
    route("GET", "api/v3/files/{fileId}") { request -> existingFile(request.param("fileId")) }
    route("PUT", "api/v3/files/{fileId}") { request ->
        ownFile(request).merge(request.json, "altText")
    }
    route("DELETE", "api/v3/files/{fileId}") { request ->
        val file = ownFile(request)
        store.remove("files", request.param("fileId"))
        store.remove("fileData", request.param("fileId"))
        file
    }
}

private fun StubServer.notificationTrayRoutes() {
    fun Request.trayItems() = store.all("notificationTrayItems").filter { it.str("userId") == userId }
    fun Request.traySeen() = store.get("notificationTraySeen", userId)
        ?: store.put("notificationTraySeen", userId, obj("userId" to userId, "lastTraySeenAt" to null))
    route("GET", "api/v1/notification-tray") { request ->
        val items = request.trayItems().sortedByDescending { it.str("lastOccurredAt") }
        val (page, paging) = pageOf(items, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        val actors = page.flatMap { item -> item.getAsJsonArray("actors")?.mapNotNull { it.asJsonObject.str("publicId") } ?: emptyList() }
        obj("notificationTrayItems" to page, "users" to actors.distinct().mapNotNull { user(it) }, "files" to emptyList<Any>(), "paging" to paging)
    }
    route("GET", "api/v1/notification-tray/tray/seen") { request ->
        obj(
            "lastTrayOccurredAt" to request.trayItems().mapNotNull { it.str("lastOccurredAt") }.maxOrNull(),
            "lastTraySeenAt" to request.traySeen().str("lastTraySeenAt")
        )
    }
    route("POST", "api/v1/notification-tray/tray/seen") { request ->
        val seenAt = request.json.str("lastSeenAt") ?: now()
        obj("lastTraySeenAt" to request.traySeen().apply { addProperty("lastTraySeenAt", seenAt) }.str("lastTraySeenAt"))
    }
    route("POST", "api/v1/notification-tray/items/seen") { request ->
        val seen = request.json.getAsJsonArray("trayItems")?.map { it.asJsonObject } ?: emptyList()
        val items = seen.map { entry ->
            val item = store.get("notificationTrayItems", entry.str("id") ?: "")?.takeIf { it.str("userId") == request.userId }
                ?: throw HttpError(404, 400400, "Tray item ${entry.str("id")} not found")
            item.apply { addProperty("lastSeenAt", entry.str("lastSeenAt") ?: now()) }
        }
        obj("lastSeenAt" to items.lastOrNull()?.str("lastSeenAt"))
    }
}

private fun StubServer.adRoutes() {
    store.put("networkSettings", "ads", obj("enabled" to true, "maxActiveAds" to 10, "frequency" to obj("feed" to obj("type" to "fixed", "value" to 5)), "updatedAt" to now()))
    route("GET", "api/v1/ads/me") {
        val settings = store.get("networkSettings", "ads")!!
        val time = Instant.now()
        val ads = if (settings.get("enabled")?.asBoolean != true) emptyList() else store.all("ads").filter { ad ->
            ad.instant("startAt")?.isAfter(time) != true && ad.instant("endAt")?.isBefore(time) != true
        }
        obj(
            "ads" to ads, "settings" to settings,
            "advertisers" to ads.mapNotNull { it.str("advertiserId") }.distinct().mapNotNull { store.get("advertisers", it) },
            "files" to ads.flatMap { listOfNotNull(it.str("image1_1"), it.str("image9_16")) }.distinct().mapNotNull { store.get("files", it) }
        )
    }
}

private fun StubServer.analyticsRoutes() {
    route("POST", "api/v1/analytics/activities") { request ->
        request.json.getAsJsonArray("activities")?.forEach { activity ->
            store.put("analyticsActivities", newId(), activity.asJsonObject.deepCopy().apply { addProperty("userId", request.userId) })
        }
        obj("success" to true)
    }
}

private fun StubServer.presenceRoutes() {
    store.put("networkSettings", "presence", obj("enabled" to true, "heartbeatInterval" to 20_000, "presenceSyncInterval" to 20_000))
    route("GET", "api/v1/presence/settings") {
        val network = store.get("networkSettings", "presence")!!
        obj("network" to network, "user" to obj("enabled" to network.get("enabled")))
    }
    route("POST", "api/v1/presence/heartbeat") { request ->
        store.put("presence", request.userId, obj("userId" to request.userId, "lastHeartbeat" to now()))
        obj("success" to true)
    }
    route("GET", "api/v1/presence/users/list") { request ->
        obj("userPresences" to request.queryList("userIds").distinct().mapNotNull { store.get("presence", it) })
    }
}
