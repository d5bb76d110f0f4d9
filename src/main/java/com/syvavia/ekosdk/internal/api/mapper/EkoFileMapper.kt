/*
 * Converts file DTOs into stored file entities and merges an incoming entity into one already on
 * disk. map copies the plain fields and builds attributes through AttributesComposer, which folds
 * status and an object-shaped video url into the DTO's attributes. update then copies those fields
 * onto the disk object. A shared MAPPER instance serves callers.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal interface EkoFileMapper : EkoObjectMapper<EkoFileDto, EkoFileEntity> {

    class AttributesComposer {

        /**
         * When dtoAttributes is non-null, that same object is changed in place and returned. A new
         * JsonObject is created only when it is null.
         */
        fun compose(
            dtoAttributes: JsonObject?,
            status: String?,
            videoUrl: JsonElement?
        ): JsonObject {
            // status and a JSON object video url are merged into the attributes
            return (dtoAttributes ?: JsonObject()).apply {
                status?.let { addProperty("status", it) }
                // Only a JsonObject is added. A string, array or JsonNull video url is dropped, so
                // for example a JsonPrimitive like "x" never reaches the attributes.
                videoUrl?.takeIf { it.javaClass == JsonObject::class.java }
                    ?.let { add("videoUrl", it) }
            }
        }
    }

    override fun map(dto: EkoFileDto): EkoFileEntity {
        return EkoFileEntity().also {
            // Throws NullPointerException when the DTO has no file id.
            it.fileId = dto.fileId!!
            it.fileUrl = dto.fileUrl
            it.type = dto.type
            it.accessType = dto.accessType

            it.createdAt = dto.createdAt
            it.updatedAt = dto.updatedAt
            it.attributes = AttributesComposer().compose(dto.attributes, dto.status, dto.videoUrl)
        }
    }

    /**
     * fileId and accessType are not copied, so the disk values remain. The other fields are
     * overwritten without comparing timestamps, unlike EkoUserMapper.update.
     */
    override fun update(objectOnDisk: EkoFileEntity, objectToSave: EkoFileEntity): EkoFileEntity {
        return objectOnDisk.apply {
            fileUrl = objectToSave.fileUrl
            type = objectToSave.type

            attributes = objectToSave.attributes

            createdAt = objectToSave.createdAt
            updatedAt = objectToSave.updatedAt
        }
    }

    companion object {
        val MAPPER: EkoFileMapper = object : EkoFileMapper {}
    }
}
