/*
 * Gson-serialized body for registering a visitor by display name, device id and an expiring auth
 * signature.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every field but deviceInfo defaults to null; deviceInfo defaults to a DeviceInfo built with no
 * arguments, so it is never null.
 */
data class RegisterVisitorRequest(
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("authSignature")
    val authSignature: String? = null,
    @SerializedName("authSignatureExpiresAt")
    val authSignatureExpiresAt: DateTime? = null,
    @SerializedName("deviceInfo")
    val deviceInfo: RegisterDeviceRequest.DeviceInfo = RegisterDeviceRequest.DeviceInfo()
)
