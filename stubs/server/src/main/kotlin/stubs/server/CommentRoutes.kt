// Stand-in back end: comments (collection "comments") on posts, stories and other content, replies in
// threads under a parent comment, and who flagged each comment ("commentFlags").
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Serves the comment endpoints from the server's store. Creating a comment first checks the
 * referenced post, story or content, each attachment's file and any parent comment, then stores
 * the comment with a path under the reference's path. After each create or delete, the parent's
 * reply list and count, and the comment count of a post or story, are recomputed from all stored
 * comments rather than adjusted in place. Create, edit, delete, flag and unflag all answer with
 * commentList, which adds the caller's reactions, the users involved and the files, and publish
 * that same payload on the comment's path. Deletion only marks the comment isDeleted unless
 * permanent is set, which removes the comment and its direct replies, and flags are kept per
 * comment as a list of user ids that sets flagCount.
 */
private const val COMMENTS = "comments"

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

private fun JsonObject.objects(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

fun StubServer.existingComment(commentId: String): JsonObject =
    store.get(COMMENTS, commentId) ?: throw HttpError(404, 400400, "Comment $commentId not found")

/** The text and attachment kinds a comment holds, in that order. */
private fun dataTypesOf(data: JsonObject?, attachments: List<JsonObject>): List<String> =
    (listOfNotNull("text".takeIf { !data?.str("text").isNullOrEmpty() }) + attachments.mapNotNull { it.str("type") }).distinct()

/**
 * What a comment on the reference hangs under: the post (its path, and the user or community it is in),
 * the story, or any other content by its id.
 */
private fun StubServer.referenceOf(referenceType: String, referenceId: String): Triple<String, String?, String?> = when (referenceType) {
    "post" -> existingPost(referenceId).let { Triple(it.str("path")!!, it.str("targetType"), it.str("targetId")) }
    "story" -> (store.get("stories", referenceId) ?: throw HttpError(404, 400400, "Story $referenceId not found"))
        .let { Triple(it.str("path") ?: "$networkId/story/$referenceId", it.str("targetType"), it.str("targetId")) }
    "content" -> Triple("$networkId/content/$referenceId", null, null)
    else -> throw HttpError(400, 400000, "Unknown referenceType $referenceType")
}

/** A post or story counts its comments (replies included) that are not deleted. */
private fun StubServer.recountComments(referenceType: String, referenceId: String) {
    val collection = when (referenceType) { "post" -> "posts"; "story" -> "stories"; else -> return }
    val target = store.get(collection, referenceId) ?: return
    val count = store.all(COMMENTS).count {
        it.str("referenceType") == referenceType && it.str("referenceId") == referenceId && !it.bool("isDeleted")
    }
    target.addProperty("commentsCount", count)
}

/** The parent counts its replies that are not deleted. */
private fun StubServer.recountReplies(parentId: String) {
    val parent = store.get(COMMENTS, parentId) ?: return
    val replies = store.all(COMMENTS).filter { it.str("parentId") == parentId }
    parent.add("children", json(replies.map { it.str("commentId") }))
    parent.addProperty("childrenNumber", replies.count { !it.bool("isDeleted") })
    parent.addProperty("updatedAt", now())
}

/** The comment payload: the comments as [viewer] sees them, with their authors, mentioned users and files. */
fun StubServer.commentList(comments: List<JsonObject>, viewer: String, paging: JsonObject? = null): JsonObject = obj(
    "comments" to comments.map { comment ->
        comment.deepCopy().apply { add("myReactions", json(myReactions("comment", comment.str("commentId")!!, viewer))) }
    },
    "users" to comments.flatMap { c -> listOfNotNull(c.str("userId")) + c.objects("mentionees").flatMap { it.strings("userIds") } }
        .distinct().mapNotNull { user(it) },
    "files" to comments.flatMap { c -> c.objects("attachments").mapNotNull { it.str("fileId") } }.distinct().mapNotNull { store.get("files", it) },
    "paging" to paging
)

/** Publishes a comment event on the comment's path, under its post's or story's; returns [data]. */
fun StubServer.commentEvent(eventType: String, comment: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, listOf(comment.str("path"))) }

/** The author, or a moderator of the community the commented post is in, may delete a comment. */
private fun StubServer.mayDeleteComment(comment: JsonObject, userId: String): Boolean =
    comment.str("userId") == userId ||
        (comment.str("targetType") == "community" && hasCommunityPermission(comment.str("targetId")!!, userId, "DELETE_COMMUNITY_FEED_COMMENT"))

private fun StubServer.setCommentFlag(comment: JsonObject, userId: String, flagged: Boolean) {
    val commentId = comment.str("commentId")!!
    val userIds = flaggersOf("commentFlags", commentId).filter { it != userId } + listOfNotNull(userId.takeIf { flagged })
    store.put("commentFlags", commentId, obj("userIds" to userIds))
    comment.addProperty("flagCount", userIds.size)
    comment.add("hashFlag", hashFlagOf(userIds))
    comment.addProperty("updatedAt", now())
}

fun commentRoutes(server: StubServer) = with(server) {

    route("POST", "api/v3/comments") { request ->
        val body = request.json
        val referenceType = body.str("referenceType") ?: throw HttpError(400, 400000, "referenceType is required")
        val referenceId = body.str("referenceId") ?: throw HttpError(400, 400000, "referenceId is required")
        val (referencePath, targetType, targetId) = referenceOf(referenceType, referenceId)
        val data = body.getAsJsonObject("data")
        val attachments = body.objects("attachments")
        attachments.forEach { attachment ->
            attachment.str("fileId")?.let { store.get("files", it) } ?: throw HttpError(404, 400400, "File ${attachment.str("fileId")} not found")
        }
        val dataTypes = dataTypesOf(data, attachments)
        if (dataTypes.isEmpty()) throw HttpError(400, 400000, "A comment needs text or attachments")
        val parent = body.str("parentId")?.let { parentId ->
            existingComment(parentId).also {
                if (it.str("referenceId") != referenceId || it.bool("isDeleted")) throw HttpError(400, 400000, "Comment $parentId is not a comment of $referenceId")
            }
        }
        val commentId = body.str("commentId")?.takeIf { it.isNotBlank() && store.get(COMMENTS, it) == null } ?: newId()
        val segment = store.all(COMMENTS).count { it.str("referenceType") == referenceType && it.str("referenceId") == referenceId } + 1
        val comment = store.put(COMMENTS, commentId, obj(
            "commentId" to commentId, "_id" to commentId, "path" to "$referencePath/comment/$commentId",
            "referenceType" to referenceType, "referenceId" to referenceId, "userId" to request.userId,
            "parentId" to parent?.str("commentId"), "rootId" to (parent?.str("rootId") ?: parent?.str("commentId")),
            "dataType" to dataTypes.first(), "dataTypes" to dataTypes, "data" to (data ?: JsonObject()),
            "attachments" to JsonArray().also { array -> attachments.forEach { array.add(it) } },
            "metadata" to (body.getAsJsonObject("metadata") ?: JsonObject()), "mentionees" to (body.get("mentionees") ?: JsonArray()),
            "childrenNumber" to 0, "children" to emptyList<String>(), "flagCount" to 0, "reactions" to JsonObject(),
            "reactionsCount" to 0, "isDeleted" to false, "segmentNumber" to segment, "targetType" to targetType,
            "targetId" to targetId, "createdAt" to now(), "updatedAt" to now()
        ))
        parent?.let { recountReplies(it.str("commentId")!!) }
        recountComments(referenceType, referenceId)
        commentEvent("comment.created", comment, commentList(listOf(comment), request.userId))
    }

    route("GET", "api/v3/comments/list") { request ->
        commentList(request.queryList("commentIds").mapNotNull { store.get(COMMENTS, it) }, request.userId)
    }

    // The comments of a reference: top-level ones (or the replies of parentId) when filterByParentId is
    // set, the data type filter matching any or exactly the given types.
    route("GET", "api/v3/comments") { request ->
        val referenceType = request.query("referenceType") ?: throw HttpError(400, 400000, "referenceType is required")
        val referenceId = request.query("referenceId") ?: throw HttpError(400, 400000, "referenceId is required")
        referenceOf(referenceType, referenceId)
        val byParent = request.query("filterByParentId")?.toBooleanStrictOrNull() ?: false
        val parentId = request.query("parentId")
        val isDeleted = request.query("isDeleted")?.toBooleanStrictOrNull()
        val matchType = request.query("dataTypes[matchType]")
        val dataTypes = request.queryList("dataTypes[values]")
        val comments = store.all(COMMENTS).filter { comment ->
            val types = comment.strings("dataTypes")
            comment.str("referenceType") == referenceType && comment.str("referenceId") == referenceId &&
                (!byParent || comment.str("parentId") == parentId) &&
                (isDeleted == null || comment.bool("isDeleted") == isDeleted) &&
                (dataTypes.isEmpty() || if (matchType == "exact") types.toSet() == dataTypes.toSet() else types.any { it in dataTypes })
        }.let { list ->
            if (request.query("sortBy") == "firstCreated") list.sortedBy { it.str("createdAt") } else list.sortedByDescending { it.str("createdAt") }
        }
        val token = request.query("options[token]")
            ?: request.query("options[skip]")?.toIntOrNull()?.takeIf { it > 0 }?.let { "$it:${request.query("options[limit]") ?: 20}" }
        val (page, paging) = pageOf(comments, request.query("options[limit]")?.toIntOrNull(), token)
        commentList(page, request.userId, paging)
    }

    route("PUT", "api/v3/comments/{commentId}") { request ->
        val comment = existingComment(request.param("commentId"))
        if (comment.str("userId") != request.userId) throw HttpError(403, 400300, "Only the author may edit comment ${comment.str("commentId")}")
        val body = request.json
        comment.merge(body, "data", "attachments", "metadata", "mentionees")
        val types = dataTypesOf(comment.getAsJsonObject("data"), comment.objects("attachments"))
        if (types.isEmpty()) throw HttpError(400, 400000, "A comment needs text or attachments")
        comment.add("dataTypes", json(types))
        comment.addProperty("dataType", types.first())
        comment.addProperty("editedAt", now())
        commentEvent("comment.updated", comment, commentList(listOf(comment), request.userId))
    }

    route("DELETE", "api/v3/comments/{commentId}") { request ->
        val comment = existingComment(request.param("commentId"))
        if (!mayDeleteComment(comment, request.userId)) throw HttpError(403, 400300, "${request.userId} may not delete comment ${comment.str("commentId")}")
        val commentId = comment.str("commentId")!!
        if (request.query("permanent")?.toBooleanStrictOrNull() == true) {
            store.remove(COMMENTS, commentId)
            store.all(COMMENTS).filter { it.str("parentId") == commentId }.forEach { store.remove(COMMENTS, it.str("commentId")!!) }
        } else {
            comment.addProperty("isDeleted", true)
            comment.addProperty("updatedAt", now())
        }
        comment.str("parentId")?.let { recountReplies(it) }
        recountComments(comment.str("referenceType")!!, comment.str("referenceId")!!)
        commentEvent("comment.deleted", comment, commentList(listOf(comment.deepCopy().apply { addProperty("isDeleted", true) }), request.userId))
        obj("success" to true)
    }

    route("POST", "api/v3/comments/{commentId}/flag") { request ->
        val comment = existingComment(request.param("commentId"))
        setCommentFlag(comment, request.userId, flagged = true)
        commentEvent("comment.flagged", comment, commentList(listOf(comment), request.userId))
    }
    route("DELETE", "api/v3/comments/{commentId}/unflag") { request ->
        val comment = existingComment(request.param("commentId"))
        setCommentFlag(comment, request.userId, flagged = false)
        commentEvent("comment.unflagged", comment, commentList(listOf(comment), request.userId))
    }
    route("GET", "api/v3/comments/{commentId}/isflagbyme") { request ->
        obj("result" to (request.userId in flaggersOf("commentFlags", existingComment(request.param("commentId")).str("commentId")!!)))
    }
}
