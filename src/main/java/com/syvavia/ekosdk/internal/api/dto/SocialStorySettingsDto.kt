package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Story settings of the social network settings: whether every user, not only moderators, may
 * create stories in a community.
 */
data class SocialStorySettingsDto(
    @SerializedName("allowAllUserToCreateStory")
    val allowAllUserToCreateStory: Boolean = false
)
