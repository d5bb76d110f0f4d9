package com.syvavia.ekosdk.internal.keycreator

/**
 * Key and live filter of a video stream list queried by status.
 */
class StreamKeyCreator(
    private val statuses: List<String>
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "stream" to "list",
            "statuses" to statuses.joinToString(",")
        )

    /**
     * Quotes in a status are doubled so it stays inside its SQL string literal. An empty status
     * list matches no row.
     */
    override fun getFilterQuery(): String {
        if (statuses.isEmpty()) {
            return "0"
        }
        val statusList = statuses.joinToString(", ") { "'${it.replace("'", "''")}'" }
        return "stream.status IN ($statusList)"
    }
}
