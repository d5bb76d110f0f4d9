/*
 * Base for MQTT event handlers. onEvent deserializes the JSON into the subclass's DTO type and
 * passes it to processEvent only when shouldProcessEvent returns true.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.google.gson.JsonObject
import kotlin.reflect.KClass

/**
 * Generic event listener class that can handle different DTO types
 */
abstract class MqttEventListener<X : Any> {
    internal val TAG = MqttEventListener::class.java.simpleName

    abstract val type: KClass<X>

    abstract val eventName: String

    internal fun onEvent(json: JsonObject) {
        val dto = EkoGson.get().fromJson(json, type.java)!!
        if (shouldProcessEvent(dto)) {
            processEvent(dto)
        }
    }

    internal abstract fun processEvent(dto: X)

    /**
     * Defaults to false, so a subclass that doesn't override this ignores every event.
     */
    internal open fun shouldProcessEvent(dto: X): Boolean {
        return false
    }
}
