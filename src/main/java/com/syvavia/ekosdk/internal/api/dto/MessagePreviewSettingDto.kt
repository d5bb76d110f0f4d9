/*
 * Preview settings where enabled defaults to false and isIncludeDeleted defaults to true.
 */
package com.syvavia.ekosdk.internal.api.dto

data class MessagePreviewSettingDto(
    val enabled: Boolean = false,
    val isIncludeDeleted: Boolean = true
) : EkoObjectDto()
