/*
 * Holds a socket reply parsed by Gson: a status string, a message, a numeric code and a raw JSON
 * data object. Callers convert the data object to a concrete type with getData once isSuccess
 * confirms the status.
 */
package com.elvivik.socialcloud.sdk.infra.upload

import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SocketResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: JsonObject
) {

    enum class Status(val json: String) {
        SUCCESS("success"),
        ERROR("error");

        companion object {
            fun fromJson(jsonValue: String?): Status {
                // Any value other than the exact strings, including null or "pending", falls back
                // to ERROR, so isSuccess is true only for "success".
                return values().firstOrNull { x -> x.json == jsonValue } ?: ERROR
            }
        }
    }

    fun isSuccess(): Boolean {
        val status = Status.fromJson(status)
        return Objects.equal(status, Status.SUCCESS)
    }

    fun <T : Any> getData(dataType: Class<T>): T {
        return EkoGson.get().fromJson<T>(data, dataType)
    }

    /**
     * Fields appear in declaration order; omitNullValues drops any field that Gson left null
     * despite the non-null Kotlin types.
     */
    override fun toString(): String {
        return MoreObjects.toStringHelper(this)
            .omitNullValues()
            .add("status", status)
            .add("message", message)
            .add("code", code)
            .add("data", data)
            .toString()
    }

}
