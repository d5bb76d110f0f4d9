package com.elvivik.socialcloud.sdk.model.core.reaction

/**
 * The kind of object a reaction is added to, under the key the server uses for it.
 */
enum class AmityReactionReferenceType(val value: String) {
    POST("post"),
    COMMENT("comment"),
    MESSAGE("message"),
    STORY("story");

    companion object {
        /**
         * Returns null for a null or unrecognised key.
         */
        fun enumOf(value: String?): AmityReactionReferenceType? = values().find { it.value == value }
    }
}
