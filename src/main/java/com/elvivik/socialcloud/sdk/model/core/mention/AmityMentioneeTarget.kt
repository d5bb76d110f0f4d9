/*
 * Holds an optional mention target type and optional list of user ids.
 */
package com.elvivik.socialcloud.sdk.model.core.mention

class AmityMentioneeTarget constructor(
    val type: String? = null,
    val userIds: List<String>? = null,
)
