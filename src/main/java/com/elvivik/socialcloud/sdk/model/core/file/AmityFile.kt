/*
 * Wraps any AmityRawFile without checking its type, so from never returns null, unlike the
 * type-checked from functions of the other wrappers.
 */
package com.elvivik.socialcloud.sdk.model.core.file

import kotlinx.parcelize.Parcelize

@Parcelize
class AmityFile internal constructor(private val file: AmityRawFile) : AmityFileInfo(file), AmityAttachment {

    companion object {

        /**
         * Creates an [AmityFile] from [AmityRawFile]
         */
        fun from(rawFile: AmityRawFile): AmityFile {
            return AmityFile(rawFile)
        }
    }
}
