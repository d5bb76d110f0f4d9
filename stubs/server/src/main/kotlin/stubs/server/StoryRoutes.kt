// Stand-in back end: stories (collection "stories") of community targets, live for a day from their
// creation, and their targets' state for each user: when the last story expires, and when the last
// story the user viewed expires (from the "view" activities the analytics route keeps).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant

private const val STORIES = "stories"
private const val STORY_LIFETIME_SECONDS = 24L * 3600

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun JsonObject.instant(name: String): Instant? = str(name)?.let { Instant.parse(it) }

private fun JsonObject.isActive(): Boolean = !bool("isDeleted") && instant("expiresAt")!!.isAfter(Instant.now())

private fun StubServer.existingStory(storyId: String): JsonObject =
    store.get(STORIES, storyId) ?: throw HttpError(404, 400400, "Story $storyId not found")

/** The active stories of a target, oldest first. */
private fun StubServer.activeStories(targetType: String, targetId: String): List<JsonObject> =
    store.all(STORIES).filter { it.str("targetType") == targetType && it.str("targetPublicId") == targetId && it.isActive() }
        .sortedBy { it.instant("createdAt") }

/** The targets named `targets[i][targetType]` and `targets[i][targetId]` in the query. */
private fun Request.targets(): List<Pair<String, String>> =
    generateSequence(0) { it + 1 }
        .map { i -> query("targets[$i][targetType]") to query("targets[$i][targetId]") }
        .takeWhile { it.first != null && it.second != null }
        .map { it.first!! to it.second!! }
        .toList()

private fun StubServer.readableTarget(targetType: String, targetId: String, userId: String): JsonObject {
    if (targetType != "community") throw HttpError(400, 400000, "Unknown targetType $targetType")
    val community = existingCommunity(targetId)
    if (!community.get("isPublic").asBoolean && !isCommunityMember(targetId, userId)) {
        throw HttpError(403, 400300, "Community $targetId is private")
    }
    return community
}

/** When the last story of the target that [userId] viewed expires, if they viewed any. */
private fun StubServer.lastSeenExpiresAt(targetType: String, targetId: String, userId: String): Instant? {
    val viewed = store.all("analyticsActivities")
        .filter { it.str("userId") == userId && it.str("objectType") == "story" && it.str("activity") == "view" }
        .mapNotNull { it.str("objectId") }.toSet()
    return store.all(STORIES)
        .filter { it.str("storyId") in viewed && it.str("targetType") == targetType && it.str("targetPublicId") == targetId }
        .mapNotNull { it.instant("expiresAt") }.maxOrNull()
}

/** The recorded "view" activities of a story: its impression counts them, its reach their users. */
private fun StubServer.storyViews(storyId: String): List<JsonObject> = store.all("analyticsActivities")
    .filter { it.str("objectType") == "story" && it.str("activity") == "view" && it.str("objectId") == storyId }

private fun StubServer.storyTarget(targetType: String, targetId: String, userId: String): JsonObject {
    val stories = activeStories(targetType, targetId)
    return obj(
        "targetId" to targetId, "targetPublicId" to targetId, "targetType" to targetType,
        "lastStoryExpiresAt" to stories.mapNotNull { it.instant("expiresAt") }.maxOrNull()?.toString(),
        "lastStorySeenExpiresAt" to lastSeenExpiresAt(targetType, targetId, userId)?.toString(),
        "targetUpdatedAt" to (stories.mapNotNull { it.instant("updatedAt") }.maxOrNull()?.toString() ?: now())
    )
}

/** The story payload: the stories as [userId] sees them, their targets, communities, creators and files. */
private fun StubServer.storyList(stories: List<JsonObject>, targets: List<Pair<String, String>>, userId: String, paging: JsonObject? = null): JsonObject {
    val allTargets = (targets + stories.map { it.str("targetType")!! to it.str("targetPublicId")!! }).distinct()
    val communities = communityList(allTargets.filter { it.first == "community" }.mapNotNull { community(it.second) }, userId)
    val fileIds = stories.flatMap { story ->
        val data = story.getAsJsonObject("data")
        listOfNotNull(data?.str("fileId"), data?.str("thumbnailFileId"))
    }
    return obj(
        "stories" to stories.map { story ->
            story.deepCopy().apply {
                add("myReactions", json(myReactions("story", story.str("storyId")!!, userId)))
                val views = storyViews(story.str("storyId")!!)
                addProperty("impression", views.size)
                addProperty("reach", views.mapNotNull { it.str("userId") }.distinct().size)
            }
        },
        "storyTargets" to allTargets.map { (type, id) -> storyTarget(type, id, userId) },
        "communities" to communities.get("communities"),
        "communityUsers" to communities.get("communityUsers"),
        "communityCategories" to communities.get("communityCategories"),
        "users" to (stories.mapNotNull { it.str("creatorPublicId") }.distinct().mapNotNull { user(it) } +
            communities.getAsJsonArray("users").map { it.asJsonObject }).distinctBy { it.str("userId") },
        "files" to fileIds.distinct().mapNotNull { store.get("files", it) },
        "reactions" to emptyList<Any>(),
        "paging" to paging
    )
}

/** Publishes a story event, with the reactors it carries, on the story's path and its own topic. */
fun StubServer.storyEvent(eventType: String, story: JsonObject, userId: String, reactions: List<JsonObject> = emptyList()) =
    publish(eventType, storyList(listOf(story), emptyList(), userId).apply { add("reactions", json(reactions)) },
        listOf(story.str("path"), "$networkId/story/${story.str("storyId")}"))

private fun sortedStories(stories: List<JsonObject>, request: Request): List<JsonObject> =
    if (request.query("options[orderBy]") == "desc") stories.sortedByDescending { it.instant("createdAt") } else stories

fun storyRoutes(server: StubServer) = with(server) {

    // A member of a community posts a story to it (only moderators, when the network lets not every
    // member do so); its file must have been uploaded.
    route("POST", "api/v4/stories") { request ->
        val body = request.json
        val targetType = body.str("targetType") ?: throw HttpError(400, 400000, "targetType is required")
        val targetId = body.str("targetId") ?: throw HttpError(400, 400000, "targetId is required")
        readableTarget(targetType, targetId, request.userId)
        if (!isCommunityMember(targetId, request.userId)) throw HttpError(403, 400301, "${request.userId} is not a member of $targetId")
        val everyone = store.get("networkSettings", "social")?.getAsJsonObject("socialNetworkSetting")
            ?.getAsJsonObject("story")?.get("allowAllUserToCreateStory")?.asBoolean ?: true
        if (!everyone && !hasCommunityPermission(targetId, request.userId, "MANAGE_COMMUNITY_STORY")) {
            throw HttpError(403, 400301, "${request.userId} may not post stories to $targetId")
        }
        val dataType = body.str("dataType")?.takeIf { it == "image" || it == "video" }
            ?: throw HttpError(400, 400000, "dataType must be image or video")
        val data = body.getAsJsonObject("data") ?: JsonObject()
        val fileId = data.str("fileId") ?: throw HttpError(400, 400000, "data.fileId is required")
        val file = store.get("files", fileId) ?: throw HttpError(404, 400400, "File $fileId not found")
        if (file.str("type") != dataType) throw HttpError(400, 400000, "File $fileId is not a $dataType")
        val storyId = newId()
        val storyData = data.deepCopy().apply {
            if (dataType == "video") add("videoFileId", obj("original" to fileId))
        }
        val creator = existingUser(request.userId)
        val story = store.put(STORIES, storyId, obj(
            "storyId" to storyId, "referenceId" to body.str("referenceId"),
            "path" to "$networkId/social/$targetType/$targetId/story/$storyId",
            "creatorId" to creator.str("_id"), "creatorPublicId" to request.userId,
            "targetId" to targetId, "targetPublicId" to targetId, "targetType" to targetType,
            "dataType" to dataType, "data" to storyData,
            "metadata" to (body.getAsJsonObject("metadata") ?: JsonObject()),
            "items" to (body.get("items")?.takeIf { it.isJsonArray } ?: JsonArray()),
            "flagCount" to 0, "commentsCount" to 0, "reactionsCount" to 0, "reactions" to JsonObject(),
            "isDeleted" to false, "impression" to 0, "reach" to 0,
            "expiresAt" to later(STORY_LIFETIME_SECONDS), "createdAt" to now(), "updatedAt" to now()
        ))
        storyEvent("story.created", story, request.userId)
        storyList(listOf(story), emptyList(), request.userId)
    }

    route("GET", "api/v4/stories") { request ->
        val targetType = request.query("targetType") ?: throw HttpError(400, 400000, "targetType is required")
        val targetId = request.query("targetId") ?: throw HttpError(400, 400000, "targetId is required")
        readableTarget(targetType, targetId, request.userId)
        storyList(sortedStories(activeStories(targetType, targetId), request), listOf(targetType to targetId), request.userId)
    }

    route("GET", "api/v4/stories-by-targets") { request ->
        val targets = request.targets().ifEmpty { throw HttpError(400, 400000, "targets are required") }
        targets.forEach { (type, id) -> readableTarget(type, id, request.userId) }
        val stories = targets.flatMap { (type, id) -> activeStories(type, id) }.sortedBy { it.instant("createdAt") }
        storyList(sortedStories(stories, request), targets, request.userId)
    }

    route("GET", "api/v4/stories/seen") { request ->
        val targets = request.targets().ifEmpty { throw HttpError(400, 400000, "targets are required") }
        targets.forEach { (type, id) -> readableTarget(type, id, request.userId) }
        storyList(emptyList(), targets, request.userId)
    }

    route("GET", "api/v4/stories/{storyId}") { request ->
        val story = existingStory(request.param("storyId"))
        readableTarget(story.str("targetType")!!, story.str("targetPublicId")!!, request.userId)
        storyList(listOf(story), emptyList(), request.userId)
    }

    // The creator or a moderator of the community deletes a story: softly (it stays, marked deleted)
    // or for good.
    route("DELETE", "api/v4/stories/{storyId}") { request ->
        val story = existingStory(request.param("storyId"))
        val targetId = story.str("targetPublicId")!!
        if (story.str("creatorPublicId") != request.userId && !hasCommunityPermission(targetId, request.userId, "MANAGE_COMMUNITY_STORY")) {
            throw HttpError(403, 400301, "${request.userId} may not delete story ${story.str("storyId")}")
        }
        if (request.query("permanent")?.toBoolean() == true) {
            store.remove(STORIES, story.str("storyId")!!)
        } else {
            story.addProperty("isDeleted", true)
            story.addProperty("updatedAt", now())
        }
        storyEvent("story.deleted", story, request.userId)
        obj("success" to true)
    }

    // The targets with active stories in the communities the user joined, those with stories the user
    // has not seen first, then by when their last story expires.
    route("GET", "api/v5/me/global-story-targets") { request ->
        val userId = request.userId
        val seenState = request.query("seenState") ?: "all"
        val targets = store.all(STORIES).filter { it.isActive() && it.str("targetType") == "community" }
            .map { it.str("targetType")!! to it.str("targetPublicId")!! }.distinct()
            .filter { (_, id) -> isCommunityMember(id, userId) }
            .map { (type, id) -> storyTarget(type, id, userId) }
            .map { target ->
                val seen = target.instant("lastStorySeenExpiresAt")?.let { !it.isBefore(target.instant("lastStoryExpiresAt")) } ?: false
                target to seen
            }
            .filter { (_, seen) -> seenState == "all" || (seenState == "seen") == seen }
            .sortedWith(compareBy<Pair<JsonObject, Boolean>> { it.second }.thenByDescending { it.first.instant("lastStoryExpiresAt") })
            .map { it.first }
        val (page, paging) = pageOf(targets, request.query("limit")?.toIntOrNull(), request.query("token"))
        val communities = communityList(page.mapNotNull { community(it.str("targetPublicId")!!) }, userId)
        obj(
            "storyTargets" to page, "stories" to emptyList<Any>(),
            "communities" to communities.get("communities"), "communityUsers" to communities.get("communityUsers"),
            "communityCategories" to communities.get("communityCategories"), "users" to communities.get("users"),
            "files" to emptyList<Any>(), "reactions" to emptyList<Any>(), "paging" to paging
        )
    }
}
