package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * The setting of one module (user level, moduleName) or event (community level, name): whether it
 * notifies, and the roles it listens to or ignores. An empty listenFromRoleIds means all roles.
 */
@Keep
data class NotifiableEventsRequest(
    val moduleName: String? = null,
    val name: String? = null,
    val isPushNotifiable: Boolean,
    val listenFromRoleIds: List<String>? = null,
    val ignoreFromRoleIds: List<String>? = null
)
