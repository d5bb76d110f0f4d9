// Stand-in back end: users (query, search, update, flags), follow relations and blocks, user-level
// notification settings, push registrations of devices and the network's shareable link setup.
package stubs.server

import com.google.gson.JsonObject

fun userList(users: List<JsonObject>, paging: JsonObject? = null, files: List<JsonObject> = emptyList()): JsonObject =
    obj("users" to users, "files" to files, "paging" to paging)

/** A user list with the users' avatar files. */
fun StubServer.usersWithFiles(users: List<JsonObject>, paging: JsonObject? = null): JsonObject =
    userList(users, paging, filesOf(users))

fun StubServer.existingUser(userId: String): JsonObject =
    user(userId) ?: throw HttpError(404, 400400, "User $userId not found")

/** Publishes a user event on the user's path; returns [data]. */
fun StubServer.userEvent(eventType: String, user: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, listOf(user.str("path"))) }

/** The stored avatar files of the users (collection "files", keyed by fileId). */
private fun StubServer.filesOf(users: List<JsonObject>): List<JsonObject> = users.mapNotNull { user ->
    user.str("avatarFileId")?.let { store.get("files", it) }
}

fun userRoutes(server: StubServer) = with(server) {
    route("GET", "api/v3/users/{userId}") { request -> usersWithFiles(listOf(existingUser(request.param("userId")))) }

    // Users matching the keyword by display name or id: "default" from the start, "partial" anywhere.
    route("GET", "api/v3/users") { request ->
        val keyword = request.query("keyword").orEmpty().lowercase()
        val partial = request.query("matchType") == "partial"
        fun matches(text: String?) = text != null && text.lowercase().let { if (partial) it.contains(keyword) else it.startsWith(keyword) }
        val byCreation = store.all("users").filter { it.get("isDeleted")?.asBoolean != true }
            .filter { keyword.isEmpty() || matches(it.str("displayName")) || matches(it.str("userId")) }
            .sortedBy { it.str("createdAt") }
        val sorted = when (request.query("sortBy")) {
            "firstCreated" -> byCreation
            "lastCreated" -> byCreation.reversed()
            else -> byCreation.sortedBy { it.str("displayName")?.lowercase() }
        }
        val (page, paging) = pageOf(sorted, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))
        usersWithFiles(page, paging)
    }

    route("GET", "api/v3/users/list") { request ->
        usersWithFiles(request.queryList("userIds").distinct().mapNotNull { user(it) })
    }

    // The current user changes their own profile; the network may forbid display name changes.
    route("PUT", "api/v3/users") { request ->
        val body = request.json
        if (body.str("userId") != request.userId) throw HttpError(403, 400300, "Only the current user can be updated")
        val user = existingUser(request.userId)
        if (body.has("displayName") && body.str("displayName") != user.str("displayName") &&
            store.get("networkSettings", "users")?.get("isAllowUpdateDisplayName")?.asBoolean == false
        ) throw HttpError(403, 400300, "Display name updates are not allowed")
        user.merge(body, "displayName", "metadata", "avatarFileId", "avatarCustomUrl", "description")
        userEvent("user.updated", user, usersWithFiles(listOf(user)))
    }

    route("POST", "api/v3/users/{userId}/flag") { request -> setFlag(request, flagged = true) }
    route("DELETE", "api/v3/users/{userId}/unflag") { request -> setFlag(request, flagged = false) }
    route("GET", "api/v3/users/{userId}/isflagbyme") { request ->
        existingUser(request.param("userId"))
        obj("isFlagByMe" to (request.userId in flaggers(request.param("userId"))))
    }

    // Users who viewed a post or story, latest viewer first.
    for ((type, path) in listOf("post" to "api/v1/analytics/views/posts/{id}/users", "story" to "api/v1/analytics/views/stories/{id}/users")) {
        route("GET", path) { request ->
            val viewers = viewers(type, request.param("id")).mapNotNull { user(it) }
            val (page, paging) = pageOf(viewers, request.query("limit")?.toIntOrNull(), request.query("token"))
            usersWithFiles(page, paging)
        }
    }

    followRoutes(this)
    notificationSettingRoutes(this)
    pushRoutes(this)
    store.put("networkSettings", "shareable-deep-links", obj(
        "domain" to "https://share.example.com",
        "patterns" to obj("post" to "/posts/{postId}", "community" to "/communities/{communityId}", "user" to "/users/{userId}")
    ))
    route("GET", "api/v3/network-settings/shareable-deep-links") {
        store.get("networkSettings", "shareable-deep-links") ?: throw HttpError(404, 400400, "No shareable links configured")
    }
}

// Viewers of a post or story: the users of the "view" activities the SDK sent (collection
// "analyticsActivities"), latest first, each once.

private fun StubServer.viewers(objectType: String, objectId: String): List<String> =
    store.all("analyticsActivities").filter {
        it.str("objectType") == objectType && it.str("objectId") == objectId && it.str("activity") == "view"
    }.mapNotNull { it.str("userId") }.reversed().distinct()

// Flags: who flagged each user (collection "userFlags"), published on the user as flagCount and
// hashFlag, the bloom filter the SDK reads.

private fun StubServer.flaggers(userId: String): List<String> =
    store.get("userFlags", userId)?.getAsJsonArray("userIds")?.map { it.asString } ?: emptyList()

private fun StubServer.setFlag(request: Request, flagged: Boolean): JsonObject {
    val user = existingUser(request.param("userId"))
    val userIds = flaggers(user.str("userId")!!).filter { it != request.userId } + listOfNotNull(request.userId.takeIf { flagged })
    store.put("userFlags", user.str("userId")!!, obj("userIds" to userIds))
    user.addProperty("flagCount", userIds.size)
    user.add("hashFlag", hashFlagOf(userIds))
    user.addProperty("updatedAt", now())
    return userEvent(if (flagged) "user.flagged" else "user.unflagged", user, usersWithFiles(listOf(user)))
}

// Follow relations (collection "follows", keyed "from/to"): status accepted or pending (the target
// user has "isPrivate" set), blocked for blocks; a removed relation answers once with status none.

fun StubServer.follow(from: String, to: String): JsonObject? = store.get("follows", "$from/$to")

fun StubServer.setFollow(from: String, to: String, status: String): JsonObject {
    val id = "$from/$to"
    if (status == "none") {
        val removed = store.remove("follows", id)
        return obj("_id" to (removed?.str("_id") ?: newId()), "from" to from, "to" to to, "status" to "none",
            "createdAt" to (removed?.str("createdAt") ?: now()), "updatedAt" to now())
    }
    val follow = store.get("follows", id) ?: obj("_id" to newId(), "from" to from, "to" to to, "createdAt" to now())
    follow.addProperty("status", status)
    follow.addProperty("updatedAt", now())
    return store.put("follows", id, follow)
}

private fun StubServer.followCount(userId: String): JsonObject {
    val follows = store.all("follows")
    return obj(
        "userId" to userId,
        "followerCount" to follows.count { it.str("to") == userId && it.str("status") == "accepted" },
        "followingCount" to follows.count { it.str("from") == userId && it.str("status") == "accepted" },
        "pendingCount" to follows.count { it.str("to") == userId && it.str("status") == "pending" },
        "createdAt" to now(), "updatedAt" to now()
    )
}

/** A follow response: the relations, the counts and users of both ends, and a list's paging. */
private fun StubServer.followResult(follows: List<JsonObject>, userIds: Collection<String>, paging: JsonObject? = null): JsonObject {
    val users = (userIds + follows.flatMap { listOf(it.str("from")!!, it.str("to")!!) }).distinct().mapNotNull { user(it) }
    return obj(
        "follows" to follows, "followCounts" to users.map { followCount(it.str("userId")!!) },
        "users" to users, "files" to filesOf(users), "paging" to paging
    )
}

/** Publishes a follow event on the followers topic of the followed user and the followings topic of the follower; returns [data]. */
private fun StubServer.followEvent(eventType: String, follow: JsonObject, data: JsonObject): JsonObject = data.also {
    publish(eventType, it, listOf("$networkId/social/user/${follow.str("to")}/followers", "$networkId/social/user/${follow.str("from")}/followings"))
}

private fun StubServer.isBlockedBetween(a: String, b: String) =
    follow(a, b)?.str("status") == "blocked" || follow(b, a)?.str("status") == "blocked"

private fun followRoutes(server: StubServer) = with(server) {
    route("GET", "api/v4/me/followInfo") { request -> followResult(emptyList(), listOf(request.userId)) }
    route("GET", "api/v4/users/{userId}/followInfo") { request ->
        val userId = existingUser(request.param("userId")).str("userId")!!
        val mine = follow(request.userId, userId) ?: obj("_id" to newId(), "from" to request.userId, "to" to userId,
            "status" to "none", "createdAt" to now(), "updatedAt" to now())
        followResult(listOf(mine), listOf(userId))
    }

    route("POST", "api/v4/me/following/{userId}") { request ->
        val target = existingUser(request.param("userId"))
        val userId = target.str("userId")!!
        if (userId == request.userId) throw HttpError(400, 400000, "Users cannot follow themselves")
        if (isBlockedBetween(request.userId, userId)) throw HttpError(403, 400300, "Blocked")
        val existing = follow(request.userId, userId)?.str("status")
        val status = existing ?: if (target.get("isPrivate")?.asBoolean == true) "pending" else "accepted"
        setFollow(request.userId, userId, status).let { followEvent(if (status == "pending") "follow.requested" else "follow.created", it, followResult(listOf(it), emptyList())) }
    }
    route("DELETE", "api/v4/me/following/{userId}") { request ->
        val userId = request.param("userId")
        val event = if (follow(request.userId, userId)?.str("status") == "pending") "follow.requestCanceled" else "follow.unfollowed"
        if (follow(request.userId, userId)?.str("status") !in listOf("accepted", "pending")) throw HttpError(404, 400400, "Not following $userId")
        setFollow(request.userId, userId, "none").let { followEvent(event, it, followResult(listOf(it), emptyList())) }
    }
    route("POST", "api/v4/me/followers/{userId}") { request ->
        val userId = request.param("userId")
        if (follow(userId, request.userId)?.str("status") != "pending") throw HttpError(404, 400400, "No follow request from $userId")
        setFollow(userId, request.userId, "accepted").let { followEvent("follow.accepted", it, followResult(listOf(it), emptyList())) }
    }
    route("DELETE", "api/v4/me/followers/{userId}") { request ->
        val userId = request.param("userId")
        val event = if (follow(userId, request.userId)?.str("status") == "pending") "follow.requestDeclined" else "follow.followerDeleted"
        if (follow(userId, request.userId)?.str("status") !in listOf("accepted", "pending")) throw HttpError(404, 400400, "$userId does not follow you")
        setFollow(userId, request.userId, "none").let { followEvent(event, it, followResult(listOf(it), emptyList())) }
    }

    // Lists: "all" is accepted and pending; another user's lists hold accepted relations only.
    fun list(request: Request, userId: String, mine: (JsonObject) -> Boolean): JsonObject {
        existingUser(userId)
        val statuses = when {
            userId != request.userId -> listOf("accepted")
            request.query("status") in listOf("accepted", "pending") -> listOf(request.query("status")!!)
            else -> listOf("accepted", "pending")
        }
        val follows = store.all("follows").filter { mine(it) && it.str("status") in statuses }.sortedByDescending { it.str("updatedAt") }
        val (page, paging) = pageOf(follows, request.query("limit")?.toIntOrNull(), request.query("token"))
        return followResult(page, emptyList(), paging)
    }
    route("GET", "api/v4/users/{userId}/following") { request ->
        list(request, request.param("userId")) { it.str("from") == request.param("userId") }
    }
    route("GET", "api/v4/users/{userId}/followers") { request ->
        list(request, request.param("userId")) { it.str("to") == request.param("userId") }
    }

    // Blocking ends the follows both ways and refuses new ones until unblocked.
    route("POST", "api/v4/me/user-blocks/{userId}") { request ->
        val userId = existingUser(request.param("userId")).str("userId")!!
        if (userId == request.userId) throw HttpError(400, 400000, "Users cannot block themselves")
        val ended = follow(userId, request.userId)?.let { listOf(setFollow(userId, request.userId, "none")) } ?: emptyList()
        followResult(ended + setFollow(request.userId, userId, "blocked"), emptyList())
    }
    route("DELETE", "api/v4/me/user-blocks/{userId}") { request ->
        val userId = request.param("userId")
        if (follow(request.userId, userId)?.str("status") != "blocked") throw HttpError(404, 400400, "$userId is not blocked")
        followResult(listOf(setFollow(request.userId, userId, "none")), listOf(userId))
    }
    route("GET", "api/v4/me/user-blocks") { request ->
        val blocks = store.all("follows").filter { it.str("from") == request.userId && it.str("status") == "blocked" }
            .sortedByDescending { it.str("updatedAt") }
        val (page, paging) = pageOf(blocks, request.query("limit")?.toIntOrNull(), request.query("token"))
        followResult(page, emptyList(), paging)
    }
}

// Notification settings of a user (level "user"), or of the user in a channel or community (level
// "channel"/"community" with channelId/communityId); collection "notificationSettings".

private val USER_MODULES = listOf("chat", "social", "video-streaming")

private fun StubServer.notificationSetting(userId: String, level: String, targetId: String?): JsonObject {
    val key = listOfNotNull(level, targetId, userId).joinToString("/")
    return store.get("notificationSettings", key) ?: store.put("notificationSettings", key, obj(
        "level" to level, "channelId" to targetId.takeIf { level == "channel" },
        "communityId" to targetId.takeIf { level == "community" }, "isPushNotifiable" to true,
        "notifiableEvents" to if (level == "user") USER_MODULES.map { obj("moduleName" to it, "isPushNotifiable" to true) } else emptyList()
    ))
}

private fun notificationSettingRoutes(server: StubServer) = with(server) {
    route("GET", "api/v3/notification/setting") { request ->
        val level = request.query("level") ?: "user"
        notificationSetting(request.userId, level, request.query("channelId") ?: request.query("communityId"))
    }
    // Entries named in the request replace the stored entry of the same module or event.
    route("POST", "api/v3/notification/setting") { request ->
        val body = request.json
        val level = body.str("level") ?: "user"
        val setting = notificationSetting(request.userId, level, body.str("channelId") ?: body.str("communityId"))
        body.get("isPushNotifiable")?.takeUnless { it.isJsonNull }?.let { setting.add("isPushNotifiable", it) }
        body.get("notifiableEvents")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.forEach { change ->
            val name = if (level == "user") "moduleName" else "name"
            val events = setting.getAsJsonArray("notifiableEvents")
            events.firstOrNull { it.asJsonObject.str(name) == change.str(name) }?.let { events.remove(it) }
            events.add(change)
        }
        obj("success" to true)
    }
}

// Push registrations (collection "pushRegistrations", keyed "deviceId/userId"): a device's token
// for a user; unregistering without a user removes every user of the device.

private fun pushRoutes(server: StubServer) = with(server) {
    route("POST", "api/v1/notification", open = true) { request ->
        checkApiKey(request)
        val body = request.json
        val userId = body.str("userId") ?: throw HttpError(400, 400000, "userId is required")
        val deviceId = body.str("deviceId") ?: throw HttpError(400, 400000, "deviceId is required")
        val token = body.str("token") ?: throw HttpError(400, 400000, "token is required")
        store.put("pushRegistrations", "$deviceId/$userId", obj(
            "userId" to userId, "deviceId" to deviceId, "token" to token, "platform" to body.str("platform"), "createdAt" to now()
        ))
        obj("success" to true)
    }
    route("DELETE", "api/v1/notification", open = true) { request ->
        checkApiKey(request)
        val body = request.json
        val deviceId = body.str("deviceId") ?: throw HttpError(400, 400000, "deviceId is required")
        val userId = body.str("userId")
        store.all("pushRegistrations")
            .filter { it.str("deviceId") == deviceId && (userId == null || it.str("userId") == userId) }
            .forEach { store.remove("pushRegistrations", "$deviceId/${it.str("userId")}") }
        obj("success" to true)
    }
}
