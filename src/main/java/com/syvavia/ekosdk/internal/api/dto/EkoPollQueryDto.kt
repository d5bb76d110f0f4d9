/*
 * Gson-mapped holder for a list of polls and a list of users, both starting empty rather than
 * null.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

class EkoPollQueryDto {
    @SerializedName("polls")
    var polls: List<EkoPollDto> = emptyList()

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()
}
