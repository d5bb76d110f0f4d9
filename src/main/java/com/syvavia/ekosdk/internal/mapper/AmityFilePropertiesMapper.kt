/*
 * Builds upload FileProperties from a file entity by serialising the entity to JSON with EkoGson
 * and reading the fields back by their serialised keys. A null entity gives null.
 */
package com.syvavia.ekosdk.internal.mapper

import android.net.Uri
import co.elvivik.rxupload.FileProperties
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.google.gson.JsonParser

class AmityFilePropertiesMapper {
    fun map(data: EkoFileEntity?): FileProperties? {
        return data?.run {
            val json = EkoGson.get().toJson(data)
            val jsonElement = JsonParser.parseString(json)

            // The takeIf check avoids calling asJsonObject on a JSON null.
            val jsonObject = jsonElement
                .takeIf { it.isJsonNull.not() }
                ?.asJsonObject
            val attributeObject = jsonObject?.getAsJsonObject("attributes")

            // A missing key falls back to an empty string or 0, and fileUri is always Uri.EMPTY.
            FileProperties(
                fileUri = Uri.EMPTY,
                fileName = attributeObject?.get("name")?.asString ?: "",
                fileSize = attributeObject?.get("size")?.asLong ?: 0,
                mimeType = attributeObject?.get("mimeType")?.asString ?: "",
                fileAccess = jsonObject?.get("accessType")?.asString ?: "",
                altText = altText,
                attributes = jsonElement!!
            )
        }
    }
}
