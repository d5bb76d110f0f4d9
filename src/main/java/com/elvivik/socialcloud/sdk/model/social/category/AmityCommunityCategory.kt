/*
 * Models a community category as server fields fixed at construction, plus an avatar image that
 * stays settable so it can be assigned later. It is keyed by categoryId as a ReactorObject and
 * versioned by updatedAt. Its JsonObject metadata is parcelled with JsonObjectParceler.
 */
package com.elvivik.socialcloud.sdk.model.social.category

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A category communities can be placed in.
 *
 * avatar is filled in after mapping, from avatarFileId.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
data class AmityCommunityCategory internal constructor(
    internal val categoryId: String,
    private val name: String,
    internal val avatarFileId: String?,
    internal var avatar: AmityImage?,
    private val metadata: JsonObject?,
    private val isDeleted: Boolean,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?
) : Parcelable, ReactorObject {

    fun getCategoryId(): String = categoryId

    fun getName(): String = name

    fun getAvatarFileId(): String? = avatarFileId

    fun getAvatar(): AmityImage? = avatar

    fun getMetadata(): JsonObject? = metadata

    fun isDeleted(): Boolean = isDeleted

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    override fun uniqueId(): String = categoryId

    // Returns null when no update time was set, and createdAt may likewise be null.
    override fun updatedAt(): DateTime? = updatedAt
}
