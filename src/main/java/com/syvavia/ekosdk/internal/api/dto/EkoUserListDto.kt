package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Users with the files they refer to (avatars), plus the paging of a user query. Both lists start
 * empty, so a payload without them leaves them empty, not null.
 */
class EkoUserListDto {

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    @SerializedName("paging")
    var paging: EkoQueryToken? = null
}
