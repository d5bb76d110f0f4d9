package com.elvivik.socialcloud.sdk.model.core.ad

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * Ad settings of the network: whether ads are on, how many may be active at once and how often
 * they are shown per placement.
 */
@Parcelize
@TypeParceler<JsonObject, JsonObjectParceler>()
data class AmityAdsSettings internal constructor(
    private val enabled: Boolean,
    private val maxActiveAds: Int,
    private val frequency: JsonObject,
    private val updatedAt: DateTime
) : Parcelable {

    fun isEnabled(): Boolean = enabled

    fun getMaxActiveAds(): Int = maxActiveAds

    fun getFrequency(): JsonObject = frequency

    fun getUpdatedAt(): DateTime = updatedAt
}
