/*
 * Holds one join-request query response: the requests, the feeds, files and users returned with
 * them, and a paging token.
 */
package com.elvivik.socialcloud.sdk.dto.community

import com.syvavia.ekosdk.internal.api.dto.EkoFeedDto
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.CommunityQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Every list and the token default to null, so an absent key gives null, not an empty list.
 */
data class JoinRequestQueryDto(
    @SerializedName("joinRequests")
    val joinRequests: List<JoinRequestDto>? = null,
    @SerializedName("feeds")
    val feeds: List<EkoFeedDto>? = null,
    @SerializedName("files")
    val files: List<EkoFileDto>? = null,
    @SerializedName("users")
    val users: List<EkoUserDto>? = null,
    @SerializedName("paging")
    val paging: CommunityQueryToken? = null
) : EkoObjectDto()
