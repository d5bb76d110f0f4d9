/*
 * Maps advertising data to Room rows in the "ad" table and converts each row into an AmityAd
 * model. A row is loaded by Room, compared with others through value equality, and passed to
 * toModel. toModel turns the stored placement strings into AmityAdPlacement values and fills in
 * missing timestamps.
 */
package com.elvivik.socialcloud.sdk.entity.core.ad

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elvivik.socialcloud.sdk.model.core.ad.AmityAd
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdPlacement
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "ad")
open class AdEntity(
        @PrimaryKey var adId: String = ObjectId.get().toHexString(),
        var advertiserId: String,
        var name: String,
        var placements: List<String>,
        var headline: String,
        var description: String,
        var body: String,
        var image1_1: String?,
        var image9_16: String?,
        var callToAction: String,
        var callToActionUrl: String,
        var target: JsonObject,
        var startAt: DateTime?,
        var endAt: DateTime?
) : EkoObject() {

    override fun getId(): String = adId

    override fun equals(other: Any?): Boolean {
        when {
            other === null -> return false
            other === this -> return true
            // A subclass of this open class never equals a base instance here, even when all the
            // fields match.
            other.javaClass != this.javaClass -> return false
            else -> {
                other as AdEntity
                // Compares every constructor field plus updatedAt but not createdAt, so two rows
                // that differ only in createdAt are equal.
                return Objects.equal(adId, other.adId)
                        && Objects.equal(name, other.name)
                        && Objects.equal(advertiserId, other.advertiserId)
                        && Objects.equal(placements, other.placements)
                        && Objects.equal(headline, other.headline)
                        && Objects.equal(description, other.description)
                        && Objects.equal(body, other.body)
                        && Objects.equal(image1_1, other.image1_1)
                        && Objects.equal(image9_16, other.image9_16)
                        && Objects.equal(callToAction, other.callToAction)
                        && Objects.equal(callToActionUrl, other.callToActionUrl)
                        && Objects.equal(target, other.target)
                        && Objects.equal(startAt, other.startAt)
                        && Objects.equal(endAt, other.endAt)
                        && Objects.equal(updatedAt, other.updatedAt)
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, which keeps equal ads on equal hashes. Only
        // the argument order differs from equals, and that does no harm because both sides of a
        // comparison use the same order.
        return Objects.hashCode(
                adId, advertiserId, placements, name,
                headline, description, body, image1_1, image9_16,
                callToAction, callToActionUrl, target,
                startAt, endAt, updatedAt
        )
    }
}

/**
 * Renames callToAction to callToActionTitle. A null createdAt or updatedAt becomes the time of
 * conversion, so converting the same row twice can give different timestamps.
 */
fun AdEntity.toModel() = AmityAd(
        adId = adId,
        name = name,
        target = target,
        advertiserId = advertiserId,
        headline = headline,
        description = description,
        body = body,
        callToActionTitle = callToAction,
        callToActionUrl = callToActionUrl,
        image1_1 = image1_1,
        image9_16 = image9_16,
        placements = placements.mapNotNull { AmityAdPlacement.enumOf(it) },
        startAt = startAt,
        endAt = endAt,
        createdAt = createdAt ?: DateTime.now(),
        updatedAt = updatedAt ?: DateTime.now()
)
