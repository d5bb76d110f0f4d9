/*
 * Holds an ad's advertiser as an immutable Parcelable value. avatarFileId is internal and has no
 * getter, so only code in the module can resolve the avatar from it.
 */
package com.elvivik.socialcloud.sdk.model.core.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The advertiser an ad belongs to.
 */
@Parcelize
data class AmityAdvertiser internal constructor(
    private val advertiserId: String,
    private val name: String,
    private val companyName: String,
    internal val avatarFileId: String?,
    private val createdAt: DateTime,
    private val updatedAt: DateTime
) : Parcelable {

    fun getAdvertiserId(): String = advertiserId

    fun getName(): String = name

    fun getCompanyName(): String = companyName

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt
}
