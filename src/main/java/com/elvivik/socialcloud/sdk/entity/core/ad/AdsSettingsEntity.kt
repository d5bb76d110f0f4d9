/*
 * Stores ad settings in the "ads_settings" Room table and converts them to AmityAdsSettings. The
 * settings are held under one fixed key. Value equality and a mapper to the model are provided.
 */
package com.elvivik.socialcloud.sdk.entity.core.ad

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdsSettings
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.joda.time.DateTime

@Entity(tableName = "ads_settings")
open class AdsSettingsEntity(
        @PrimaryKey var settingId: String = "ADS_SETTINGS",
        var enabled: Boolean,
        var maxActiveAds: Int,
        var frequency: JsonObject
) : EkoObject() {

    override fun getId(): String = settingId

    override fun equals(other: Any?): Boolean {
        when {
            other === null -> return false
            other === this -> return true
            other.javaClass != this.javaClass -> return false
            else -> {
                other as AdsSettingsEntity
                // Compares all fields plus updatedAt. The hashCode below uses the same set, so
                // equal settings hash equally.
                return Objects.equal(settingId, other.settingId)
                        && Objects.equal(enabled, other.enabled)
                        && Objects.equal(maxActiveAds, other.maxActiveAds)
                        && Objects.equal(frequency, other.frequency)
                        && Objects.equal(updatedAt, other.updatedAt)
            }
        }
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
                settingId,
                enabled,
                maxActiveAds,
                frequency,
                updatedAt
        )
    }
}

/**
 * Drops settingId from the model. A null updatedAt becomes the current time at each call.
 */
fun AdsSettingsEntity.toModel() = AmityAdsSettings(
        enabled = enabled,
        maxActiveAds = maxActiveAds,
        frequency = frequency,
        updatedAt = updatedAt ?: DateTime.now()
)
