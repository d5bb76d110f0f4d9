/*
 * Gson-serialized pair of a domain string and a map of named patterns; JvmName annotations fix the
 * Java accessor names.
 */
package com.elvivik.socialcloud.sdk.dto.core.shareablelink

import com.google.gson.annotations.SerializedName

internal data class ShareableLinkDto(
    @SerializedName("domain")
    @get:JvmName("getDomain")
    @set:JvmName("setDomain")
    var domain: String,
    @SerializedName("patterns")
    @get:JvmName("getPatterns")
    @set:JvmName("setPatterns")
    var patterns: Map<String, String>
)
