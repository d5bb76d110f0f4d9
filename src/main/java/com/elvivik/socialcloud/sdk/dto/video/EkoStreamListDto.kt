/*
 * Holds the stream records from one response, along with the child-stream, moderation, user and
 * file records sent beside them.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.google.gson.annotations.SerializedName

open class EkoStreamListDto(
        @SerializedName("videoStreamings")
        val streams: List<EkoStreamDto>? = listOf(),
        @SerializedName("videoStreamingChildren")
        val videoStreamingChildren: List<EkoStreamDto>? = listOf(),
        @SerializedName("videoStreamModerations")
        val streamModerations: List<StreamModerationDto>? = listOf(),
        val users: List<EkoUserDto>? = listOf(),
        val files: List<EkoFileDto>? = listOf()
)
