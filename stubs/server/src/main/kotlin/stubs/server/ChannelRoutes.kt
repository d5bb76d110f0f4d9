// Stand-in back end: chat channels (collection "channels", by public channel id; "_id" is the internal id),
// their members ("channelUsers", keyed "channelId/userId") and their sub-channels ("messageFeeds"). Every
// channel has a default sub-channel whose id is the channel's internal id.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val CHANNELS = "channels"
private const val MEMBERSHIPS = "channelUsers"
const val MESSAGE_FEEDS = "messageFeeds"

const val CHANNEL_MODERATOR = "channel-moderator"

/** What a channel moderator may do; a member without a role holds none of these. */
val CHANNEL_MODERATOR_PERMISSIONS = listOf(
    "EDIT_CHANNEL", "MUTE_CHANNEL", "CLOSE_CHANNEL", "BAN_USER_FROM_CHANNEL", "MUTE_USER_INSIDE_CHANNEL",
    "ADD_CHANNEL_USER", "REMOVE_CHANNEL_USER", "EDIT_CHANNEL_USER", "ASSIGN_CHANNEL_USER_ROLE",
    "EDIT_MESSAGE", "DELETE_MESSAGE"
)

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

fun StubServer.existingChannel(channelId: String): JsonObject =
    store.get(CHANNELS, channelId)?.takeUnless { it.bool("isDeleted") }
        ?: throw HttpError(404, 400400, "Channel $channelId not found")

/** A channel by its public or its internal id. */
fun StubServer.channelByAnyId(id: String): JsonObject? =
    store.get(CHANNELS, id) ?: store.all(CHANNELS).firstOrNull { it.str("_id") == id }

fun StubServer.channelMembership(channelId: String, userId: String): JsonObject? = store.get(MEMBERSHIPS, "$channelId/$userId")

fun StubServer.isChannelMember(channelId: String, userId: String): Boolean =
    channelMembership(channelId, userId)?.str("membership") == "member"

/** The member's permissions in the channel: those of their channel roles and their network-wide ones. */
fun StubServer.hasChannelPermission(channelId: String, userId: String, permission: String): Boolean {
    val membership = channelMembership(channelId, userId)
    val inChannel = membership?.str("membership") == "member" &&
        membership.strings("roles").contains(CHANNEL_MODERATOR) && permission in CHANNEL_MODERATOR_PERMISSIONS
    return inChannel || user(userId)?.strings("permissions")?.contains(permission) == true
}

private fun StubServer.requireChannelPermission(channelId: String, userId: String, permission: String) {
    if (!hasChannelPermission(channelId, userId, permission)) {
        throw HttpError(403, 400301, "$userId lacks $permission in channel $channelId")
    }
}

private fun StubServer.requireUsers(userIds: List<String>) {
    if (userIds.isEmpty()) throw HttpError(400, 400000, "userIds is required")
    userIds.forEach { existingUser(it) }
}

private fun StubServer.membersOf(channelId: String): List<JsonObject> =
    store.all(MEMBERSHIPS).filter { it.str("channelId") == channelId }

/** The topic of [kind] ("smart-channel", "smart-message-feed" or "smart-message") of each member of the channel. */
fun StubServer.memberTopics(channelId: String, kind: String): List<String> =
    membersOf(channelId).filter { it.str("membership") == "member" }.map { "$networkId/$kind/user/${it.str("userId")}" }

/** The topics of a channel's events: its own, and the smart-channel topics of its members and of the users whose memberships [data] carries. */
private fun StubServer.channelTopics(channel: JsonObject, data: JsonObject = JsonObject()): List<String?> =
    listOf(channel.str("path")) + memberTopics(channel.str("channelId")!!, "smart-channel") +
        (data.getAsJsonArray("channelUsers") ?: JsonArray()).map { "$networkId/smart-channel/user/${it.asJsonObject.str("userId")}" }

/** Publishes a channel event on the channel's topics; returns [data]. */
private fun StubServer.channelEvent(eventType: String, channel: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, channelTopics(channel, it)) }

/** Publishes a sub-channel event on the sub-channel's path and the smart-message-feed topics of its channel's members; returns [data]. */
private fun StubServer.messageFeedEvent(eventType: String, feed: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, listOf(feed.str("path")) + memberTopics(feed.str("channelPublicId")!!, "smart-message-feed")) }

/** Publishes a mute event: [userIds] muted in the channel, or the channel itself, until [period] ms from now (none: lifted). */
private fun StubServer.muteEvent(eventType: String, channel: JsonObject, userIds: List<String>?, period: Long, actor: String) =
    publish(eventType, obj("networkId" to networkId, "channelId" to channel.str("channelId"), "userIds" to userIds, "actor" to actor,
        "muteTimeout" to later(if (period < 0) 100L * 365 * 24 * 3600 else period / 1000)), channelTopics(channel))

/** Sets a user's membership state in a channel; roles go when the user is no longer a member. */
private fun StubServer.setChannelMembership(channelId: String, userId: String, state: String): JsonObject {
    val key = "$channelId/$userId"
    val membership = store.get(MEMBERSHIPS, key) ?: store.put(MEMBERSHIPS, key, obj(
        "channelId" to channelId, "userId" to userId, "roles" to emptyList<String>(), "isMuted" to false,
        "readToSegment" to 0, "lastMentionedSegment" to 0, "createdAt" to now()
    ))
    membership.addProperty("membership", state)
    membership.addProperty("isBanned", state == "banned")
    if (state != "member") membership.add("roles", JsonArray())
    membership.addProperty("updatedAt", now())
    countMembers(channelId)
    return membership
}

private fun StubServer.countMembers(channelId: String) {
    val channel = store.get(CHANNELS, channelId) ?: return
    val members = membersOf(channelId).filter { it.str("membership") == "member" }
    channel.addProperty("memberCount", members.size)
    channel.addProperty("moderatorMemberCount", members.count { CHANNEL_MODERATOR in it.strings("roles") })
}

private fun membershipOut(membership: JsonObject): JsonObject = membership.deepCopy().apply {
    add("permissions", json(if (CHANNEL_MODERATOR in membership.strings("roles")) CHANNEL_MODERATOR_PERMISSIONS else emptyList<String>()))
}

private fun StubServer.channelFilesOf(ids: List<String?>): List<JsonObject> = ids.filterNotNull().distinct().mapNotNull { store.get("files", it) }

/** The message previews of [feeds] (stored by the message routes under "messagePreviews"). */
private fun StubServer.previewsOf(feeds: List<JsonObject>): List<JsonObject> =
    feeds.mapNotNull { feed -> feed.str("messagePreviewId")?.let { store.get("messagePreviews", it) } }

/**
 * The channel payload: the channels, the memberships of [userId] in them plus [memberships], the users
 * and files they refer to, and the message previews of the channels' default sub-channels.
 */
fun StubServer.channelList(
    channels: List<JsonObject>,
    userId: String,
    memberships: List<JsonObject> = emptyList(),
    paging: JsonObject? = null
): JsonObject {
    val own = channels.mapNotNull { channelMembership(it.str("channelId")!!, userId) }
    val allMemberships = (own + memberships).distinctBy { "${it.str("channelId")}/${it.str("userId")}" }
    val users = allMemberships.mapNotNull { user(it.str("userId")!!) }
    val feeds = channels.mapNotNull { store.get(MESSAGE_FEEDS, it.str("_id")!!) }
    val previews = previewsOf(feeds)
    return obj(
        "channels" to channels,
        "channelUsers" to allMemberships.map { membershipOut(it) },
        "users" to users,
        "files" to channelFilesOf(channels.map { it.str("avatarFileId") } + users.map { it.str("avatarFileId") }),
        "messagePreviews" to previews,
        "messageFeedsInfo" to feeds.filter { it.str("messagePreviewId") != null }.map {
            obj("messageFeedId" to it.str("messageFeedId"), "name" to it.str("name"), "updatedAt" to it.str("updatedAt"))
        },
        "paging" to paging
    )
}

/** The sub-channel payload: the sub-channels with their previews, preview messages, creators and files. */
fun StubServer.messageFeedList(feeds: List<JsonObject>): JsonObject {
    val previews = previewsOf(feeds)
    val messages = previews.mapNotNull { store.get("messages", it.str("messageId")!!) }
    val users = (feeds.mapNotNull { it.str("creatorPublicId") } + messages.mapNotNull { it.str("creatorPublicId") })
        .distinct().mapNotNull { user(it) }
    return obj(
        "messageFeeds" to feeds, "messagePreviews" to previews, "messages" to messages, "users" to users,
        "files" to channelFilesOf(messages.map { it.str("fileId") } + users.map { it.str("avatarFileId") })
    )
}

/** Creates a sub-channel of [channel]; the default one takes the channel's internal id. */
fun StubServer.newMessageFeed(channel: JsonObject, name: String, creatorId: String, feedId: String = newId()): JsonObject {
    val channelId = channel.str("channelId")!!
    return store.put(MESSAGE_FEEDS, feedId, obj(
        "messageFeedId" to feedId, "channelId" to channel.str("_id"), "channelPublicId" to channelId,
        "channelType" to channel.str("type"), "networkId" to networkId, "name" to name, "messageCount" to 0,
        "isDeleted" to false, "lastActivity" to now(), "creatorId" to user(creatorId)?.str("_id"),
        "creatorPublicId" to creatorId, "path" to "$networkId/channel/$channelId/messageFeed/$feedId",
        "createdAt" to now(), "updatedAt" to now()
    ))
}

private fun StubServer.newChannel(type: String, body: JsonObject, creatorId: String, memberIds: List<String>): JsonObject {
    val channelId = newId()
    val channel = store.put(CHANNELS, channelId, obj(
        "channelId" to channelId, "_id" to newId(), "type" to type, "displayName" to body.str("displayName"),
        "avatarFileId" to body.str("avatarFileId"), "metadata" to (body.get("metadata")?.takeUnless { it.isJsonNull } ?: JsonObject()),
        "tags" to (body.get("tags")?.takeUnless { it.isJsonNull } ?: JsonArray()), "isPublic" to body.bool("isPublic"),
        "memberCount" to 0, "moderatorMemberCount" to 0, "messageCount" to 0, "isRateLimited" to false,
        "isMuted" to false, "isDeleted" to false, "lastActivity" to now(), "path" to "$networkId/channel/$channelId",
        "creatorId" to creatorId, "attachedToPostId" to body.str("postId"), "attachedToVideoStreamId" to body.str("videoStreamId"),
        "createdAt" to now(), "updatedAt" to now()
    ))
    newMessageFeed(channel, body.str("displayName") ?: "", creatorId, channel.str("_id")!!)
    for (userId in (listOf(creatorId) + memberIds).distinct()) setChannelMembership(channelId, userId, "member")
    if (type != "conversation") {
        channelMembership(channelId, creatorId)!!.add("roles", json(listOf(CHANNEL_MODERATOR)))
        countMembers(channelId)
    }
    return channel
}

private fun StubServer.readableChannel(channelId: String, userId: String): JsonObject =
    existingChannel(channelId).also {
        if (it.str("type") == "conversation" && !isChannelMember(channelId, userId)) {
            throw HttpError(403, 400300, "Channel $channelId is a conversation of other users")
        }
    }

fun channelRoutes(server: StubServer) = with(server) {
    route("POST", "api/v3/channels") { request ->
        val body = request.json
        val type = body.str("type")
        if (type !in listOf("community", "live", "broadcast")) throw HttpError(400, 400000, "Unsupported channel type $type")
        val userIds = body.strings("userIds")
        userIds.forEach { existingUser(it) }
        newChannel(type!!, body, request.userId, userIds).let { channelEvent("channel.created", it, channelList(listOf(it), request.userId)) }
    }
    // A distinct conversation: the same users (with the creator) always get the same channel.
    route("POST", "api/v3/channels/conversation") { request ->
        val body = request.json
        val userIds = body.strings("userIds")
        requireUsers(userIds)
        val members = (userIds + request.userId).toSet()
        val existing = store.all(CHANNELS).firstOrNull { channel ->
            channel.str("type") == "conversation" && !channel.bool("isDeleted") &&
                membersOf(channel.str("channelId")!!).filter { it.str("membership") == "member" }.map { it.str("userId") }.toSet() == members
        }.takeIf { body.get("isDistinct")?.asBoolean != false }
        (existing ?: newChannel("conversation", body, request.userId, userIds)).let { channelEvent("channel.created", it, channelList(listOf(it), request.userId)) }
    }
    route("GET", "api/v3/channels/{channelId}") { request ->
        channelList(listOf(readableChannel(request.param("channelId"), request.userId)), request.userId)
    }
    route("GET", "api/v3/channels/list") { request ->
        val channels = request.queryList("channelIds").mapNotNull { id ->
            store.get(CHANNELS, id)?.takeIf { it.str("type") != "conversation" || isChannelMember(id, request.userId) }
        }
        channelList(channels, request.userId)
    }
    route("GET", "api/v3/channels") { request ->
        val types = request.queryList("types")
        val tags = request.queryList("tags")
        val excludeTags = request.queryList("excludeTags")
        val filter = request.query("filter") ?: "all"
        val isDeleted = request.query("isDeleted")?.toBoolean()
        val channels = store.all(CHANNELS).filter { channel ->
            val channelId = channel.str("channelId")!!
            val member = isChannelMember(channelId, request.userId)
            val channelTags = channel.strings("tags")
            (types.isEmpty() || channel.str("type") in types) &&
                (isDeleted == null || channel.bool("isDeleted") == isDeleted) &&
                (tags.isEmpty() || channelTags.any { it in tags }) && channelTags.none { it in excludeTags } &&
                (channel.str("type") != "conversation" || member) &&
                when (filter) {
                    "member" -> member
                    "notMember" -> !member
                    else -> true
                }
        }.sortedByDescending { it.str("lastActivity") }
        val (page, paging) = pageOf(channels, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        channelList(page, request.userId, paging = paging)
    }
    route("PUT", "api/v3/channels/{channelId}") { request ->
        val channelId = request.param("channelId")
        val channel = existingChannel(channelId)
        requireChannelPermission(channelId, request.userId, "EDIT_CHANNEL")
        channel.merge(request.json, "displayName", "avatarFileId", "metadata", "tags")
        channelEvent("channel.updated", channel, channelList(listOf(channel), request.userId))
    }
    route("POST", "api/v3/channels/{channelId}/join") { request ->
        val channelId = request.param("channelId")
        val channel = readableChannel(channelId, request.userId)
        if (channelMembership(channelId, request.userId)?.bool("isBanned") == true) {
            throw HttpError(403, 400304, "${request.userId} is banned from channel $channelId")
        }
        setChannelMembership(channelId, request.userId, "member")
        channelEvent("channel.joined", channel, channelList(listOf(channel), request.userId))
    }
    route("DELETE", "api/v3/channels/{channelId}/leave") { request ->
        val channelId = request.param("channelId")
        val channel = existingChannel(channelId)
        if (!isChannelMember(channelId, request.userId)) throw HttpError(400, 400000, "${request.userId} is not a member of $channelId")
        setChannelMembership(channelId, request.userId, "none")
        channelEvent("channel.left", channel, channelList(listOf(channel), request.userId))
    }
    route("PUT", "api/v3/channels/{channelId}/mute") { request ->
        val channelId = request.param("channelId")
        val channel = existingChannel(channelId)
        requireChannelPermission(channelId, request.userId, "MUTE_CHANNEL")
        channel.addProperty("isMuted", (request.json.get("mutePeriod")?.asLong ?: 0) != 0L)
        channel.addProperty("updatedAt", now())
        muteEvent("channel.setMuted", channel, null, request.json.get("mutePeriod")?.asLong ?: 0, request.userId)
        null
    }
    memberRoutes()
    messageFeedRoutes()
}

private fun StubServer.memberRoutes() {
    /** Applies [change] to each named user's membership after checking [permission]; answers with the memberships. */
    fun change(request: Request, permission: String, userIds: List<String>, event: String?, change: (channelId: String, userId: String) -> JsonObject): JsonObject {
        val channelId = request.param("channelId")
        val channel = existingChannel(channelId)
        requireChannelPermission(channelId, request.userId, permission)
        requireUsers(userIds)
        val changed = userIds.map { change(channelId, it) }
        countMembers(channelId)
        return channelList(listOf(channel), request.userId, changed).also { if (event != null) channelEvent(event, channel, it) }
    }
    route("POST", "api/v3/channels/{channelId}/users") { request ->
        change(request, "ADD_CHANNEL_USER", request.json.strings("userIds"), "channel.membersAdded") { channelId, userId ->
            channelMembership(channelId, userId)?.takeIf { it.bool("isBanned") }
                ?: setChannelMembership(channelId, userId, "member")
        }
    }
    route("DELETE", "api/v3/channels/{channelId}/users") { request ->
        change(request, "REMOVE_CHANNEL_USER", request.queryList("userIds"), "channel.membersRemoved") { channelId, userId ->
            setChannelMembership(channelId, userId, "none")
        }
    }
    route("POST", "api/v3/channels/{channelId}/users/roles") { request ->
        val role = request.json.str("role")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, 400000, "role is required")
        change(request, "ASSIGN_CHANNEL_USER_ROLE", request.json.strings("userIds"), "channel.updated") { channelId, userId ->
            val membership = channelMembership(channelId, userId)?.takeIf { it.str("membership") == "member" }
                ?: throw HttpError(400, 400000, "$userId is not a member of $channelId")
            membership.add("roles", json((membership.strings("roles") + role).distinct()))
            membership.apply { addProperty("updatedAt", now()) }
        }
    }
    route("DELETE", "api/v3/channels/{channelId}/users/roles") { request ->
        val role = request.query("role") ?: throw HttpError(400, 400000, "role is required")
        change(request, "ASSIGN_CHANNEL_USER_ROLE", request.queryList("userIds"), "channel.updated") { channelId, userId ->
            val membership = channelMembership(channelId, userId) ?: throw HttpError(400, 400000, "$userId is not in $channelId")
            membership.add("roles", json(membership.strings("roles") - role))
            membership.apply { addProperty("updatedAt", now()) }
        }
    }
    route("PUT", "api/v3/channels/{channelId}/users/ban") { request ->
        change(request, "BAN_USER_FROM_CHANNEL", request.json.strings("userIds"), "channel.banned") { channelId, userId ->
            setChannelMembership(channelId, userId, "banned")
        }
    }
    route("PUT", "api/v3/channels/{channelId}/users/unban") { request ->
        change(request, "BAN_USER_FROM_CHANNEL", request.json.strings("userIds"), "channel.unbanned") { channelId, userId ->
            channelMembership(channelId, userId)?.takeUnless { it.bool("isBanned") } ?: setChannelMembership(channelId, userId, "none")
        }
    }
    // A mute period of 0 lifts the mute.
    route("PUT", "api/v3/channels/{channelId}/users/mute") { request ->
        val muted = (request.json.get("mutePeriod")?.asLong ?: 0) != 0L
        change(request, "MUTE_USER_INSIDE_CHANNEL", request.json.strings("userIds"), null) { channelId, userId ->
            val membership = channelMembership(channelId, userId) ?: setChannelMembership(channelId, userId, "none")
            membership.apply { addProperty("isMuted", muted); addProperty("updatedAt", now()) }
        }
        muteEvent("channel.setMutedUsers", existingChannel(request.param("channelId")), request.json.strings("userIds"), request.json.get("mutePeriod")?.asLong ?: 0, request.userId)
        null
    }
    // Members by membership state, mute and roles, or matching a keyword in the display name.
    route("GET", "api/v3/channels/{channelId}/users") { request ->
        val channelId = request.param("channelId")
        val channel = readableChannel(channelId, request.userId)
        val memberships = request.queryList("memberships")
        val roles = request.queryList("roles")
        val isMuted = request.query("isMuted")?.toBoolean()
        val keyword = request.query("search")?.lowercase()
        val members = membersOf(channelId).filter { membership ->
            val state = membership.str("membership")
            (if (memberships.isEmpty()) state == "member" || state == "banned" else state in memberships) &&
                (isMuted == null || membership.bool("isMuted") == isMuted) &&
                (roles.isEmpty() || membership.strings("roles").any { it in roles }) &&
                (keyword == null || user(membership.str("userId")!!)?.str("displayName")?.lowercase()?.contains(keyword) == true)
        }.sortedBy { it.str("createdAt") }.let { if (request.query("sortBy") == "firstCreated") it else it.reversed() }
        val (page, paging) = pageOf(members, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        channelList(listOf(channel), request.userId, page, paging).apply {
            add("channelUsers", json(page.map { membershipOut(it) }))
        }
    }
}

private fun StubServer.messageFeedRoutes() {
    fun existingFeed(feedId: String): JsonObject =
        store.get(MESSAGE_FEEDS, feedId) ?: throw HttpError(404, 400400, "Message feed $feedId not found")
    route("GET", "api/v5/message-feeds/{messageFeedId}") { request ->
        val feed = existingFeed(request.param("messageFeedId"))
        readableChannel(feed.str("channelPublicId")!!, request.userId)
        messageFeedList(listOf(feed))
    }
    route("POST", "api/v5/message-feeds") { request ->
        val channel = channelByAnyId(request.json.str("channelId") ?: "") ?: throw HttpError(404, 400400, "Channel not found")
        val name = request.json.str("name")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, 400000, "name is required")
        if (!isChannelMember(channel.str("channelId")!!, request.userId)) throw HttpError(403, 400300, "Only members create sub-channels")
        newMessageFeed(channel, name, request.userId).let { messageFeedEvent("message-feed.created", it, messageFeedList(listOf(it))) }
    }
    route("PUT", "api/v5/message-feeds/{messageFeedId}") { request ->
        val feed = existingFeed(request.param("messageFeedId"))
        val channelId = feed.str("channelPublicId")!!
        if (feed.str("creatorPublicId") != request.userId) requireChannelPermission(channelId, request.userId, "EDIT_CHANNEL")
        feed.merge(request.json, "name")
        messageFeedEvent("message-feed.updated", feed, messageFeedList(listOf(feed)))
    }
    // Soft deletion keeps the sub-channel marked deleted; permanent deletion removes it.
    route("DELETE", "api/v5/message-feeds/{messageFeedId}") { request ->
        val feedId = request.param("messageFeedId")
        val feed = existingFeed(feedId)
        val channelId = feed.str("channelPublicId")!!
        if (feed.str("creatorPublicId") != request.userId) requireChannelPermission(channelId, request.userId, "EDIT_CHANNEL")
        if (feedId == feed.str("channelId")) throw HttpError(400, 400000, "The default sub-channel cannot be deleted")
        feed.addProperty("isDeleted", true)
        feed.addProperty("updatedAt", now())
        if (request.query("permanent") == "true") store.remove(MESSAGE_FEEDS, feedId)
        messageFeedEvent("message-feed.deleted", feed, messageFeedList(listOf(feed)))
    }
    route("GET", "api/v5/message-feeds") { request ->
        val channel = channelByAnyId(request.query("channelId") ?: "") ?: throw HttpError(404, 400400, "Channel not found")
        readableChannel(channel.str("channelId")!!, request.userId)
        val isDeleted = request.query("isDeleted")?.toBoolean()
        val excludeDefault = request.query("excludeDefaultMessageFeed") == "true"
        val feeds = store.all(MESSAGE_FEEDS).filter {
            it.str("channelId") == channel.str("_id") && (isDeleted == null || it.bool("isDeleted") == isDeleted) &&
                !(excludeDefault && it.str("messageFeedId") == channel.str("_id"))
        }.sortedByDescending { it.str("lastActivity") }
        val (page, paging) = pageOf(feeds, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        obj("paging" to paging, "results" to messageFeedList(page))
    }
}
