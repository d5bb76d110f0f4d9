package com.elvivik.socialcloud.sdk.model.core.file

import kotlinx.parcelize.Parcelize

@Parcelize
class AmityImage internal constructor(private val file: AmityRawFile) : AmityFileInfo(file), AmityAttachment {

    /**
     * Gets the url of a specified image size
     */
    fun getUrl(size: Size): String {
        // Adds the size as a query parameter, so MEDIUM gives "<url>?size=medium".
        return String.format("%s?size=%s", url, size.apiString)
    }

    /**
     * width and height read 0 when metadata or the key is absent.
     */
    val width: Int
        get() = file.metaData?.get("width")?.asInt ?: 0

    val height: Int
        get() = file.metaData?.get("height")?.asInt ?: 0

    val altText: String?
        get() = file.altText

    /**
     * Size determines the dimension of the image
     */
    enum class Size {
        SMALL,

        MEDIUM,

        LARGE;

        /**
         * This is the lowercased entry name, so renaming an entry changes the value sent.
         */
        val apiString: String
            get() = name.lowercase()
    }

    companion object {

        /**
         * Creates an [AmityImage] from [AmityRawFile] if its type is [AmityFileType.IMAGE],
         * otherwise returns null
         */
        fun from(rawFile: AmityRawFile): AmityImage? {
            return if (rawFile.fileType != AmityFileType.IMAGE) null else AmityImage(rawFile)
        }
    }
}
