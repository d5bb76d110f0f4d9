package com.elvivik.socialcloud.sdk.model.core.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * User settings of the network.
 */
@Parcelize
data class AmityCoreUserSettings internal constructor(
    val allowUpdateDisplayName: Boolean
) : Parcelable
