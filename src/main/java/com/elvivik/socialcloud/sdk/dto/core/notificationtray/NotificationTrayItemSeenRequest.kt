/*
 * Carries a list of TrayItemRequest entries under the JSON key trayItems, and the list may be
 * null.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName

data class NotificationTrayItemSeenRequest(
    @SerializedName("trayItems")
    val trayItems: List<TrayItemRequest>? = null
)
