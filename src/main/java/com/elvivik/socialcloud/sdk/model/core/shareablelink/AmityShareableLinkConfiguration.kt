package com.elvivik.socialcloud.sdk.model.core.shareablelink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The network's shareable link setup: the domain links point to and the path pattern for each kind
 * of content, keyed by content kind.
 */
@Parcelize
data class AmityShareableLinkConfiguration internal constructor(
    private val domain: String,
    private val patterns: Map<String, String>
) : Parcelable {

    fun getDomain(): String = domain

    fun getPatterns(): Map<String, String> = patterns
}
