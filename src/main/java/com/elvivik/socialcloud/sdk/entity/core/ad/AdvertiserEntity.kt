/*
 * Holds advertiser records in the "advertiser" Room table with value equality, and converts them
 * into the AmityAdvertiser model. The identity, name, company and optional avatar file id travel
 * unchanged into the model. Only null timestamps are filled in during conversion.
 */
package com.elvivik.socialcloud.sdk.entity.core.ad

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdvertiser
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.Objects

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "advertiser")
open class AdvertiserEntity(
        @PrimaryKey var advertiserId: String = ObjectId.get().toHexString(),
        var name: String = "",
        var companyName: String = "",
        var avatarFileId: String? = null
) : EkoObject() {

    override fun getId(): String = advertiserId

    override fun equals(other: Any?): Boolean {
        when {
            other === null -> return false
            other === this -> return true
            other.javaClass != this.javaClass -> return false
            else -> {
                other as AdvertiserEntity
                // Ignores createdAt but includes updatedAt, so the same advertiser saved at two
                // update times compares as different.
                return Objects.equal(advertiserId, other.advertiserId)
                        && Objects.equal(name, other.name)
                        && Objects.equal(companyName, other.companyName)
                        && Objects.equal(avatarFileId, other.avatarFileId)
                        && Objects.equal(updatedAt, other.updatedAt)
            }
        }
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
                advertiserId,
                name,
                companyName,
                avatarFileId,
                updatedAt
        )
    }
}

/**
 * Each null timestamp is replaced with the current time at conversion, so the model never holds a
 * null createdAt or updatedAt.
 */
fun AdvertiserEntity.toModel() = AmityAdvertiser(
        advertiserId = advertiserId,
        name = name,
        companyName = companyName,
        avatarFileId = avatarFileId,
        createdAt = createdAt ?: DateTime.now(),
        updatedAt = updatedAt ?: DateTime.now()
)
