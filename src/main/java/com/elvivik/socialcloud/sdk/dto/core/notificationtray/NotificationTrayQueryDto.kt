/*
 * Holds one notification tray query response as Gson parses it: the tray items, a paging token for
 * fetching further results, and the users and files sent alongside them.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayQueryToken
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, items and paging default to null and files to an empty list, while users
 * has no default and must always be passed.
 */
data class NotificationTrayQueryDto(
    @SerializedName("notificationTrayItems")
    val notificationTrayItems: List<NotificationTrayItemDto>? = null,

    @SerializedName("paging")
    val paging: NotificationTrayQueryToken? = null,

    @SerializedName("users")
    val users: List<EkoUserDto>?,

    @SerializedName("files")
    val files: List<EkoFileDto> = listOf()
)
