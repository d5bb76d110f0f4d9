/*
 * Carries a nullable Gson JsonObject through an Android Parcel by writing its JSON text as a
 * string and parsing that text back on read.
 */
package com.elvivik.socialcloud.sdk.core

import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

object JsonObjectParceler : Parceler<JsonObject?> {
    override fun create(parcel: Parcel): JsonObject? {
        val jsonString = parcel.readString()
        // A null string marks a null object, matching what write stores for null.
        return if (jsonString != null) {
            JsonParser().parse(jsonString).asJsonObject
        } else {
            null
        }
    }

    override fun JsonObject?.write(parcel: Parcel, flags: Int) {
        if (this != null) {
            parcel.writeString(this.toString())
        } else {
            parcel.writeString(null)
        }
    }
}
