/*
 * Per-content-type rule: whether the type is allowed, optional duration bounds in seconds and
 * transcoding config.
 */
package com.syvavia.ekosdk.internal.api.dto

data class ContentSettingDto(
        var feedType: String = "",
        val contentType: String,
        val allowed: Boolean,
        val minDurationSeconds: Int?,
        val maxDurationSeconds: Int?,
        val transcodeConfig: TranscodeConfigDto?
) : EkoObjectDto()
