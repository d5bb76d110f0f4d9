/*
 * Request body that wraps the texts to validate in its data list.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.moderation

data class ValidateTextsRequest(
    val data: List<String>
)
