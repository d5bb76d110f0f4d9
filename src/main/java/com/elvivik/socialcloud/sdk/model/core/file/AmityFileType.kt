package com.elvivik.socialcloud.sdk.model.core.file

enum class AmityFileType(val apiKey: String) {

    /**
     * Normal file
     */
    FILE("file"),

    /**
     * Image file
     */
    IMAGE("image"),

    /**
     * Video file
     */
    VIDEO("video"),

    /**
     * Video clip file
     */
    CLIP("clip"),

    /**
     * Audio file
     */
    AUDIO("audio");

    companion object {

        /**
         * Decodes the API keys and returns the correct [AmityFileType].
         * Unknown API keys are decoded to [FILE]
         */
        fun enumOf(apiKey: String): AmityFileType {
            // Unrecognised keys become FILE, so typed factories such as AmityImage.from return
            // null for them.
            return values().firstOrNull { it.apiKey == apiKey } ?: FILE
        }
    }
}
