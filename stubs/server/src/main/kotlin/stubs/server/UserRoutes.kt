// Stand-in back end: users.
package stubs.server

import com.google.gson.JsonObject

fun userList(users: List<JsonObject>, paging: JsonObject? = null): JsonObject =
    obj("users" to users, "files" to emptyList<Any>(), "paging" to paging)

fun StubServer.existingUser(userId: String): JsonObject =
    user(userId) ?: throw HttpError(404, 400400, "User $userId not found")

fun userRoutes(server: StubServer) = with(server) {
    route("GET", "api/v3/users/{userId}") { request -> userList(listOf(existingUser(request.param("userId")))) }
}
