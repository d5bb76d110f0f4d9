package com.elvivik.socialcloud.sdk.model.chat.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Social settings of the network.
 */
@Parcelize
data class AmitySocialSettings internal constructor(
    private val isEnabled: Boolean,
    private val allowAllUserToCreateStory: Boolean,
    private val membershipAcceptance: String
) : Parcelable {

    fun isEnabled(): Boolean = isEnabled

    /**
     * Whether every user may create stories, not only moderators.
     */
    fun isAllowAllUserToCreateStory(): Boolean = allowAllUserToCreateStory

    /**
     * How community membership is accepted, under the server's key.
     */
    fun getMembershipAcceptance(): String = membershipAcceptance
}
