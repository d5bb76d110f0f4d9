package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * Registers a push token for a user on a device. platform names the push provider ("fcm",
 * "baidu"); for Baidu the token field holds the JSON of a [BaiduToken].
 */
data class RegisterDeviceForPushNotificationRequest(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("token")
    val token: String,
    @SerializedName("platform")
    val platform: String
) {

    /**
     * The three values a Baidu registration needs, sent together as the token.
     */
    data class BaiduToken(
        @SerializedName("token")
        val token: String?,
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("channelId")
        val channelId: String?
    )

    companion object {
        @JvmStatic
        fun create(
            userId: String?,
            deviceId: String?,
            token: String,
            platform: String
        ): RegisterDeviceForPushNotificationRequest {
            return RegisterDeviceForPushNotificationRequest(userId, deviceId, token, platform)
        }
    }
}
