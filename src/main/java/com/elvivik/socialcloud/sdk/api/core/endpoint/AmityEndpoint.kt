package com.elvivik.socialcloud.sdk.api.core.endpoint

/**
 * The servers the SDK talks to: an HTTP base URL, an MQTT host name and an upload base URL.
 * SG, EU and US are the known regions; [CUSTOM] takes all three addresses from the host app.
 */
sealed class AmityEndpoint(
    val httpEndpoint: String,
    val mqttEndpoint: String,
    val uploadEndpoint: String
) {

    object SG : AmityEndpoint(
        httpEndpoint = "https://api.sg.example",
        mqttEndpoint = "sse.sg.example",
        uploadEndpoint = "https://upload.sg.example"
    )

    object EU : AmityEndpoint(
        httpEndpoint = "https://api.eu.example",
        mqttEndpoint = "sse.eu.example",
        uploadEndpoint = "https://upload.eu.example"
    )

    object US : AmityEndpoint(
        httpEndpoint = "https://api.us.example",
        mqttEndpoint = "sse.us.example",
        uploadEndpoint = "https://upload.us.example"
    )

    /**
     * An endpoint whose addresses the host app sets. The MQTT address is a host name, not a URL.
     * Without an upload address, uploads go to the HTTP address.
     */
    class CUSTOM @JvmOverloads constructor(
        httpEndpoint: String,
        mqttEndpoint: String,
        uploadEndpoint: String = httpEndpoint
    ) : AmityEndpoint(httpEndpoint, mqttEndpoint, uploadEndpoint)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmityEndpoint) return false
        return httpEndpoint == other.httpEndpoint &&
                mqttEndpoint == other.mqttEndpoint &&
                uploadEndpoint == other.uploadEndpoint
    }

    override fun hashCode(): Int {
        var result = httpEndpoint.hashCode()
        result = 31 * result + mqttEndpoint.hashCode()
        result = 31 * result + uploadEndpoint.hashCode()
        return result
    }
}
