package com.syvavia.ekosdk.internal.api

import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint

/**
 * The addresses in use: the HTTP base URL, the MQTT host and the upload base URL. They start at
 * [AmityEndpoint.SG] until the SDK's setup sets another endpoint.
 */
object EkoEndpoint {

    @Volatile
    private var current: AmityEndpoint = AmityEndpoint.SG

    val httpUrl: String
        @JvmName("httpUrl")
        get() = current.httpEndpoint

    val uploadUrl: String
        @JvmName("uploadUrl")
        get() = current.uploadEndpoint

    fun getHttpUrl(): String = current.httpEndpoint

    fun getMqttUrl(): String = current.mqttEndpoint

    fun getEndpoint(): AmityEndpoint = current

    /**
     * Clients built after this call use the new addresses; AmityHttpClient builds a new Retrofit
     * when the HTTP address changes.
     */
    fun setEndpoint(endpoint: AmityEndpoint) {
        current = endpoint
    }

    fun setEndpoint(httpUrl: String, mqttUrl: String, uploadUrl: String) {
        current = AmityEndpoint.CUSTOM(httpUrl, mqttUrl, uploadUrl)
    }
}
