package com.elvivik.socialcloud.sdk.model.core.file

import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize

@Parcelize
class AmityVideo internal constructor(private val file: AmityRawFile) : AmityFileInfo(file), AmityAttachment {

    /**
     * With no resolution this is the base url. Otherwise the url comes from the "videoUrl" object
     * in attributes, and is null if that object or key is missing.
     */
    fun getVideoUrl(resolution: AmityVideoResolution? = null): String? {
        if (resolution == null) return url
        val videoUrl = rawFile.attributes?.get("videoUrl") as? JsonObject
        return videoUrl?.get(resolution.apiKey)?.takeUnless { it.isJsonNull }?.asString
    }

    /**
     * The renditions listed in the "videoUrl" object of attributes; unrecognised keys are dropped.
     */
    val resolutions: List<AmityVideoResolution>
        get() {
            val videoUrl = rawFile.attributes?.get("videoUrl") as? JsonObject
            return videoUrl?.keySet()
                ?.mapNotNull { apiKey -> AmityVideoResolution.enumOf(apiKey) }
                ?: emptyList()
        }

    enum class Quality(val apiString: String) {
        ORIGINAL("original"),
        HIGH("high"),
        MEDIUM("medium"),
        LOW("low");

        companion object {
            fun enumOf(apiKey: String?): Quality {
                // Unknown or null keys fall back to ORIGINAL.
                return values().firstOrNull { apiKey == it.apiString } ?: ORIGINAL
            }
        }
    }

    companion object {

        /**
         * Creates an [AmityVideo] from [AmityRawFile] if its type is [AmityFileType.VIDEO],
         * otherwise returns null
         */
        fun from(rawFile: AmityRawFile): AmityVideo? {
            return if (rawFile.fileType != AmityFileType.VIDEO) null else AmityVideo(rawFile)
        }
    }
}
