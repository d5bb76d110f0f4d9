package com.syvavia.ekosdk.internal.api.http.request

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Body of a session registration: who logs in on which device. authToken is sent only when the
 * network requires one; displayName only when given.
 */
data class RegisterDeviceRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("authToken")
    val authToken: String? = null,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo = DeviceInfo()
) {

    /**
     * The device the session runs on, read from the system when created.
     */
    data class DeviceInfo(
        @SerializedName("kind")
        val kind: String = "android",
        @SerializedName("model")
        val model: String = listOfNotNull(Build.MANUFACTURER, Build.MODEL).joinToString(" "),
        @SerializedName("sdkVersion")
        val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    )

    companion object {
        @JvmStatic
        fun create(
            userId: String,
            displayName: String?,
            deviceId: String,
            authToken: String?
        ): RegisterDeviceRequest {
            return RegisterDeviceRequest(
                userId = userId,
                displayName = displayName,
                deviceId = deviceId,
                authToken = authToken
            )
        }
    }
}
