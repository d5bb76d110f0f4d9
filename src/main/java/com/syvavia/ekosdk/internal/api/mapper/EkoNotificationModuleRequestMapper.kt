package com.syvavia.ekosdk.internal.api.mapper

import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import com.syvavia.ekosdk.internal.api.socket.request.NotifiableEventsRequest

/**
 * Turns the module changes of a user notification setting into the entries of the save request.
 */
internal class EkoNotificationModuleRequestMapper {

    /**
     * Null when no module changes are given, so the request leaves the modules as they are.
     */
    fun map(modifiers: List<AmityUserNotificationModule.MODIFIER>?): List<NotifiableEventsRequest>? {
        return modifiers?.map { modifier ->
            NotifiableEventsRequest(
                moduleName = modifier.moduleName.value,
                isPushNotifiable = modifier.isEnabled,
                listenFromRoleIds = modifier.includedRoles?.toList(),
                ignoreFromRoleIds = modifier.excludedRoles?.toList()
            )
        }
    }
}
