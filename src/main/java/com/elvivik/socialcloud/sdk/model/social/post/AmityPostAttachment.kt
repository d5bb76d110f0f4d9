/*
 * Describes a file attached to a post; display mode and mute are optional.
 */
package com.elvivik.socialcloud.sdk.model.social.post

data class AmityPostAttachment(
    var fileId: String,
    var type: String,
    var displayMode: String? = null,
    var isMuted: Boolean? = null
)
