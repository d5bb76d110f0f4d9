/*
 * Carries the nullable user and device ids sent to drop a push registration, and a factory that
 * Java code can call statically.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * Removes the push registration of a user on a device.
 */
data class UnregisterDeviceForPushNotificationRequest(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("deviceId")
    val deviceId: String?
) {

    companion object {
        /**
         * JvmStatic lets Java call create directly on the class rather than through Companion.
         */
        @JvmStatic
        fun create(userId: String?, deviceId: String?): UnregisterDeviceForPushNotificationRequest {
            return UnregisterDeviceForPushNotificationRequest(userId, deviceId)
        }
    }
}
