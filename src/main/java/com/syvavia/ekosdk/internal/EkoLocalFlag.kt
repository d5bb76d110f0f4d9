package com.syvavia.ekosdk.internal

/**
 * What the server last answered about the current user's flag on an object, and the remote
 * flag hash that answer belongs to. A new remote hash makes the answer stale.
 */
data class EkoLocalFlag(
    var isFlaggedByMe: Boolean = false,
    var syncedUpHash: String? = null
)
