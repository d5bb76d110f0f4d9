package com.elvivik.socialcloud.sdk.dto.core.follow

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoFollowCountDto
import com.syvavia.ekosdk.internal.api.dto.EkoFollowDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Every follow response: the relations it changed or lists, the counts it touched, the users on
 * both ends and their files, and the paging of a list. Missing lists are empty.
 */
internal data class FollowQueryDto(
    @SerializedName("follows")
    val follows: List<EkoFollowDto> = emptyList(),

    @SerializedName("followCounts")
    val followCounts: List<EkoFollowCountDto> = emptyList(),

    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),

    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),

    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
