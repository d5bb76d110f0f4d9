package com.elvivik.socialcloud.sdk.infra.mqtt.payload

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One message published by the server over MQTT: the event's name (for example "post.created")
 * and its data, which the listener registered for that name parses into its own DTO.
 */
internal data class MqttPayload(
    @SerializedName("eventType")
    val eventType: String = "",
    @SerializedName("data")
    val data: JsonObject? = null,
)
