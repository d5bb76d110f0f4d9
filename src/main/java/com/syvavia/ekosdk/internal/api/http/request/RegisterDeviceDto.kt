/*
 * Gson-mapped body holding access and refresh tokens, their issue and expiry times, and lists of
 * users and files, each field bound to the JSON key in its annotation.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class RegisterDeviceDto {

    @SerializedName("refreshToken")
    var refreshToken: String? = null

    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("users")
    var users: List<EkoUserDto>? = null

    @SerializedName("files")
    var files: List<EkoFileDto>? = null

    @SerializedName("issuedAt")
    var issuedAt: DateTime? = null

    @SerializedName("expiresAt")
    var expiresAt: DateTime? = null

    /**
     * Private with no accessor, so only Gson's reflection reads or writes it.
     */
    @SerializedName("userType")
    private var userType: String? = null

}
