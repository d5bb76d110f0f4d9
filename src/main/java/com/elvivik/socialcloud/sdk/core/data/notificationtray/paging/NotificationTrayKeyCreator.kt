package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging

import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * Key of the current user's notification tray; there is one tray, so the key is fixed. The paged
 * id of each row is its notificationId.
 */
class NotificationTrayKeyCreator : QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf("notificationTray" to "items")
}
