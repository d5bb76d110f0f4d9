/*
 * Bundles a network's ads with their ad settings into one Parcelable value, and callers read both
 * through the getters.
 */
package com.elvivik.socialcloud.sdk.model.core.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmityNetworkAds( internal val ads: List<AmityAd>,
                       private val settings: AmityAdsSettings): Parcelable {

    fun getAds(): List<AmityAd> {
        return ads
    }

    fun getSettings(): AmityAdsSettings {
        return settings
    }
}
