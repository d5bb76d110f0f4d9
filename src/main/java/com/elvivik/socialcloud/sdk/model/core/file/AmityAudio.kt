package com.elvivik.socialcloud.sdk.model.core.file

import kotlinx.parcelize.Parcelize

/**
 * duration is 0 both when metadata is missing and when it has no "duration" key.
 */
@Parcelize
class AmityAudio internal constructor(private val file: AmityRawFile) : AmityFileInfo(file), AmityAttachment {

    /**
     * Duration of the audio file, read from its metadata
     */
    val duration: Long
        get() = file.metaData?.get("duration")?.asLong ?: 0

    companion object {

        /**
         * Creates an [AmityAudio] from [AmityRawFile] if its type is [AmityFileType.AUDIO],
         * otherwise returns null
         */
        fun from(rawFile: AmityRawFile): AmityAudio? {
            // A type mismatch gives null instead of an exception, so callers must handle it.
            return if (rawFile.fileType != AmityFileType.AUDIO) null else AmityAudio(rawFile)
        }
    }
}
