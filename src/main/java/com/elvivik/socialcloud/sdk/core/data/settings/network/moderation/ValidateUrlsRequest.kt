/*
 * Request body that wraps the URLs to validate in its data list.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.moderation

data class ValidateUrlsRequest(
    val data: List<String>
)
