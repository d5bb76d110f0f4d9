/*
 * Network user settings; the display-name permission defaults to false.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.core.user

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto

data class UserSettingsDto(
        val isAllowUpdateDisplayName: Boolean = false
) : EkoObjectDto()
