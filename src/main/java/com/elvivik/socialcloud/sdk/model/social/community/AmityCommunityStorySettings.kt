package com.elvivik.socialcloud.sdk.model.social.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Story settings of a community.
 */
@Parcelize
data class AmityCommunityStorySettings(
    /**
     * Whether members may comment on the community's stories.
     */
    val allowComment: Boolean = true
) : Parcelable
