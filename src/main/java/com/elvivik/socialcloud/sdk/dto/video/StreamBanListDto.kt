/*
 * Wraps the JSON "list" array of stream bans, which defaults to empty when absent.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName

open class StreamBanListDto (
    @SerializedName("list")
    val list: List<StreamBanDto> = emptyList()
)
