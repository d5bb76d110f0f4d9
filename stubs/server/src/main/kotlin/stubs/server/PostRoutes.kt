// Stand-in back end: posts (collection "posts"), the feeds they are in ("feeds", one per target and
// review state), the user, community and global feeds, post search, flags ("postFlags": who flagged
// each post), polls ("polls", votes in "pollVotes" keyed "pollId/userId") and pins ("pins", put in
// the store as an admin console would, see [StubServer.pinPost]).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

private const val POSTS = "posts"
private const val FEEDS = "feeds"
private const val POLLS = "polls"
private const val VOTES = "pollVotes"
private const val PINS = "pins"

/** When a poll created without closedIn closes: never, in practice. */
private const val NEVER = "2999-12-31T00:00:00.000Z"

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

private fun JsonObject.objects(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

private fun bad(message: String): Nothing = throw HttpError(400, 400000, message)

private fun forbidden(message: String): Nothing = throw HttpError(403, 400300, message)

fun StubServer.existingPost(postId: String): JsonObject =
    store.get(POSTS, postId) ?: throw HttpError(404, 400400, "Post $postId not found")

/** The feed of a target for one review state ("published", "reviewing", "declined"), made on first use. */
private fun StubServer.feedOf(targetType: String, targetId: String, feedType: String): JsonObject {
    val key = "$targetType/$targetId/$feedType"
    return store.get(FEEDS, key) ?: store.put(FEEDS, key, obj(
        "feedId" to newId(), "feedType" to feedType, "targetType" to targetType, "targetId" to targetId,
        "postCount" to 0, "createdAt" to now(), "updatedAt" to now()
    ))
}

/** Moves the post (and its children) into the target's feed of [feedType] and recounts the feeds. */
private fun StubServer.placeInFeed(post: JsonObject, feedType: String) {
    val targetType = post.str("targetType")!!
    val targetId = post.str("targetId")!!
    val feed = feedOf(targetType, targetId, feedType)
    (listOf(post) + childrenOf(post)).forEach {
        it.addProperty("feedType", feedType)
        it.addProperty("feedId", feed.str("feedId"))
    }
    recountFeeds(targetType, targetId)
}

/** Each feed of the target counts its top-level posts that are not deleted. */
private fun StubServer.recountFeeds(targetType: String, targetId: String) {
    val posts = store.all(POSTS).filter {
        it.str("targetType") == targetType && it.str("targetId") == targetId && it.str("parentPostId") == null && !it.bool("isDeleted")
    }
    store.all(FEEDS).filter { it.str("targetType") == targetType && it.str("targetId") == targetId }.forEach { feed ->
        feed.addProperty("postCount", posts.count { it.str("feedType") == feed.str("feedType") })
        feed.addProperty("updatedAt", now())
    }
    if (targetType == "community") {
        community(targetId)?.addProperty("postsCount", posts.count { it.str("feedType") == "published" })
    }
}

private fun StubServer.childrenOf(post: JsonObject): List<JsonObject> = post.strings("children").mapNotNull { store.get(POSTS, it) }

/** A community moderator (or a user with the network-wide permission) may review and manage its posts. */
private fun StubServer.moderates(communityId: String, userId: String): Boolean =
    hasCommunityPermission(communityId, userId, "REVIEW_COMMUNITY_POST")

/** Who may see the post: anyone for a user feed or a public community, members for a private one; reviewing
 * and declined posts only their author and the community's moderators. */
private fun StubServer.canRead(post: JsonObject, userId: String): Boolean {
    if (post.str("targetType") != "community") return true
    val communityId = post.str("targetId")!!
    val community = community(communityId) ?: return false
    val member = isCommunityMember(communityId, userId)
    if (!community.bool("isPublic") && !member) return false
    return post.str("feedType") == "published" || post.str("postedUserId") == userId || moderates(communityId, userId)
}

private fun StubServer.readablePost(postId: String, userId: String): JsonObject =
    existingPost(postId).also { if (!canRead(it, userId)) forbidden("Post $postId is not visible to $userId") }

/** The author, the owner of the user feed it is on, or a moderator of its community may delete a post. */
private fun StubServer.mayDelete(post: JsonObject, userId: String): Boolean =
    post.str("postedUserId") == userId ||
        (post.str("targetType") == "user" && post.str("targetId") == userId) ||
        (post.str("targetType") == "community" && hasCommunityPermission(post.str("targetId")!!, userId, "DELETE_COMMUNITY_FEED_POST"))

private fun StubServer.mayEdit(post: JsonObject, userId: String): Boolean =
    post.str("postedUserId") == userId ||
        (post.str("targetType") == "community" && hasCommunityPermission(post.str("targetId")!!, userId, "EDIT_COMMUNITY_FEED_POST"))

/** The ids of the stored files a post's data refers to. */
private fun fileIdsOf(post: JsonObject): List<String> {
    val data = post.getAsJsonObject("data") ?: return emptyList()
    return listOfNotNull(data.str("fileId"), data.str("thumbnailFileId")) +
        (data.getAsJsonObject("videoFileId")?.entrySet()?.map { it.value.asString } ?: emptyList())
}

/** Publishes a post event on the post's path, under which its user's or community's feed topics lie; returns [data]. */
fun StubServer.postEvent(eventType: String, post: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, listOf(post.str("path"))) }

/** The post as [viewer] sees it: with the reactions and flag of the viewer. */
private fun StubServer.postOut(post: JsonObject, viewer: String): JsonObject = post.deepCopy().apply {
    add("myReactions", json(myReactions("post", post.str("postId")!!, viewer)))
}

/**
 * The post payload: the posts, their children, and the users, files, communities, memberships, feeds,
 * polls and streams they refer to.
 */
fun StubServer.postList(posts: List<JsonObject>, viewer: String, paging: JsonObject? = null): JsonObject {
    val children = posts.flatMap { childrenOf(it) }
    val all = posts + children
    val userIds = all.flatMap { post ->
        listOfNotNull(post.str("postedUserId"), post.str("targetId").takeIf { post.str("targetType") == "user" }) +
            post.objects("mentionees").flatMap { it.strings("userIds") }
    }.distinct()
    val communityIds = all.filter { it.str("targetType") == "community" }.mapNotNull { it.str("targetId") }.distinct()
    val dataOf = { type: String, key: String -> all.filter { it.str("dataType") == type }.mapNotNull { it.getAsJsonObject("data")?.str(key) }.distinct() }
    return obj(
        "posts" to posts.map { postOut(it, viewer) },
        "postChildren" to children.map { postOut(it, viewer) },
        "users" to userIds.mapNotNull { user(it) },
        "files" to all.flatMap { fileIdsOf(it) }.distinct().mapNotNull { store.get("files", it) },
        "communities" to communityIds.mapNotNull { community(it) },
        "communityUsers" to communityIds.flatMap { id -> all.mapNotNull { it.str("postedUserId") }.distinct().mapNotNull { communityMembership(id, it) } },
        "feeds" to all.mapNotNull { post -> store.all(FEEDS).firstOrNull { it.str("feedId") == post.str("feedId") } }.distinct(),
        "polls" to dataOf("poll", "pollId").mapNotNull { store.get(POLLS, it) }.map { pollOut(it, viewer) },
        "videoStreamings" to dataOf("liveStream", "streamId").mapNotNull { store.get("videoStreamings", it) },
        "comments" to emptyList<Any>(),
        "paging" to paging
    )
}

/** The child post of one attachment: image, file and audio posts carry the file, videos their renditions. */
private fun StubServer.attachmentData(attachment: JsonObject): Pair<String, JsonObject> {
    val fileId = attachment.str("fileId") ?: bad("fileId is required")
    val type = attachment.str("type") ?: bad("type is required")
    val file = store.get("files", fileId) ?: throw HttpError(404, 400400, "File $fileId not found")
    return type to when (type) {
        "image", "file", "audio" -> obj("fileId" to fileId)
        "video", "clip" -> obj(
            "videoFileId" to obj("original" to fileId), "thumbnailFileId" to (file.str("thumbnailFileId") ?: ""),
            "fileId" to fileId.takeIf { type == "clip" }, "displayMode" to attachment.str("displayMode"),
            "isMuted" to attachment.get("isMuted")?.takeUnless { it.isJsonNull }?.asBoolean
        )
        else -> bad("Unknown attachment type $type")
    }
}

private fun StubServer.newPost(
    postId: String, parent: JsonObject?, targetType: String, targetId: String, userId: String,
    dataType: String, data: JsonObject, body: JsonObject
): JsonObject = store.put(POSTS, postId, obj(
    "postId" to postId, "_id" to postId, "path" to "$networkId/social/$targetType/$targetId/post/$postId",
    "parentPostId" to parent?.str("postId"), "postedUserId" to userId, "targetType" to targetType, "targetId" to targetId,
    "dataType" to dataType, "data" to data, "metadata" to (body.getAsJsonObject("metadata") ?: JsonObject()),
    "structureType" to dataType, "children" to emptyList<String>(), "mentionees" to (body.get("mentionees") ?: JsonArray()),
    "hashtags" to (body.get("hashtags") ?: JsonArray()), "reactions" to JsonObject(), "reactionsCount" to 0,
    "commentsCount" to 0, "flagCount" to 0, "sharedCount" to 0, "impression" to 0, "reach" to 0,
    "isDeleted" to false, "createdAt" to now(), "updatedAt" to now()
))

/** Replaces the post's children by one child post per attachment; the structure type follows them. */
private fun StubServer.attach(post: JsonObject, attachments: List<JsonObject>) {
    childrenOf(post).forEach { store.remove(POSTS, it.str("postId")!!) }
    val children = attachments.map { attachment ->
        val (type, data) = attachmentData(attachment)
        newPost(newId(), post, post.str("targetType")!!, post.str("targetId")!!, post.str("postedUserId")!!, type, data, JsonObject())
    }
    post.add("children", json(children.map { it.str("postId") }))
    val types = children.map { it.str("dataType")!! }.distinct()
    post.addProperty("structureType", when (types.size) { 0 -> post.str("dataType"); 1 -> types[0]; else -> "mixed" })
}

/** The feed a new post of [userId] goes to in the target, after checking that the user may post there. */
private fun StubServer.feedTypeForNewPost(targetType: String, targetId: String, userId: String): String = when (targetType) {
    "user" -> { existingUser(targetId); "published" }
    "community" -> {
        val community = existingCommunity(targetId)
        if (!isCommunityMember(targetId, userId)) forbidden("$userId is not a member of community $targetId")
        val moderator = moderates(targetId, userId)
        if (community.bool("onlyAdminCanPost") && !moderator) forbidden("Only moderators may post in community $targetId")
        if (community.bool("needApprovalOnPostCreation") && !moderator) "reviewing" else "published"
    }
    else -> bad("Unknown targetType $targetType")
}

/** Sets the post's flaggers and publishes them as flagCount and hashFlag. */
private fun StubServer.setPostFlag(post: JsonObject, userId: String, flagged: Boolean) {
    val postId = post.str("postId")!!
    val userIds = flaggersOf("postFlags", postId).filter { it != userId } + listOfNotNull(userId.takeIf { flagged })
    store.put("postFlags", postId, obj("userIds" to userIds))
    post.addProperty("flagCount", userIds.size)
    post.add("hashFlag", hashFlagOf(userIds))
    post.addProperty("updatedAt", now())
}

fun StubServer.flaggersOf(collection: String, id: String): List<String> =
    store.get(collection, id)?.getAsJsonArray("userIds")?.map { it.asString } ?: emptyList()

/** One page of [items] by `options[limit]` and `options[token]`. */
private fun <T> page(items: List<T>, request: Request): Pair<List<T>, JsonObject> =
    pageOf(items, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))

/**
 * The query filters shared by the feeds: deletion (isDeleted=false leaves deleted posts out), data types
 * (with matchingOnlyParentPost children of those types match too), mixed structure.
 */
private fun filterPosts(posts: List<JsonObject>, request: Request): List<JsonObject> {
    val isDeleted = request.query("isDeleted")?.toBooleanStrictOrNull()
    val dataTypes = request.queryList("dataTypes")
    val onlyParents = request.query("matchingOnlyParentPost")?.toBooleanStrictOrNull() ?: dataTypes.isEmpty()
    val mixed = request.query("includeMixedStructure")?.toBooleanStrictOrNull() ?: false
    return posts.filter { post ->
        (isDeleted == null || post.bool("isDeleted") == isDeleted) &&
            (dataTypes.isEmpty() || post.str("dataType") in dataTypes) &&
            (!onlyParents || post.str("parentPostId") == null) &&
            (mixed || post.str("structureType") != "mixed")
    }
}

private fun sorted(posts: List<JsonObject>, sortBy: String?): List<JsonObject> =
    if (sortBy == "firstCreated") posts.sortedBy { it.str("createdAt") } else posts.sortedByDescending { it.str("createdAt") }

/** The ids of the users [userId] follows. */
private fun StubServer.followedBy(userId: String): Set<String> =
    store.all("follows").filter { it.str("from") == userId && it.str("status") == "accepted" }.mapNotNull { it.str("to") }.toSet()

/** What the global feed shows [userId]: published top-level posts on the walls of the user and the users they
 * follow, and in the communities they joined. */
private fun StubServer.globalFeed(userId: String): List<JsonObject> {
    val users = followedBy(userId) + userId
    return store.all(POSTS).filter { post ->
        post.str("parentPostId") == null && !post.bool("isDeleted") && post.str("feedType") == "published" &&
            when (post.str("targetType")) {
                "user" -> post.str("targetId") in users
                "community" -> isCommunityMember(post.str("targetId")!!, userId)
                else -> false
            }
    }
}

/**
 * Pins a post at a placement of a community (or, with targetType "global", of the network), as an
 * admin does from the console.
 */
fun StubServer.pinPost(targetType: String, targetId: String, placement: String, postId: String, pinnedBy: String): JsonObject {
    existingPost(postId)
    return store.put(PINS, "$targetType/$targetId/$placement/$postId", obj(
        "referenceId" to postId, "referenceType" to "post", "placement" to placement, "targetType" to targetType,
        "targetId" to targetId, "pinnedBy" to pinnedBy, "pinnedAt" to now(), "createdAt" to now(), "updatedAt" to now()
    ))
}

private fun StubServer.pinList(targetType: String, targetId: String, pins: List<JsonObject>, viewer: String): JsonObject {
    val posts = pins.mapNotNull { store.get(POSTS, it.str("referenceId")!!) }.filter { !it.bool("isDeleted") && canRead(it, viewer) }
    val shown = pins.filter { pin -> posts.any { it.str("postId") == pin.str("referenceId") } }
    return postList(posts, viewer).apply {
        add("pins", json(shown))
        add("pinTargets", json(listOf(obj(
            "targetType" to targetType, "targetId" to targetId,
            "lastPinsUpdatedAt" to (pins.mapNotNull { it.str("pinnedAt") }.maxOrNull() ?: now())
        ))))
        remove("paging")
    }
}

fun postRoutes(server: StubServer) = with(server) {

    route("POST", "api/v4/posts") { request ->
        val body = request.json
        val targetType = body.str("targetType") ?: bad("targetType is required")
        val targetId = body.str("targetId") ?: bad("targetId is required")
        val feedType = feedTypeForNewPost(targetType, targetId, request.userId)
        val data = body.getAsJsonObject("data") ?: JsonObject()
        val dataType = body.str("dataType") ?: "text"
        when (dataType) {
            "poll" -> pollOf(data.str("pollId") ?: bad("pollId is required"))
            "liveStream" -> existingStream(data.str("streamId") ?: bad("streamId is required"))
        }
        val post = newPost(newId(), null, targetType, targetId, request.userId, dataType, data, body)
        attach(post, body.objects("attachments"))
        placeInFeed(post, feedType)
        postEvent("post.created", post, postList(listOf(post), request.userId))
    }

    route("GET", "api/v3/posts/{postId}") { request ->
        postList(listOf(readablePost(request.param("postId"), request.userId)), request.userId)
    }

    route("GET", "api/v3/posts/list") { request ->
        val posts = request.queryList("postIds").mapNotNull { store.get(POSTS, it) }.filter { canRead(it, request.userId) }
        postList(posts, request.userId)
    }

    route("PUT", "api/v4/posts/{postId}") { request ->
        val post = readablePost(request.param("postId"), request.userId)
        if (!mayEdit(post, request.userId)) forbidden("Only the author may edit post ${post.str("postId")}")
        val body = request.json
        body.getAsJsonObject("data")?.let { data -> post.getAsJsonObject("data").apply { data.entrySet().forEach { add(it.key, it.value) } } }
        post.merge(body, "metadata", "mentionees", "hashtags")
        body.get("attachments")?.takeIf { it.isJsonArray }?.let {
            attach(post, body.objects("attachments"))
            placeInFeed(post, post.str("feedType")!!)
        }
        post.addProperty("editedAt", now())
        postEvent("post.updated", post, postList(listOf(post), request.userId))
    }

    route("DELETE", "api/v4/posts/{postId}") { request ->
        val post = existingPost(request.param("postId"))
        if (!mayDelete(post, request.userId)) forbidden("${request.userId} may not delete post ${post.str("postId")}")
        val family = listOf(post) + childrenOf(post)
        if (request.query("permanent")?.toBooleanStrictOrNull() == true) {
            family.forEach { store.remove(POSTS, it.str("postId")!!) }
        } else {
            family.forEach { it.addProperty("isDeleted", true); it.addProperty("updatedAt", now()) }
        }
        recountFeeds(post.str("targetType")!!, post.str("targetId")!!)
        postEvent("post.deleted", post, postList(listOf(post), request.userId))
        obj("success" to true)
    }

    route("POST", "api/v3/posts/{postId}/flag") { request ->
        val post = readablePost(request.param("postId"), request.userId)
        setPostFlag(post, request.userId, flagged = true)
        postEvent("post.flagged", post, postList(listOf(post), request.userId))
    }
    route("DELETE", "api/v3/posts/{postId}/unflag") { request ->
        val post = readablePost(request.param("postId"), request.userId)
        setPostFlag(post, request.userId, flagged = false)
        postEvent("post.unflagged", post, postList(listOf(post), request.userId))
    }
    route("GET", "api/v3/posts/{postId}/isflagbyme") { request ->
        obj("result" to (request.userId in flaggersOf("postFlags", existingPost(request.param("postId")).str("postId")!!)))
    }

    for ((action, feedType) in listOf("approve" to "published", "decline" to "declined")) {
        route("POST", "api/v3/posts/{postId}/$action") { request ->
            val post = existingPost(request.param("postId"))
            if (post.str("targetType") != "community" || !moderates(post.str("targetId")!!, request.userId)) {
                forbidden("${request.userId} may not review post ${post.str("postId")}")
            }
            if (post.str("feedType") != "reviewing") bad("Post ${post.str("postId")} is not under review")
            placeInFeed(post, feedType)
            post.addProperty("updatedAt", now())
            postEvent("post.${action}d", post, postList(listOf(post), request.userId))
        }
    }

    // Feeds

    route("GET", "api/v5/posts") { request ->
        val targetType = request.query("targetType") ?: bad("targetType is required")
        val targetId = request.query("targetId") ?: bad("targetId is required")
        when (targetType) {
            "user" -> existingUser(targetId)
            "community" -> existingCommunity(targetId).also {
                if (!it.bool("isPublic") && !isCommunityMember(targetId, request.userId)) forbidden("Community $targetId is private")
            }
            else -> bad("Unknown targetType $targetType")
        }
        val feedTypes = request.queryList("feedType").ifEmpty { listOf("published") }
        val posts = store.all(POSTS).filter {
            it.str("targetType") == targetType && it.str("targetId") == targetId && it.str("feedType") in feedTypes && canRead(it, request.userId)
        }
        val (page, paging) = page(sorted(filterPosts(posts, request), request.query("sortBy")), request)
        postList(page, request.userId, paging)
    }

    route("GET", "api/v4/user-feeds/{userId}") { request ->
        val userId = existingUser(request.param("userId")).str("userId")!!
        val sources = request.queryList("includePostedFeed").ifEmpty { listOf("user") }
        val posts = store.all(POSTS).filter { post ->
            post.str("feedType") == "published" && canRead(post, request.userId) && when (post.str("targetType")) {
                "user" -> "user" in sources && post.str("targetId") == userId
                "community" -> "community" in sources && post.str("postedUserId") == userId
                else -> false
            }
        }
        val (page, paging) = page(sorted(filterPosts(posts, request), request.query("sortBy")), request)
        postList(page, request.userId, paging)
    }

    route("GET", "api/v4/me/global-feeds") { request ->
        val dataTypes = request.queryList("dataTypes")
        val mixed = request.query("includeMixedStructure")?.toBooleanStrictOrNull() ?: false
        val posts = globalFeed(request.userId).filter { post ->
            (dataTypes.isEmpty() || post.str("dataType") in dataTypes || childrenOf(post).any { it.str("dataType") in dataTypes }) &&
                (mixed || post.str("structureType") != "mixed")
        }
        val (page, paging) = pageOf(sorted(posts, null), request.query("limit")?.toIntOrNull(), request.query("token"))
        postList(page, request.userId, paging)
    }

    // Ranked by engagement (reactions and comments), newest first among equals.
    route("GET", "api/v5/me/global-feeds") { request ->
        val mixed = request.query("includeMixedStructure")?.toBooleanStrictOrNull() ?: false
        val posts = globalFeed(request.userId).filter { mixed || it.str("structureType") != "mixed" }
            .sortedWith(compareByDescending<JsonObject> { it.get("reactionsCount").asInt + it.get("commentsCount").asInt }
                .thenByDescending { it.str("createdAt") })
        val (page, paging) = pageOf(posts, request.query("limit")?.toIntOrNull(), request.query("token"))
        postList(page, request.userId, paging)
    }

    // Search: posts carrying any of the hashtags; semantic search: posts whose text holds words of the
    // query, most matching words first.

    fun searchable(request: Request): List<JsonObject> {
        val targetType = request.query("targetType")?.takeUnless { it == "all" }
        val targetId = request.query("targetId")
        return store.all(POSTS).filter { post ->
            post.str("feedType") == "published" && canRead(post, request.userId) &&
                (targetType == null || post.str("targetType") == targetType) && (targetId == null || post.str("targetId") == targetId)
        }
    }

    route("GET", "api/v1/search/posts") { request ->
        val hashtags = request.queryList("hashtags")
        if (hashtags.isEmpty()) bad("hashtags is required")
        val posts = filterPosts(searchable(request), request).filter { post -> post.strings("hashtags").any { it in hashtags } }
        val (page, paging) = page(sorted(posts, request.query("sortBy")), request)
        postList(page, request.userId, paging)
    }

    route("GET", "api/v1/semantic-search/posts") { request ->
        val words = (request.query("query") ?: "").lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet()
        if (words.isEmpty()) bad("query is required")
        fun score(post: JsonObject): Int {
            val data = post.getAsJsonObject("data")
            val text = listOfNotNull(data?.str("text"), data?.str("title")).joinToString(" ").lowercase()
            return words.count { it in text.split(Regex("\\W+")) }
        }
        val posts = filterPosts(searchable(request), request).map { it to score(it) }.filter { it.second > 0 }
            .sortedByDescending { it.second }.map { it.first }
        val (page, paging) = page(posts, request)
        postList(page, request.userId, paging)
    }

    // Pins

    route("GET", "api/v1/pinned-posts/communities/{communityId}") { request ->
        val communityId = existingCommunity(request.param("communityId")).str("communityId")!!
        val placement = request.query("placement")
        val pins = store.all(PINS).filter {
            it.str("targetType") == "community" && it.str("targetId") == communityId && (placement == null || it.str("placement") == placement)
        }.sortedByDescending { it.str("pinnedAt") }
        pinList("community", communityId, pins, request.userId)
    }

    route("GET", "api/v1/pinned-posts/global") { request ->
        val pins = store.all(PINS).filter { it.str("targetType") == "global" }.sortedByDescending { it.str("pinnedAt") }
        pinList("global", networkId, pins, request.userId)
    }

    pollRoutes()
}

// Polls

private fun StubServer.pollOf(pollId: String): JsonObject =
    store.get(POLLS, pollId)?.takeUnless { it.bool("isDeleted") } ?: throw HttpError(404, 400400, "Poll $pollId not found")

private fun StubServer.votesOf(pollId: String, userId: String): List<String> =
    store.get(VOTES, "$pollId/$userId")?.strings("answerIds") ?: emptyList()

/** The poll as [viewer] sees it: vote counts, whether the viewer voted, and closed once its time is up. */
private fun StubServer.pollOut(poll: JsonObject, viewer: String): JsonObject = poll.deepCopy().apply {
    val pollId = poll.str("pollId")!!
    val votes = store.all(VOTES).filter { it.str("pollId") == pollId }
    val mine = votesOf(pollId, viewer)
    add("answers", json(poll.objects("answers").map { answer ->
        answer.deepCopy().apply {
            addProperty("voteCount", votes.count { answer.str("id") in it.strings("answerIds") })
            addProperty("isVotedByUser", answer.str("id") in mine)
        }
    }))
    addProperty("isVoted", mine.isNotEmpty())
    if (!Instant.parse(poll.str("closedAt")!!).isAfter(Instant.now())) addProperty("status", "closed")
}

private fun StubServer.pollList(poll: JsonObject, viewer: String): JsonObject =
    obj("polls" to listOf(pollOut(poll, viewer)), "users" to listOfNotNull(user(poll.str("userId")!!)))

private fun StubServer.pollRoutes() {
    route("POST", "api/v3/polls") { request ->
        val body = request.json
        val question = body.str("question")?.takeIf { it.isNotBlank() } ?: bad("question is required")
        val answers = body.objects("answers")
        if (answers.isEmpty()) bad("answers are required")
        val answerType = body.str("answerType")
        if (answerType != "single" && answerType != "multiple") bad("Unknown answerType $answerType")
        val closedIn = body.get("closedIn")?.takeUnless { it.isJsonNull }?.asLong
        val pollId = newId()
        val poll = store.put(POLLS, pollId, obj(
            "pollId" to pollId, "userId" to request.userId, "question" to question, "title" to body.str("title"),
            "answers" to answers.map { obj("id" to newId(), "dataType" to (it.str("dataType") ?: "text"), "data" to it.str("data"), "fileId" to it.str("fileId")) },
            "answerType" to answerType, "status" to "open",
            "closedAt" to (closedIn?.let { Instant.now().plusMillis(it).truncatedTo(ChronoUnit.MILLIS).toString() } ?: NEVER),
            "isDeleted" to false, "createdAt" to now(), "updatedAt" to now()
        ))
        pollList(poll, request.userId)
    }

    fun vote(request: Request): JsonObject {
        val poll = pollOf(request.param("pollId"))
        if (pollOut(poll, request.userId).str("status") == "closed") bad("Poll ${poll.str("pollId")} is closed")
        val answerIds = request.json.strings("answerIds")
        val known = poll.objects("answers").mapNotNull { it.str("id") }
        answerIds.firstOrNull { it !in known }?.let { bad("Answer $it is not in poll ${poll.str("pollId")}") }
        if (poll.str("answerType") == "single" && answerIds.size > 1) bad("Poll ${poll.str("pollId")} takes one answer")
        val key = "${poll.str("pollId")}/${request.userId}"
        if (answerIds.isEmpty()) store.remove(VOTES, key)
        else store.put(VOTES, key, obj("pollId" to poll.str("pollId"), "userId" to request.userId, "answerIds" to answerIds.distinct()))
        poll.addProperty("updatedAt", now())
        return pollList(poll, request.userId)
    }

    route("POST", "api/v3/polls/{pollId}/votes") { request ->
        if (request.json.strings("answerIds").isEmpty()) bad("answerIds are required")
        vote(request)
    }

    // Closes the poll (its creator only) when a status is sent, otherwise replaces the user's votes.
    route("PUT", "api/v3/polls/{pollId}") { request ->
        val status = request.json.str("status") ?: return@route vote(request)
        val poll = pollOf(request.param("pollId"))
        if (poll.str("userId") != request.userId) forbidden("Only the creator may close poll ${poll.str("pollId")}")
        if (status != "closed") bad("Unknown status $status")
        poll.addProperty("status", "closed")
        poll.addProperty("closedAt", now())
        poll.addProperty("updatedAt", now())
        pollList(poll, request.userId)
    }

    route("DELETE", "api/v3/polls/{pollId}") { request ->
        val poll = pollOf(request.param("pollId"))
        if (poll.str("userId") != request.userId) forbidden("Only the creator may delete poll ${poll.str("pollId")}")
        poll.addProperty("isDeleted", true)
        poll.addProperty("updatedAt", now())
        obj("success" to true)
    }
}

/**
 * The hashFlag of an object flagged by [userIds]: a bloom filter whose bits are hex; a user sets bit
 * murmur3_32(seed k, userId) mod bits, k < hashes (as EkoFlag reads it). Null when nobody flagged it.
 */
fun hashFlagOf(userIds: List<String>): JsonObject? {
    if (userIds.isEmpty()) return null
    val bits = maxOf(64, userIds.size * 16)
    val hashes = 3
    val bytes = ByteArray(bits / 8)
    for (userId in userIds) for (seed in 0 until hashes) {
        val position = Math.floorMod(murmur3x86(seed, userId.toByteArray(Charsets.UTF_8)), bits)
        bytes[position / 8] = (bytes[position / 8].toInt() or (1 shl (7 - position % 8))).toByte()
    }
    return obj("bits" to bits, "hashes" to hashes, "hash" to bytes.joinToString("") { "%02x".format(it) })
}

private fun murmur3x86(seed: Int, data: ByteArray): Int {
    fun mixK(k: Int) = Integer.rotateLeft(k * -0x3361d2af, 15) * 0x1b873593
    fun byte(i: Int) = data[i].toInt() and 0xff
    var h = seed
    var i = 0
    while (i + 4 <= data.size) {
        h = Integer.rotateLeft(h xor mixK(byte(i) or (byte(i + 1) shl 8) or (byte(i + 2) shl 16) or (byte(i + 3) shl 24)), 13) * 5 - 0x19ab949c
        i += 4
    }
    var k = 0
    for (j in data.size - 1 downTo i) k = (k shl 8) or byte(j)
    if (i < data.size) h = h xor mixK(k)
    h = h xor data.size
    h = (h xor (h ushr 16)) * -0x7a143595
    h = (h xor (h ushr 13)) * -0x3d4d51cb
    return h xor (h ushr 16)
}
