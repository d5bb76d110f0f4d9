/*
 * Gson-mapped record of one stream ban (stream, banned user and actor), each field left null when
 * its key is absent.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.google.gson.annotations.SerializedName

data class StreamBanDto (

        @SerializedName("streamId")
        val streamId: String? = null,

        @SerializedName("userId")
        val userId: String? = null,

        @SerializedName("actor")
        val actor: String? = null
        

): EkoObjectDto()
