// Stand-in back end: communities (collection "communities"), their memberships ("communityUsers", keyed
// "communityId/userId"), categories ("communityCategories", put in the store as an admin console
// would), join requests ("joinRequests") and member invitations ("invitations").
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant

/**
 * Serves the community endpoints from the server's store. A membership record is keyed by
 * community and user and holds a state ("member", "none" or "banned") and roles. setMembership
 * creates it on first use and clears the roles whenever the state is not "member", and a
 * community's creator gets the moderator role. A permission check passes when the user is a member
 * with that role and the permission is in COMMUNITY_MODERATOR_PERMISSIONS, or when the user's own
 * record lists it. List routes filter by visibility (public, joined or discoverable), sort and
 * page, then answer with communityList, which adds joined state, member counts, memberships, users
 * and categories, and write routes publish that payload on the community's path. Join requests and
 * invitations are separate records whose status moves from "pending" to approved, rejected or
 * cancelled, and approval makes the user a member.
 */
private const val COMMUNITIES = "communities"
private const val MEMBERSHIPS = "communityUsers"
private const val CATEGORIES = "communityCategories"
private const val JOIN_REQUESTS = "joinRequests"
private const val INVITATIONS = "invitations"

const val COMMUNITY_MODERATOR = "community-moderator"

/** What a community moderator may do; a member without a role holds none of these. */
val COMMUNITY_MODERATOR_PERMISSIONS = listOf(
    "EDIT_COMMUNITY", "DELETE_COMMUNITY", "ADD_COMMUNITY_USER", "REMOVE_COMMUNITY_USER", "EDIT_COMMUNITY_USER",
    "BAN_COMMUNITY_USER", "MUTE_COMMUNITY_USER", "ASSIGN_COMMUNITY_USER_ROLE", "REVIEW_COMMUNITY_POST",
    "PIN_COMMUNITY_POST", "EDIT_COMMUNITY_FEED_POST", "DELETE_COMMUNITY_FEED_POST", "EDIT_COMMUNITY_FEED_COMMENT",
    "DELETE_COMMUNITY_FEED_COMMENT", "MANAGE_COMMUNITY_STORY"
)

fun StubServer.community(communityId: String): JsonObject? = store.get(COMMUNITIES, communityId)

fun StubServer.existingCommunity(communityId: String): JsonObject =
    community(communityId) ?: throw HttpError(404, 400400, "Community $communityId not found")

fun StubServer.communityMembership(communityId: String, userId: String): JsonObject? =
    store.get(MEMBERSHIPS, "$communityId/$userId")

fun StubServer.isCommunityMember(communityId: String, userId: String): Boolean =
    communityMembership(communityId, userId)?.str("communityMembership") == "member"

private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

private fun JsonObject.roles(): List<String> = strings("roles")

/** The permissions a user holds in a community through their community roles or network-wide. */
fun StubServer.hasCommunityPermission(communityId: String, userId: String, permission: String): Boolean {
    val membership = communityMembership(communityId, userId)
    val inCommunity = membership?.str("communityMembership") == "member" &&
        membership.roles().contains(COMMUNITY_MODERATOR) && permission in COMMUNITY_MODERATOR_PERMISSIONS
    return inCommunity || user(userId)?.strings("permissions")?.contains(permission) == true
}

private fun StubServer.requireCommunityPermission(communityId: String, userId: String, permission: String) {
    if (!hasCommunityPermission(communityId, userId, permission)) {
        throw HttpError(403, 400301, "$userId lacks $permission in community $communityId")
    }
}

/** A community the user may read: public, joined, or discoverable. */
private fun StubServer.canSee(community: JsonObject, userId: String, includeDiscoverable: Boolean = true): Boolean =
    community.bool("isPublic") || isCommunityMember(community.str("communityId")!!, userId) ||
        (includeDiscoverable && community.bool("isDiscoverable"))

private fun StubServer.readableCommunity(communityId: String, userId: String): JsonObject =
    existingCommunity(communityId).also {
        if (!canSee(it, userId)) throw HttpError(403, 400300, "Community $communityId is private")
    }

private fun StubServer.membersOf(communityId: String): List<JsonObject> =
    store.all(MEMBERSHIPS).filter { it.str("communityId") == communityId }

private fun StubServer.membershipOut(membership: JsonObject): JsonObject = membership.deepCopy().apply {
    val roles = membership.roles()
    add("permissions", json(if (COMMUNITY_MODERATOR in roles) COMMUNITY_MODERATOR_PERMISSIONS else emptyList<String>()))
}

/** The community as [userId] sees it: whether they joined it and how many members it has. */
private fun StubServer.communityOut(community: JsonObject, userId: String): JsonObject = community.deepCopy().apply {
    val communityId = community.str("communityId")!!
    addProperty("isJoined", isCommunityMember(communityId, userId))
    addProperty("membersCount", membersOf(communityId).count { it.str("communityMembership") == "member" })
}

/**
 * The community list payload: the communities, the memberships of [userId] in them (unless [ownMemberships]
 * is false: a page of members holds only its members) plus [memberships], and the users and categories they
 * refer to.
 */
fun StubServer.communityList(
    communities: List<JsonObject>,
    userId: String,
    memberships: List<JsonObject> = emptyList(),
    paging: JsonObject? = null,
    ownMemberships: Boolean = true
): JsonObject {
    val own = if (!ownMemberships) emptyList() else communities.mapNotNull { communityMembership(it.str("communityId")!!, userId) }
    val allMemberships = (own + memberships).distinctBy { "${it.str("communityId")}/${it.str("userId")}" }
    val userIds = (communities.mapNotNull { it.str("userId") } + allMemberships.mapNotNull { it.str("userId") }).distinct()
    return obj(
        "communities" to communities.map { communityOut(it, userId) },
        "communityUsers" to allMemberships.map { membershipOut(it) },
        "users" to userIds.mapNotNull { user(it) },
        "files" to emptyList<Any>(),
        "communityCategories" to communities.flatMap { it.strings("categoryIds") }.distinct().mapNotNull { store.get(CATEGORIES, it) },
        "feeds" to emptyList<Any>(),
        "paging" to paging
    )
}

/** Publishes a community event on the community's path; returns [data]. */
private fun StubServer.communityEvent(eventType: String, community: JsonObject, data: JsonObject): JsonObject =
    data.also { publish(eventType, it, listOf(community.str("path"))) }

/** One page of [items] by `options[limit]` and `options[token]`. */
private fun <T> page(items: List<T>, request: Request): Pair<List<T>, JsonObject> =
    pageOf(items, request.query("options[limit]")?.toIntOrNull(), request.query("options[token]"))

private fun createdAtOf(doc: JsonObject): Instant = Instant.parse(doc.str("createdAt"))

/** Sets the user's membership state in a community, keeping roles unless the user is no longer a member. */
private fun StubServer.setMembership(communityId: String, userId: String, state: String): JsonObject {
    val key = "$communityId/$userId"
    val membership = store.get(MEMBERSHIPS, key) ?: store.put(MEMBERSHIPS, key, obj(
        "communityId" to communityId, "userId" to userId, "channelId" to communityId,
        "roles" to emptyList<String>(), "metadata" to JsonObject(), "createdAt" to now()
    ))
    membership.addProperty("communityMembership", state)
    membership.addProperty("isBanned", state == "banned")
    if (state != "member") membership.add("roles", JsonArray())
    membership.addProperty("updatedAt", now())
    return membership
}

private fun StubServer.requireUsers(userIds: List<String>) {
    if (userIds.isEmpty()) throw HttpError(400, 400000, "userIds is required")
    userIds.forEach { existingUser(it) }
}

private fun StubServer.joinRequestList(joinRequests: List<JsonObject>, paging: JsonObject? = null): JsonObject = obj(
    "joinRequests" to joinRequests,
    "users" to joinRequests.mapNotNull { it.str("userId") }.distinct().mapNotNull { user(it) },
    "files" to emptyList<Any>(), "feeds" to emptyList<Any>(), "paging" to paging
)

private fun StubServer.invitationList(invitations: List<JsonObject>, userId: String, paging: JsonObject? = null): JsonObject = obj(
    "invitations" to invitations,
    "users" to invitations.flatMap { listOfNotNull(it.str("invitedUserId"), it.str("inviterUserId")) }.distinct().mapNotNull { user(it) },
    "communities" to invitations.mapNotNull { it.str("targetId") }.distinct().mapNotNull { community(it) }.map { communityOut(it, userId) },
    "files" to emptyList<Any>(), "paging" to paging
)

fun communityRoutes(server: StubServer) = with(server) {

    // Communities

    route("POST", "api/v3/communities") { request ->
        val body = request.json
        val displayName = body.str("displayName")?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, 400000, "displayName is required")
        val categoryIds = body.strings("categoryIds")
        categoryIds.forEach { if (store.get(CATEGORIES, it) == null) throw HttpError(404, 400400, "Category $it not found") }
        val memberIds = (listOf(request.userId) + body.strings("userIds")).distinct()
        memberIds.forEach { existingUser(it) }
        val communityId = newId()
        val community = store.put(COMMUNITIES, communityId, obj(
            "communityId" to communityId, "_id" to communityId, "path" to "$networkId/community/$communityId",
            "channelId" to communityId, "userId" to request.userId, "displayName" to displayName,
            "description" to (body.str("description") ?: ""), "avatarFileId" to body.str("avatarFileId"),
            "isOfficial" to false, "isPublic" to (body.get("isPublic")?.asBoolean ?: true),
            "onlyAdminCanPost" to (body.get("onlyAdminCanPost")?.asBoolean ?: false),
            "tags" to emptyList<String>(), "metadata" to (body.getAsJsonObject("metadata") ?: JsonObject()),
            "postsCount" to 0, "isDeleted" to false,
            "needApprovalOnPostCreation" to (body.get("needApprovalOnPostCreation")?.asBoolean ?: false),
            "allowCommentInStory" to (body.getAsJsonObject("storySettings")?.get("allowComment")?.asBoolean ?: true),
            "isDiscoverable" to (body.get("isDiscoverable")?.asBoolean ?: true),
            "requiresJoinApproval" to (body.get("requiresJoinApproval")?.asBoolean ?: false),
            "categoryIds" to categoryIds, "createdAt" to now(), "updatedAt" to now()
        ))
        memberIds.forEach { setMembership(communityId, it, "member") }
        communityMembership(communityId, request.userId)!!.add("roles", json(listOf(COMMUNITY_MODERATOR)))
        communityEvent("community.created", community, communityList(listOf(community), request.userId, memberIds.mapNotNull { communityMembership(communityId, it) }))
    }

    route("GET", "api/v3/communities/{communityId}") { request ->
        communityList(listOf(readableCommunity(request.param("communityId"), request.userId)), request.userId)
    }

    route("GET", "api/v3/communities/list") { request ->
        val communities = request.queryList("communityIds").mapNotNull { community(it) }.filter { canSee(it, request.userId) }
        communityList(communities, request.userId)
    }

    route("GET", "api/v3/communities") { request ->
        val userId = request.userId
        val keyword = request.query("keyword")?.lowercase()
        val categoryId = request.query("categoryId")
        val filter = request.query("filter") ?: "all"
        val isDeleted = request.query("isDeleted")?.toBoolean()
        val includeDiscoverable = request.query("includeDiscoverablePrivateCommunity")?.toBoolean() ?: false
        val matches = store.all(COMMUNITIES).filter { c ->
            val joined = isCommunityMember(c.str("communityId")!!, userId)
            canSee(c, userId, includeDiscoverable) &&
                (isDeleted == null || c.bool("isDeleted") == isDeleted) &&
                (keyword == null || c.str("displayName")!!.lowercase().contains(keyword)) &&
                (categoryId == null || categoryId in c.strings("categoryIds")) &&
                when (filter) { "member" -> joined; "notMember" -> !joined; else -> true }
        }
        val sorted = when (request.query("sortBy")) {
            "displayName" -> matches.sortedBy { it.str("displayName")!!.lowercase() }
            "firstCreated" -> matches.sortedBy { createdAtOf(it) }
            else -> matches.sortedByDescending { createdAtOf(it) }
        }
        val (items, paging) = page(sorted, request)
        communityList(items, userId, paging = paging)
    }

    route("GET", "api/v1/semantic-search/communities") { request ->
        val userId = request.userId
        val words = request.query("query")?.lowercase()?.split(Regex("\\W+"))?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, 400000, "query is required")
        val filter = request.query("filter") ?: "all"
        val tags = request.queryList("tags")
        val categoryIds = request.queryList("categoryIds")
        val includeDiscoverable = request.query("includeDiscoverablePrivateCommunity")?.toBoolean() ?: false
        // Relevance: how many of the query's words the name and description hold.
        val ranked = store.all(COMMUNITIES).filter { c ->
            val joined = isCommunityMember(c.str("communityId")!!, userId)
            !c.bool("isDeleted") && canSee(c, userId, includeDiscoverable) &&
                (tags.isEmpty() || c.strings("tags").any { it in tags }) &&
                (categoryIds.isEmpty() || c.strings("categoryIds").any { it in categoryIds }) &&
                when (filter) { "member" -> joined; "notMember" -> !joined; else -> true }
        }.map { c ->
            val text = "${c.str("displayName")} ${c.str("description")}".lowercase()
            c to words.count { text.contains(it) }
        }.filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
        val (items, paging) = page(ranked, request)
        communityList(items, userId, paging = paging)
    }

    // Recommended: communities the user may join and has not, the most joined first.
    route("GET", "api/v3/communities/recommended") { request ->
        val userId = request.userId
        val includeDiscoverable = request.query("includeDiscoverablePrivateCommunity")?.toBoolean() ?: false
        val candidates = store.all(COMMUNITIES).filter { c ->
            !c.bool("isDeleted") && canSee(c, userId, includeDiscoverable) && !isCommunityMember(c.str("communityId")!!, userId)
        }.sortedByDescending { c -> membersOf(c.str("communityId")!!).count { it.str("communityMembership") == "member" } }
        val (items, paging) = page(candidates, request)
        communityList(items, userId, paging = paging)
    }

    // Trending: the communities with the most members.
    route("GET", "api/v3/communities/top-trending") { request ->
        val userId = request.userId
        val includeDiscoverable = request.query("includeDiscoverablePrivateCommunity")?.toBoolean() ?: false
        val trending = store.all(COMMUNITIES).filter { !it.bool("isDeleted") && canSee(it, userId, includeDiscoverable) }
            .sortedByDescending { c -> membersOf(c.str("communityId")!!).count { it.str("communityMembership") == "member" } }
        val (items, paging) = page(trending, request)
        communityList(items, userId, paging = paging)
    }

    route("PUT", "api/v3/communities/{communityId}") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "EDIT_COMMUNITY")
        val body = request.json
        if (body.has("displayName") && body.str("displayName").isNullOrBlank()) throw HttpError(400, 400000, "displayName must not be blank")
        body.strings("categoryIds").forEach { if (store.get(CATEGORIES, it) == null) throw HttpError(404, 400400, "Category $it not found") }
        community.merge(body, "displayName", "description", "categoryIds", "isPublic", "metadata", "avatarFileId",
            "needApprovalOnPostCreation", "onlyAdminCanPost", "isDiscoverable", "requiresJoinApproval")
        body.getAsJsonObject("storySettings")?.get("allowComment")?.let { community.add("allowCommentInStory", it) }
        community.addProperty("editedAt", now())
        communityEvent("community.updated", community, communityList(listOf(community), request.userId))
    }

    route("DELETE", "api/v3/communities/{communityId}") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "DELETE_COMMUNITY")
        community.addProperty("isDeleted", true)
        community.addProperty("updatedAt", now())
        communityEvent("community.deleted", community, communityList(listOf(community), request.userId))
        obj("success" to true)
    }

    // Joining and leaving

    route("POST", "api/v3/communities/{communityId}/join") { request ->
        val communityId = request.param("communityId")
        val community = readableCommunity(communityId, request.userId)
        if (community.bool("isDeleted")) throw HttpError(404, 400400, "Community $communityId was deleted")
        if (communityMembership(communityId, request.userId)?.str("communityMembership") == "banned") {
            throw HttpError(403, 400304, "${request.userId} is banned from community $communityId")
        }
        if (community.bool("requiresJoinApproval")) throw HttpError(403, 400300, "Community $communityId requires join approval")
        setMembership(communityId, request.userId, "member")
        communityEvent("community.joined", community, communityList(listOf(community), request.userId))
    }

    route("DELETE", "api/v3/communities/{communityId}/leave") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        if (!isCommunityMember(communityId, request.userId)) throw HttpError(400, 400000, "${request.userId} is not a member of $communityId")
        setMembership(communityId, request.userId, "none")
        communityEvent("community.left", community, communityList(listOf(community), request.userId))
    }

    // Join requests: joining a community that requires approval makes a pending request a moderator
    // approves or rejects; joining one that does not makes the user a member with an approved request.
    route("POST", "api/v4/communities/{communityId}/join") { request ->
        val communityId = request.param("communityId")
        val userId = request.userId
        val community = readableCommunity(communityId, userId)
        if (community.bool("isDeleted")) throw HttpError(404, 400400, "Community $communityId was deleted")
        val state = communityMembership(communityId, userId)?.str("communityMembership")
        if (state == "banned") throw HttpError(403, 400304, "$userId is banned from community $communityId")
        val pending = store.all(JOIN_REQUESTS).firstOrNull {
            it.str("targetId") == communityId && it.str("userId") == userId && it.str("status") == "pending"
        }
        val joinRequest = pending ?: run {
            val id = newId()
            val requestor = existingUser(userId)
            store.put(JOIN_REQUESTS, id, obj(
                "_id" to id, "type" to "communityJoinRequest", "networkId" to networkId,
                "targetId" to communityId, "targetType" to "community", "userId" to userId,
                "requestorId" to requestor.str("_id"), "requestorInternalId" to requestor.str("_id"), "requestorPublicId" to userId,
                "status" to "pending", "createdAt" to now(), "updatedAt" to now()
            ))
        }
        if (state == "member" || !community.bool("requiresJoinApproval")) {
            setMembership(communityId, userId, "member")
            communityEvent("community.joined", community, communityList(listOf(community), userId))
            joinRequest.addProperty("status", "approved")
            joinRequest.addProperty("respondedAt", now())
            joinRequest.addProperty("updatedAt", now())
        }
        joinRequestList(listOf(joinRequest))
    }

    route("GET", "api/v4/communities/{communityId}/join/me") { request ->
        val communityId = request.param("communityId")
        existingCommunity(communityId)
        val mine = store.all(JOIN_REQUESTS).filter { it.str("targetId") == communityId && it.str("userId") == request.userId }
            .maxByOrNull { createdAtOf(it) }
        joinRequestList(listOfNotNull(mine))
    }

    route("GET", "api/v4/communities/join/me") { request ->
        val communityIds = request.queryList("communityIds")
        val mine = store.all(JOIN_REQUESTS).filter { it.str("targetId") in communityIds && it.str("userId") == request.userId }
            .groupBy { it.str("targetId") }.values.map { requests -> requests.maxByOrNull { createdAtOf(it) }!! }
        joinRequestList(mine)
    }

    route("GET", "api/v4/communities/{communityId}/join") { request ->
        val communityId = request.param("communityId")
        existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "ADD_COMMUNITY_USER")
        val status = request.query("status")
        val matches = store.all(JOIN_REQUESTS).filter {
            it.str("targetId") == communityId && (status == null || it.str("status") == status)
        }
        val sorted = if (request.query("sortBy") == "firstCreated") matches.sortedBy { createdAtOf(it) } else matches.sortedByDescending { createdAtOf(it) }
        val (items, paging) = page(sorted, request)
        joinRequestList(items, paging)
    }

    fun respond(request: Request, status: String): JsonObject {
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "ADD_COMMUNITY_USER")
        val userId = request.json.str("userId") ?: throw HttpError(400, 400000, "userId is required")
        val joinRequest = store.all(JOIN_REQUESTS).firstOrNull {
            it.str("targetId") == communityId && it.str("userId") == userId && it.str("status") == "pending"
        } ?: throw HttpError(404, 400400, "No pending join request of $userId to $communityId")
        joinRequest.addProperty("status", status)
        joinRequest.addProperty("responderId", user(request.userId)?.str("_id"))
        joinRequest.addProperty("responderInternalId", user(request.userId)?.str("_id"))
        joinRequest.addProperty("responderPublicId", request.userId)
        joinRequest.addProperty("respondedAt", now())
        joinRequest.addProperty("updatedAt", now())
        if (status == "approved") setMembership(communityId, userId, "member").also {
            communityEvent("community.userAdded", community, communityList(listOf(community), request.userId, listOf(it)))
        }
        return obj("success" to true)
    }
    route("PUT", "api/v4/communities/{communityId}/join/approve") { request -> respond(request, "approved") }
    route("PUT", "api/v4/communities/{communityId}/join/reject") { request -> respond(request, "rejected") }

    route("DELETE", "api/v4/communities/{communityId}/join") { request ->
        val communityId = request.param("communityId")
        val joinRequest = store.all(JOIN_REQUESTS).firstOrNull {
            it.str("targetId") == communityId && it.str("userId") == request.userId && it.str("status") == "pending"
        } ?: throw HttpError(404, 400400, "No pending join request of ${request.userId} to $communityId")
        joinRequest.addProperty("status", "cancelled")
        joinRequest.addProperty("updatedAt", now())
        obj("success" to true)
    }

    // Members and moderation

    route("GET", "api/v3/communities/{communityId}/users") { request ->
        val communityId = request.param("communityId")
        val community = readableCommunity(communityId, request.userId)
        val states = request.queryList("memberships").ifEmpty { listOf("member") }
        val roles = request.queryList("roles")
        val search = request.query("search")?.lowercase()
        val isDeleted = request.query("isDeleted")?.toBoolean()
        val matches = membersOf(communityId).filter { m ->
            val user = user(m.str("userId")!!)
            m.str("communityMembership") in states &&
                (roles.isEmpty() || m.roles().any { it in roles }) &&
                (search == null || m.str("userId")!!.lowercase().contains(search) ||
                    user?.str("displayName")?.lowercase()?.contains(search) == true) &&
                (isDeleted == null || (user?.get("isDeleted")?.asBoolean ?: false) == isDeleted)
        }
        val sorted = when (request.query("sortBy")) {
            "displayName" -> matches.sortedBy { user(it.str("userId")!!)?.str("displayName")?.lowercase() ?: "" }
            "lastCreated" -> matches.sortedByDescending { createdAtOf(it) }
            else -> matches.sortedBy { createdAtOf(it) }
        }
        val (items, paging) = page(sorted, request)
        communityList(listOf(community), request.userId, items, paging, ownMemberships = false)
    }

    route("POST", "api/v3/communities/{communityId}/users") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "ADD_COMMUNITY_USER")
        val userIds = request.json.strings("userIds")
        requireUsers(userIds)
        val changed = userIds.map { userId ->
            if (communityMembership(communityId, userId)?.str("communityMembership") == "banned") {
                throw HttpError(403, 400304, "$userId is banned from community $communityId")
            }
            setMembership(communityId, userId, "member")
        }
        communityEvent("community.userAdded", community, communityList(listOf(community), request.userId, changed))
    }

    route("DELETE", "api/v3/communities/{communityId}/users") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "REMOVE_COMMUNITY_USER")
        val userIds = request.queryList("userIds")
        requireUsers(userIds)
        val changed = userIds.filter { isCommunityMember(communityId, it) }.map { setMembership(communityId, it, "none") }
        communityEvent("community.userRemoved", community, communityList(listOf(community), request.userId, changed))
    }

    route("POST", "api/v3/communities/{communityId}/users/roles") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "ASSIGN_COMMUNITY_USER_ROLE")
        val roles = request.json.strings("roles").ifEmpty { throw HttpError(400, 400000, "roles is required") }
        val userIds = request.json.strings("userIds")
        requireUsers(userIds)
        val changed = userIds.map { userId ->
            val membership = communityMembership(communityId, userId)?.takeIf { it.str("communityMembership") == "member" }
                ?: throw HttpError(400, 400000, "$userId is not a member of $communityId")
            membership.add("roles", json((membership.roles() + roles).distinct()))
            membership.addProperty("updatedAt", now())
            membership
        }
        communityEvent("community.roleAdded", community, communityList(listOf(community), request.userId, changed))
    }

    route("DELETE", "api/v3/communities/{communityId}/users/roles") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "ASSIGN_COMMUNITY_USER_ROLE")
        val roles = request.queryList("roles").ifEmpty { throw HttpError(400, 400000, "roles is required") }
        val userIds = request.queryList("userIds")
        requireUsers(userIds)
        val changed = userIds.mapNotNull { communityMembership(communityId, it) }.map { membership ->
            membership.add("roles", json(membership.roles() - roles.toSet()))
            membership.addProperty("updatedAt", now())
            membership
        }
        communityEvent("community.roleRemoved", community, communityList(listOf(community), request.userId, changed))
    }

    route("PUT", "api/v3/communities/{communityId}/users/ban") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "BAN_COMMUNITY_USER")
        val userIds = request.json.strings("userIds")
        requireUsers(userIds)
        if (request.userId in userIds) throw HttpError(400, 400000, "A moderator cannot ban themselves")
        communityEvent("community.userBanned", community, communityList(listOf(community), request.userId, userIds.map { setMembership(communityId, it, "banned") }))
    }

    route("PUT", "api/v3/communities/{communityId}/users/unban") { request ->
        val communityId = request.param("communityId")
        val community = existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "BAN_COMMUNITY_USER")
        val userIds = request.json.strings("userIds")
        requireUsers(userIds)
        val changed = userIds.filter { communityMembership(communityId, it)?.str("communityMembership") == "banned" }
            .map { setMembership(communityId, it, "none") }
        communityEvent("community.userUnbanned", community, communityList(listOf(community), request.userId, changed))
    }

    // Categories

    route("GET", "api/v3/community-categories") { request ->
        val isDeleted = request.query("isDeleted")?.toBoolean()
        val matches = store.all(CATEGORIES).filter { isDeleted == null || it.bool("isDeleted") == isDeleted }
        val sorted = when (request.query("sortBy")) {
            "firstCreated" -> matches.sortedBy { createdAtOf(it) }
            "lastCreated" -> matches.sortedByDescending { createdAtOf(it) }
            else -> matches.sortedBy { it.str("name")!!.lowercase() }
        }
        val (items, paging) = page(sorted, request)
        obj("communityCategories" to items, "files" to emptyList<Any>(), "paging" to paging)
    }

    route("GET", "api/v3/community-categories/{categoryId}") { request ->
        val category = store.get(CATEGORIES, request.param("categoryId"))
            ?: throw HttpError(404, 400400, "Category ${request.param("categoryId")} not found")
        obj("communityCategories" to listOf(category), "files" to emptyList<Any>())
    }

    // Member invitations: a moderator invites users; the invited user accepts (and becomes a member)
    // or rejects; the inviter cancels.

    route("POST", "api/v1/invitations") { request ->
        val body = request.json
        val communityId = body.str("targetId") ?: throw HttpError(400, 400000, "targetId is required")
        if (body.str("targetType") != "community") throw HttpError(400, 400000, "Unknown targetType ${body.str("targetType")}")
        existingCommunity(communityId)
        requireCommunityPermission(communityId, request.userId, "ADD_COMMUNITY_USER")
        val userIds = body.strings("userIds")
        requireUsers(userIds)
        val invitations = userIds.filterNot { isCommunityMember(communityId, it) }.map { invitedUserId ->
            store.all(INVITATIONS).firstOrNull {
                it.str("targetId") == communityId && it.str("invitedUserId") == invitedUserId && it.str("status") == "pending"
            } ?: newId().let { id ->
                store.put(INVITATIONS, id, obj(
                    "_id" to id, "type" to (body.str("type") ?: "communityMemberInvite"), "targetId" to communityId,
                    "targetType" to "community", "invitedUserId" to invitedUserId, "inviterUserId" to request.userId,
                    "status" to "pending", "createdAt" to now(), "updatedAt" to now()
                ))
            }
        }
        invitationList(invitations, request.userId)
    }

    route("GET", "api/v1/invitations") { request ->
        val targetId = request.query("targetId") ?: throw HttpError(400, 400000, "targetId is required")
        existingCommunity(targetId)
        requireCommunityPermission(targetId, request.userId, "ADD_COMMUNITY_USER")
        val matches = store.all(INVITATIONS).filter { it.str("targetId") == targetId && it.str("type") == request.query("type") }
            .sortedByDescending { createdAtOf(it) }
        val (items, paging) = page(matches, request)
        invitationList(items, request.userId, paging)
    }

    route("GET", "api/v1/invitations/me") { request ->
        val targetId = request.query("targetId")
        val matches = store.all(INVITATIONS).filter {
            it.str("invitedUserId") == request.userId && it.str("type") == request.query("type") &&
                (targetId == null || it.str("targetId") == targetId)
        }.sortedByDescending { createdAtOf(it) }
        val (items, paging) = page(matches, request)
        invitationList(items, request.userId, paging)
    }

    fun pendingInvitation(request: Request): JsonObject {
        val invitation = store.get(INVITATIONS, request.param("invitationId"))
            ?: throw HttpError(404, 400400, "Invitation ${request.param("invitationId")} not found")
        if (invitation.str("status") != "pending") throw HttpError(400, 400000, "Invitation is ${invitation.str("status")}")
        return invitation
    }
    fun answer(request: Request, status: String): JsonObject {
        val invitation = pendingInvitation(request)
        if (invitation.str("invitedUserId") != request.userId) throw HttpError(403, 400300, "Only the invited user may answer")
        invitation.addProperty("status", status)
        invitation.addProperty("updatedAt", now())
        if (status == "approved") setMembership(invitation.str("targetId")!!, request.userId, "member")
            .also { community(it.str("communityId")!!)?.let { c -> communityEvent("community.joined", c, communityList(listOf(c), request.userId)) } }
        return obj("success" to true)
    }
    route("PUT", "api/v1/invitations/{invitationId}/accept") { request -> answer(request, "approved") }
    route("PUT", "api/v1/invitations/{invitationId}/reject") { request -> answer(request, "rejected") }
    route("DELETE", "api/v1/invitations/{invitationId}") { request ->
        val invitation = pendingInvitation(request)
        if (invitation.str("inviterUserId") != request.userId &&
            !hasCommunityPermission(invitation.str("targetId")!!, request.userId, "ADD_COMMUNITY_USER")) {
            throw HttpError(403, 400300, "Only the inviter may cancel")
        }
        invitation.addProperty("status", "cancelled")
        invitation.addProperty("updatedAt", now())
        obj("success" to true)
    }
}
