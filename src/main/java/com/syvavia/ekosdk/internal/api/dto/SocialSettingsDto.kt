/*
 * Social settings, disabled by default, with optional story settings and a membershipAcceptance
 * string.
 */
package com.syvavia.ekosdk.internal.api.dto

data class SocialSettingsDto(
    val enabled: Boolean = false,
    val story : SocialStorySettingsDto? = null,
    val membershipAcceptance: String? = null
):EkoObjectDto()
