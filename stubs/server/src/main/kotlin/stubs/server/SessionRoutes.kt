// Stand-in back end: sessions (device and visitor registration, token check and revoke) and users as a
// session creates them.
package stubs.server

import com.google.gson.JsonObject

const val TOKEN_LIFETIME_SECONDS = 30L * 24 * 3600

fun StubServer.user(userId: String): JsonObject? = store.get("users", userId)

/** The stored user, created on first sight as the back end does when a device registers. */
fun StubServer.ensureUser(userId: String, displayName: String?): JsonObject {
    val user = store.get("users", userId) ?: store.put("users", userId, obj(
        "_id" to newId(), "userId" to userId, "path" to "$networkId/user/$userId",
        "displayName" to (displayName ?: userId), "roles" to emptyList<String>(),
        "permissions" to emptyList<String>(), "flagCount" to 0, "metadata" to JsonObject(),
        "isGlobalBan" to false, "isDeleted" to false, "createdAt" to now(), "updatedAt" to now()
    ))
    if (displayName != null && user.str("displayName") != displayName) {
        user.addProperty("displayName", displayName)
        user.addProperty("updatedAt", now())
        userEvent("user.updated", user, usersWithFiles(listOf(user)))
    }
    return user
}

fun sessionRoutes(server: StubServer) = with(server) {
    fun register(request: Request, userId: String, displayName: String?, visitor: Boolean): JsonObject {
        val user = ensureUser(userId, displayName)
        val session = openSession(userId, request.json.str("deviceId") ?: newId(), visitor)
        return obj(
            "accessToken" to session.accessToken, "refreshToken" to newId(),
            "issuedAt" to now(), "expiresAt" to later(TOKEN_LIFETIME_SECONDS),
            "users" to listOf(user), "files" to emptyList<Any>(),
            "userType" to if (visitor) "visitor" else "signed-in"
        )
    }
    for (path in listOf("api/v3/sessions", "api/v5/sessions")) {
        route("POST", path, open = true) { request ->
            checkApiKey(request)
            val userId = request.json.str("userId")?.takeIf { it.isNotBlank() }
                ?: throw HttpError(400, 400000, "userId is required")
            if (user(userId)?.get("isGlobalBan")?.asBoolean == true) throw HttpError(403, 400312, "User is globally banned")
            register(request, userId, request.json.str("displayName"), visitor = false)
        }
    }
    route("POST", "api/v5/sessions/visitor", open = true) { request ->
        checkApiKey(request)
        register(request, request.json.str("deviceId") ?: newId(), request.json.str("displayName"), visitor = true)
    }
    route("GET", "api/v3/sessions") { request ->
        checkApiKey(request)
        null
    }
    route("DELETE", "api/v4/sessions") { request ->
        sessions.remove(request.session!!.accessToken)
        obj("success" to true)
    }
}
