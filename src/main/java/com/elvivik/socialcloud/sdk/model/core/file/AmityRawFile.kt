/*
 * Wraps a stored file record. Its derived properties read keys from the attributes JSON object on
 * each access, with no caching. Every lookup goes through attribute(), which treats a missing
 * object, a missing key and JSON null the same way. Each property then applies its own fallback.
 */
package com.elvivik.socialcloud.sdk.model.core.file

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A stored file record. Name, extension, size, mime type and metadata are read from the
 * attributes object the server sends with the file.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
data class AmityRawFile internal constructor(
    internal val fileId: String,
    internal val url: String?,
    internal val filePath: String?,
    internal val fileType: AmityFileType,
    internal val accessType: AmityFileAccessType,
    internal val attributes: JsonObject?,
    internal val altText: String?,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?
) : Parcelable {

    // Falls back to "" when the "name" key is absent or JSON null.
    internal val fileName: String
        get() = attributeString("name") ?: ""

    internal val fileExtension: String?
        get() = attributeString("extension")

    // A missing or null "size" gives 0; for example, {"size": 2048} gives 2048.
    internal val fileSize: Long
        get() = attribute("size")?.asLong ?: 0

    internal val mimeType: String
        get() = attributeString("mimeType") ?: ""

    // Returns null unless "metadata" holds a JSON object; a string or number there is dropped.
    internal val metaData: JsonObject?
        get() = attribute("metadata")?.takeIf { it.isJsonObject }?.asJsonObject

    // Turns a JSON null into Kotlin null so the callers' ?: fallbacks apply to it as well.
    private fun attribute(key: String): JsonElement? {
        return attributes?.get(key)?.takeUnless { it.isJsonNull }
    }

    private fun attributeString(key: String): String? = attribute(key)?.asString
}
