package com.elvivik.socialcloud.sdk.model.core.file

/**
 * Represents a file attachment type. Sealed interface permits only known file
 * types, allowing exhaustive `when` matching.
 *
 * Implemented by: [AmityFile], [AmityImage], [AmityVideo], [AmityAudio]
 */
sealed interface AmityAttachment
