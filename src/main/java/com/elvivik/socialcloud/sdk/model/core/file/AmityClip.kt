/*
 * Wraps an AmityRawFile of type CLIP and reads clip data from its attributes and metadata on each
 * access. The "fileUrl" attribute holds a JSON object of per-resolution URLs, from which both
 * getClipUrl and resolutions read. The nested enums turn API strings into values, each falling
 * back to a default when no string matches. The status property returns the raw attribute string
 * rather than a Status value.
 */
package com.elvivik.socialcloud.sdk.model.core.file

import com.elvivik.socialcloud.sdk.api.core.ExperimentalAmityApi
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize

@Parcelize
class AmityClip internal constructor(private val file: AmityRawFile) : AmityFileInfo(file) {

    val status: String?
        get() = rawFile.attributes?.get("status")?.asString

    fun getClipUrl(resolution: AmityVideoResolution? = null): String? {
        // With no resolution given, this returns the base url from AmityFileInfo.
        if (resolution == null) return url
        val clipUrl =
            rawFile.attributes?.get("fileUrl") as? JsonObject
        // The result is null when "fileUrl" is missing, is not a JSON object, or has no entry for
        // this resolution's apiKey.
        return clipUrl?.get(resolution.apiKey)?.asString
    }

    val resolutions: List<AmityVideoResolution>
        get() {
            val clipUrl =
                rawFile.attributes?.get("fileUrl") as? JsonObject
            // Keys that AmityVideoResolution.enumOf cannot map are dropped, and a missing
            // "fileUrl" object gives an empty list.
            return clipUrl?.keySet()
                ?.mapNotNull { apiKey ->
                    AmityVideoResolution.enumOf(apiKey)
                } ?: emptyList()
        }

    @ExperimentalAmityApi
    val metadata: JsonObject?
        get() = rawFile.metaData

    enum class DisplayMode (val apiString: String) {
        FIT("fit"),
        FILL("fill");

        companion object {
            /**
             * A null or unmatched apiKey gives FIT, and the same fallback pattern gives ORIGINAL
             * for Quality and UPLOADED for Status.
             */
            fun enumOf(apiKey: String?): DisplayMode {
                return values().firstOrNull { apiKey == it.apiString } ?: FIT
            }
        }
    }

    enum class Quality(val apiString: String) {
        ORIGINAL("original"),
        HIGH("high"),
        MEDIUM("medium"),
        LOW("low");

        companion object {
            fun enumOf(apiKey: String?): Quality {
                return values().firstOrNull { apiKey == it.apiString } ?: ORIGINAL
            }
        }
    }

    enum class Status(val apiString: String) {
        UPLOADED("uploaded"),
        TRANSCODING("transcoding"),
        TRANSCODED("transcoded"),
        TRANSCODE_FAILED("transcodeFailed");

        companion object {
            fun enumOf(apiKey: String?): Status {
                return values().firstOrNull { apiKey == it.apiString } ?: UPLOADED
            }
        }
    }

    companion object {

        fun from(rawFile: AmityRawFile): AmityClip? {
            // Any type other than CLIP gives null.
            return if (rawFile.fileType == AmityFileType.CLIP) AmityClip(
                rawFile
            ) else null
        }
    }
}
