package com.elvivik.socialcloud.sdk.model.core.session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An access token issued for a user.
 */
@Parcelize
data class AmityUserToken internal constructor(
    val accessToken: String
) : Parcelable
