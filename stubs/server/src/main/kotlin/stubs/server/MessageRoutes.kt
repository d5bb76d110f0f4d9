// Stand-in back end: chat messages (collection "messages", by messageId), their previews ("messagePreviews",
// the latest message of each sub-channel) and flags ("messageFlags"), and read markers: each user's read
// and delivered segment in a sub-channel ("userFeedMarkers", keyed "feedId/userId"). A message's segment
// counts the messages of its sub-channel; unread counts, mentions and read/delivered counts follow from them.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val MESSAGES = "messages"
private const val PREVIEWS = "messagePreviews"
private const val MARKERS = "userFeedMarkers"
private val FILE_TYPES = listOf("image", "file", "audio", "video")
private val MARKER_CHANNEL_TYPES = listOf("community", "conversation")

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0

private fun StubServer.existingMessage(messageId: String): JsonObject =
    store.get(MESSAGES, messageId) ?: throw HttpError(404, 400400, "Message $messageId not found")

private fun StubServer.existingFeed(feedId: String): JsonObject =
    store.get(MESSAGE_FEEDS, feedId)?.takeUnless { it.bool("isDeleted") } ?: throw HttpError(404, 400400, "Message feed $feedId not found")

private fun StubServer.messagesOf(feedId: String): List<JsonObject> = store.all(MESSAGES).filter { it.str("messageFeedId") == feedId }

/** The message as [userId] sees it: with their reactions and the bloom filter of its flaggers. */
private fun StubServer.messageOut(message: JsonObject, userId: String): JsonObject = message.deepCopy().apply {
    add("myReactions", json(myReactions("message", message.str("messageId")!!, userId)))
    add("hashFlag", hashFlagOf(flaggersOf(message.str("messageId")!!)))
}

/** The message payload: the messages with their sub-channels, creators and files. */
fun StubServer.messageList(messages: List<JsonObject>, userId: String, paging: JsonObject? = null): JsonObject {
    val feeds = messages.mapNotNull { it.str("messageFeedId") }.distinct().mapNotNull { store.get(MESSAGE_FEEDS, it) }
    return obj(
        "messages" to messages.map { messageOut(it, userId) },
        "messageFeeds" to feeds,
        "users" to messages.mapNotNull { it.str("creatorPublicId") }.distinct().mapNotNull { user(it) },
        "files" to messages.mapNotNull { it.str("fileId") }.distinct().mapNotNull { store.get("files", it) },
        "reactions" to JsonArray(),
        "paging" to paging
    )
}

/** Publishes a message event on the message's path and the smart-message topics of its channel's members; returns [data]. */
fun StubServer.messageEvent(eventType: String, message: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, listOf(message.str("path")) + memberTopics(message.str("channelPublicId")!!, "smart-message")) }

private fun StubServer.flaggersOf(messageId: String): List<String> =
    store.get("messageFlags", messageId)?.getAsJsonArray("userIds")?.map { it.asString } ?: emptyList()

private fun StubServer.setMessageFlag(message: JsonObject, userId: String, flagged: Boolean) {
    val messageId = message.str("messageId")!!
    val userIds = flaggersOf(messageId).filter { it != userId } + listOfNotNull(userId.takeIf { flagged })
    store.put("messageFlags", messageId, obj("userIds" to userIds))
    message.addProperty("flagCount", userIds.size)
    message.addProperty("updatedAt", now())
}

/** Keeps the sub-channel's (and, for the default one, the channel's) preview on its latest message. */
private fun StubServer.updatePreview(message: JsonObject) {
    val feed = store.get(MESSAGE_FEEDS, message.str("messageFeedId")!!) ?: return
    if (feed.str("latestMessageId") != message.str("messageId")) return
    val preview = store.put(PREVIEWS, message.str("messageId")!!, obj(
        "messageId" to message.str("messageId"), "dataType" to message.str("dataType"), "data" to message.get("data"),
        "channelPublicId" to message.str("channelPublicId"), "messageFeedId" to message.str("messageFeedId"),
        "creatorPublicId" to message.str("creatorPublicId"), "isDeleted" to message.bool("isDeleted"),
        "segment" to message.int("channelSegment"), "createdAt" to message.str("createdAt"), "updatedAt" to message.str("updatedAt")
    ))
    feed.addProperty("messagePreviewId", preview.str("messageId"))
    val channel = channelByAnyId(message.str("channelPublicId")!!)
    if (channel != null && channel.str("_id") == feed.str("messageFeedId")) channel.addProperty("messagePreviewId", preview.str("messageId"))
}

// Markers

private fun StubServer.userFeedMarker(feedId: String, userId: String): JsonObject =
    store.get(MARKERS, "$feedId/$userId") ?: store.put(MARKERS, "$feedId/$userId", obj(
        "feedId" to feedId, "userId" to userId, "readToSegment" to 0, "deliveredToSegment" to 0, "createdAt" to now(), "updatedAt" to now()
    ))

private fun StubServer.moveMarker(feedId: String, userId: String, readTo: Int?, deliveredTo: Int?) {
    val marker = userFeedMarker(feedId, userId)
    if (readTo != null) marker.addProperty("readToSegment", maxOf(marker.int("readToSegment"), readTo))
    val delivered = maxOf(marker.int("deliveredToSegment"), deliveredTo ?: 0, marker.int("readToSegment"))
    marker.addProperty("deliveredToSegment", delivered)
    marker.addProperty("updatedAt", now())
}

private fun JsonObject.mentions(userId: String): Boolean = get("mentionees")?.takeIf { it.isJsonArray }?.asJsonArray
    ?.map { it.asJsonObject }?.any { mention ->
        mention.str("type") == "channel" || mention.getAsJsonArray("userIds")?.any { it.asString == userId } == true
    } ?: false

/** The messages of others in the sub-channel that [userId] has not read yet. */
private fun StubServer.unreadOf(feedId: String, userId: String): List<JsonObject> {
    val readTo = userFeedMarker(feedId, userId).int("readToSegment")
    return messagesOf(feedId).filter { !it.bool("isDeleted") && it.str("creatorPublicId") != userId && it.int("channelSegment") > readTo }
}

private fun feedMarkerOut(feed: JsonObject): JsonObject = obj(
    "feedId" to feed.str("messageFeedId"), "entityId" to feed.str("channelPublicId"), "lastSegment" to feed.int("lastSegment"),
    "createdAt" to feed.str("createdAt"), "updatedAt" to feed.str("updatedAt")
)

private fun StubServer.userFeedMarkerOut(feed: JsonObject, userId: String): JsonObject {
    val marker = userFeedMarker(feed.str("messageFeedId")!!, userId)
    val unread = unreadOf(feed.str("messageFeedId")!!, userId)
    return obj(
        "feedId" to feed.str("messageFeedId"), "entityId" to feed.str("channelPublicId"), "userId" to userId,
        "unreadCount" to unread.size, "readToSegment" to marker.int("readToSegment"),
        "deliveredToSegment" to marker.int("deliveredToSegment"), "isMentioned" to unread.any { it.mentions(userId) },
        "createdAt" to marker.str("createdAt"), "updatedAt" to marker.str("updatedAt")
    )
}

private fun StubServer.feedsOfChannel(channel: JsonObject): List<JsonObject> =
    store.all(MESSAGE_FEEDS).filter { it.str("channelId") == channel.str("_id") && !it.bool("isDeleted") }

private fun StubServer.channelMarkerOut(channel: JsonObject, userId: String): JsonObject {
    val feeds = feedsOfChannel(channel).map { userFeedMarkerOut(it, userId) }
    return obj(
        "entityId" to channel.str("channelId"), "userId" to userId, "unreadCount" to feeds.sumOf { it.int("unreadCount") },
        "isDeleted" to channel.bool("isDeleted"), "isMentioned" to feeds.any { it.bool("isMentioned") },
        "createdAt" to channel.str("createdAt"), "updatedAt" to now()
    )
}

/** The user's totals over the channels with markers they are a member of. */
private fun StubServer.userMarkerOut(userId: String): JsonObject {
    val channels = store.all("channels").filter {
        it.str("type") in MARKER_CHANNEL_TYPES && !it.bool("isDeleted") && isChannelMember(it.str("channelId")!!, userId)
    }.map { channelMarkerOut(it, userId) }
    return obj(
        "userId" to userId, "unreadCount" to channels.sumOf { it.int("unreadCount") }, "isMentioned" to channels.any { it.bool("isMentioned") },
        "lastSyncAt" to now(), "createdAt" to now(), "updatedAt" to now()
    )
}

/** The markers of [feeds] for [userId]: the sub-channels', the user's in them, their channels' and the user's totals. */
private fun StubServer.markingPayload(feeds: List<JsonObject>, userId: String): JsonObject {
    val channels = feeds.mapNotNull { it.str("channelPublicId") }.distinct().mapNotNull { store.get("channels", it) }
    return obj(
        "feedMarkers" to feeds.map { feedMarkerOut(it) },
        "userFeedMarkers" to feeds.map { userFeedMarkerOut(it, userId) },
        "userEntityMarkers" to channels.map { channelMarkerOut(it, userId) },
        "userMarkers" to listOf(userMarkerOut(userId))
    )
}

/** Publishes that [userId] marked the messages of others in [feeds] on each sub-channel's marker topic; returns [data]. */
private fun StubServer.markedEvent(feeds: List<JsonObject>, userId: String, data: JsonObject): JsonObject = data.also {
    feeds.forEach { feed ->
        val contentIds = messagesOf(feed.str("messageFeedId")!!).filter { it.str("creatorPublicId") != userId }.map { it.str("messageId") }
        publish("marker.marked-message", obj("contentIds" to contentIds, "feedId" to feed.str("messageFeedId"), "entityId" to feed.str("channelPublicId"),
            "userId" to userId), listOf("$networkId/marker/channel/${feed.str("channelPublicId")}/message/${feed.str("messageFeedId")}"))
    }
}

/** Users other than the creator who have read ([read]) or received the message. */
private fun StubServer.receivers(message: JsonObject, read: Boolean): List<String> {
    val segment = message.int("channelSegment")
    return store.all(MARKERS).filter {
        it.str("feedId") == message.str("messageFeedId") && it.str("userId") != message.str("creatorPublicId") &&
            it.int(if (read) "readToSegment" else "deliveredToSegment") >= segment
    }.map { it.str("userId")!! }
}

private fun StubServer.messageMarkerOut(message: JsonObject): JsonObject = obj(
    "contentId" to message.str("messageId"), "feedId" to message.str("messageFeedId"),
    "readCount" to receivers(message, read = true).size, "deliveredCount" to receivers(message, read = false).size,
    "createdAt" to message.str("createdAt"), "updatedAt" to now()
)

fun messageRoutes(server: StubServer) = with(server) {
    route("POST", "api/v5/messages") { request ->
        val body = request.json
        val feed = existingFeed(body.str("messageFeedId") ?: throw HttpError(400, 400000, "messageFeedId is required"))
        val channelId = feed.str("channelPublicId")!!
        val channel = existingChannel(channelId)
        val membership = channelMembership(channelId, request.userId)
        if (membership?.bool("isBanned") == true) throw HttpError(403, 400304, "${request.userId} is banned from $channelId")
        if (membership?.str("membership") != "member") throw HttpError(403, 400300, "${request.userId} is not a member of $channelId")
        if (membership.bool("isMuted")) throw HttpError(403, 400302, "${request.userId} is muted in $channelId")
        if (channel.bool("isMuted") && !hasChannelPermission(channelId, request.userId, "MUTE_CHANNEL")) {
            throw HttpError(403, 400303, "Channel $channelId is muted")
        }
        val dataType = body.str("dataType") ?: "text"
        val data = body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: JsonObject()
        val fileId = body.str("fileId")
        when (dataType) {
            "text" -> if (data.str("text").isNullOrBlank()) throw HttpError(400, 400000, "A text message needs text")
            in FILE_TYPES -> {
                if (fileId == null || store.get("files", fileId) == null) throw HttpError(400, 400000, "A $dataType message needs an uploaded file")
                data.addProperty("fileId", fileId)
            }
            "custom" -> Unit
            else -> throw HttpError(400, 400000, "Unsupported dataType $dataType")
        }
        val parentId = body.str("parentId")
        if (parentId != null) {
            val parent = existingMessage(parentId)
            if (parent.str("messageFeedId") != feed.str("messageFeedId")) throw HttpError(400, 400000, "Parent $parentId is in another sub-channel")
            parent.addProperty("childCount", parent.int("childCount") + 1)
        }
        val segment = feed.int("lastSegment") + 1
        val messageId = newId()
        val createdAt = now()
        val message = store.put(MESSAGES, messageId, obj(
            "messageId" to messageId, "referenceId" to body.str("referenceId"), "channelPublicId" to channelId,
            "channelType" to channel.str("type"), "messageFeedId" to feed.str("messageFeedId"), "creatorPublicId" to request.userId,
            "creatorId" to user(request.userId)?.str("_id"), "parentId" to parentId, "fileId" to fileId, "channelSegment" to segment,
            "childCount" to 0, "dataType" to dataType, "data" to data, "metadata" to (body.get("metadata")?.takeUnless { it.isJsonNull } ?: JsonObject()),
            "tags" to (body.get("tags")?.takeUnless { it.isJsonNull } ?: JsonArray()),
            "mentionees" to (body.get("mentionees")?.takeUnless { it.isJsonNull } ?: JsonArray()),
            "reactions" to JsonObject(), "reactionsCount" to 0, "flagCount" to 0, "isDeleted" to false,
            "path" to "${feed.str("path")}/message/$messageId", "createdAt" to createdAt, "updatedAt" to createdAt, "editedAt" to createdAt
        ))
        feed.addProperty("lastSegment", segment)
        feed.addProperty("messageCount", feed.int("messageCount") + 1)
        feed.addProperty("latestMessageId", messageId)
        feed.addProperty("lastActivity", now())
        channel.addProperty("messageCount", channel.int("messageCount") + 1)
        channel.addProperty("lastActivity", now())
        updatePreview(message)
        moveMarker(feed.str("messageFeedId")!!, request.userId, segment, segment)
        messageEvent("message.created", message, messageList(listOf(message), request.userId))
    }
    route("GET", "api/v5/messages/{messageId}") { request ->
        val message = existingMessage(request.param("messageId"))
        if (!isChannelMember(message.str("channelPublicId")!!, request.userId) && message.str("channelType") == "conversation") {
            throw HttpError(403, 400300, "Message ${message.str("messageId")} is in a conversation of other users")
        }
        messageList(listOf(message), request.userId)
    }
    route("PUT", "api/v5/messages/{messageId}") { request ->
        val message = existingMessage(request.param("messageId"))
        if (message.bool("isDeleted")) throw HttpError(400, 400000, "Message ${message.str("messageId")} is deleted")
        if (message.str("creatorPublicId") != request.userId &&
            !hasChannelPermission(message.str("channelPublicId")!!, request.userId, "EDIT_MESSAGE")) {
            throw HttpError(403, 400301, "Only the creator edits message ${message.str("messageId")}")
        }
        val data = request.json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
        if (message.str("dataType") == "text" && data != null && data.str("text").isNullOrBlank()) throw HttpError(400, 400000, "A text message needs text")
        message.get("data").asJsonObject.let { old -> data?.entrySet()?.forEach { (key, value) -> old.add(key, value) } }
        message.merge(request.json, "tags", "metadata", "mentionees")
        message.addProperty("editedAt", now())
        updatePreview(message)
        messageEvent("message.updated", message, messageList(listOf(message), request.userId))
    }
    route("DELETE", "api/v5/messages/{messageId}") { request ->
        val message = existingMessage(request.param("messageId"))
        if (message.str("creatorPublicId") != request.userId &&
            !hasChannelPermission(message.str("channelPublicId")!!, request.userId, "DELETE_MESSAGE")) {
            throw HttpError(403, 400301, "Only the creator deletes message ${message.str("messageId")}")
        }
        message.addProperty("isDeleted", true)
        message.addProperty("updatedAt", now())
        updatePreview(message)
        messageEvent("message.deleted", message, messageList(listOf(message), request.userId))
    }
    // Messages of a sub-channel, newest (lastCreated) or oldest (firstCreated) first; aroundMessageId
    // centres the first page on that message.
    route("GET", "api/v5/messages") { request ->
        val feed = store.get(MESSAGE_FEEDS, request.query("messageFeedId") ?: "") ?: throw HttpError(404, 400400, "Message feed not found")
        val parentId = request.query("parentId")
        val byParent = request.query("filterByParentId") == "true"
        val isDeleted = request.query("isDeleted")?.toBoolean()
        val tags = request.queryList("includeTags")
        val excludeTags = request.queryList("excludeTags")
        val dataType = request.query("dataType")
        val messages = messagesOf(feed.str("messageFeedId")!!).filter { message ->
            val messageTags = message.getAsJsonArray("tags").map { it.asString }
            (!byParent || message.str("parentId") == parentId) && (isDeleted == null || message.bool("isDeleted") == isDeleted) &&
                (tags.isEmpty() || messageTags.any { it in tags }) && messageTags.none { it in excludeTags } &&
                (dataType == null || message.str("dataType") == dataType)
        }.sortedBy { it.int("channelSegment") }.let { if (request.query("options[sortBy]") == "firstCreated") it else it.reversed() }
        val limit = request.query("options[limit]")?.toIntOrNull() ?: 20
        val around = request.query("aroundMessageId")?.let { id -> messages.indexOfFirst { it.str("messageId") == id } }?.takeIf { it >= 0 }
        val token = request.query("options[token]") ?: around?.let { "${maxOf(0, it - limit / 2)}:$limit" }
        val (page, paging) = pageOf(messages, limit, token)
        messageList(page, request.userId, paging)
    }
    route("POST", "api/v5/messages/{messageId}/flag") { request ->
        val message = existingMessage(request.param("messageId"))
        if (request.json.str("reason").isNullOrBlank()) throw HttpError(400, 400000, "reason is required")
        setMessageFlag(message, request.userId, true)
        messageEvent("message.flagged", message, messageList(listOf(message), request.userId))
    }
    route("DELETE", "api/v5/messages/{messageId}/unflag") { request ->
        val message = existingMessage(request.param("messageId"))
        setMessageFlag(message, request.userId, false)
        messageEvent("message.unflagged", message, messageList(listOf(message), request.userId))
    }
    route("GET", "api/v5/messages/{messageId}/isflagbyme") { request ->
        obj("isFlagByMe" to (request.userId in flaggersOf(existingMessage(request.param("messageId")).str("messageId")!!)))
    }
    markerRoutes()
}

private fun StubServer.markerRoutes() {
    route("GET", "api/v1/markers/messages") { request ->
        val messages = request.queryList("messageIds").mapNotNull { store.get(MESSAGES, it) }
        val feeds = messages.mapNotNull { it.str("messageFeedId") }.distinct().mapNotNull { store.get(MESSAGE_FEEDS, it) }
        obj("contentMarkers" to messages.map { messageMarkerOut(it) }, "feedMarkers" to feeds.map { feedMarkerOut(it) })
    }
    for (kind in listOf("read", "delivered")) {
        route("GET", "api/v1/markers/messages/{messageId}/$kind-users") { request ->
            val message = existingMessage(request.param("messageId"))
            val memberships = request.queryList("memberships")
            val userIds = receivers(message, read = kind == "read").filter { userId ->
                memberships.isEmpty() || (channelMembership(message.str("channelPublicId")!!, userId)?.str("membership") ?: "none") in memberships
            }
            val (page, paging) = pageOf(userIds, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
            val users = page.mapNotNull { user(it) }
            obj(
                "users" to users, "files" to users.mapNotNull { it.str("avatarFileId") }.mapNotNull { store.get("files", it) },
                "contentMarkers" to listOf(messageMarkerOut(message)),
                "feedMarkers" to listOfNotNull(store.get(MESSAGE_FEEDS, message.str("messageFeedId")!!)).map { feedMarkerOut(it) },
                "paging" to paging
            )
        }
    }
    // Reading a sub-channel marks it read to its last segment.
    fun read(request: Request, feedIds: List<String>): JsonObject {
        val feeds = feedIds.map { existingFeed(it) }
        feeds.forEach { moveMarker(it.str("messageFeedId")!!, request.userId, it.int("lastSegment"), null) }
        return markedEvent(feeds, request.userId, markingPayload(feeds, request.userId))
    }
    route("POST", "api/v1/markers/message-feeds/{messageFeedId}/start-reading") { request -> read(request, listOf(request.param("messageFeedId"))) }
    route("POST", "api/v1/markers/message-feeds/{messageFeedId}/stop-reading") { request -> read(request, listOf(request.param("messageFeedId"))) }
    route("POST", "api/v1/markers/message-feeds/reading") { request ->
        read(request, request.json.getAsJsonArray("messageFeedIds")?.map { it.asString } ?: emptyList())
    }
    route("PUT", "api/v1/markers/message-feeds/{messageFeedId}/mark-read") { request ->
        val feed = existingFeed(request.param("messageFeedId"))
        moveMarker(feed.str("messageFeedId")!!, request.userId, minOf(request.json.int("readToSegment"), feed.int("lastSegment")), null)
        markedEvent(listOf(feed), request.userId, markingPayload(listOf(feed), request.userId))
    }
    route("PUT", "api/v1/markers/message-feeds/{messageFeedId}/mark-delivering") { request ->
        val feed = existingFeed(request.param("messageFeedId"))
        val message = existingMessage(request.json.str("messageId") ?: "")
        if (message.str("messageFeedId") != feed.str("messageFeedId")) throw HttpError(400, 400000, "Message is in another sub-channel")
        moveMarker(feed.str("messageFeedId")!!, request.userId, null, message.int("channelSegment"))
        markedEvent(listOf(feed), request.userId, markingPayload(listOf(feed), request.userId))
    }
    route("GET", "api/v1/markers/message-feeds") { request ->
        markingPayload(request.queryList("messageFeedIds").mapNotNull { store.get(MESSAGE_FEEDS, it) }, request.userId)
    }
    route("GET", "api/v1/markers/channels") { request ->
        val channels = request.queryList("channelIds").mapNotNull { channelByAnyId(it) }
        markingPayload(channels.flatMap { feedsOfChannel(it) }, request.userId).apply {
            add("userEntityMarkers", json(channels.map { channelMarkerOut(it, request.userId) }))
        }
    }
}
