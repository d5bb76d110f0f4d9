package com.elvivik.socialcloud.sdk.model.chat.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Chat settings of the network.
 */
@Parcelize
data class AmityChatSettings internal constructor(
    private val isEnabled: Boolean,
    private val isAllowMentionedChannelEnabled: Boolean,
    private val messagePreviewSetting: AmityMessagePreviewSetting
) : Parcelable {

    fun isEnabled(): Boolean = isEnabled

    /**
     * Whether a message may mention the whole channel.
     */
    fun isAllowMentionedChannelEnabled(): Boolean = isAllowMentionedChannelEnabled

    fun messagePreviewSetting(): AmityMessagePreviewSetting = messagePreviewSetting

}
