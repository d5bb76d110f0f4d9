/*
 * Models a network user as fixed server fields plus three mutable fields (lastHeartbeat, avatar,
 * flaggedByMe) that are set after construction. Getters expose the fields, and one of them
 * supplies a default when the field is absent. As a ReactorObject the user is keyed by userId and
 * versioned by updatedAt, and JsonObject metadata is parcelled through JsonObjectParceler by the
 * TypeParceler annotation.
 */
package com.elvivik.socialcloud.sdk.model.core.user

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A user of the network.
 *
 * flaggedByMe, avatar and lastHeartbeat are filled in after mapping by the user composer.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * ones. Setting avatar or flaggedByMe after a user has been placed in a hashed collection
 * therefore changes its hash.
 */
data class AmityUser internal constructor(
    /**
     * Model id of the user.
     */
    internal val mid: String,
    internal val userId: String,
    internal val displayName: String?,
    private val roles: AmityRoles?,
    private val flagCount: Int,
    private val metadata: JsonObject?,
    internal val avatarFileId: String?,
    private val avatarCustomUrl: String?,
    private val description: String,
    private val createdAt: DateTime,
    private val updatedAt: DateTime,
    private val isGlobalBanned: Boolean,
    private val isDeactivated: Boolean,
    private val isBrand: Boolean,
    internal val path: String,
    internal var lastHeartbeat: DateTime?,
    internal var avatar: AmityImage? = null,
    internal var flaggedByMe: Boolean = false
) : Parcelable, ReactorObject {

    fun getUserId(): String = userId

    fun getDisplayName(): String? = displayName

    // A null roles field yields a new empty AmityRoles on each call, never null.
    fun getRoles(): AmityRoles = roles ?: AmityRoles()

    fun getFlagCount(): Int = flagCount

    fun getMetadata(): JsonObject? = metadata

    fun getAvatar(): AmityImage? = avatar

    fun getAvatarCustomUrl(): String? = avatarCustomUrl

    fun getDescription(): String = description

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    fun isFlaggedByMe(): Boolean = flaggedByMe

    fun isGlobalBan(): Boolean = isGlobalBanned

    /**
     * Whether the user account has been deactivated (deleted).
     */
    fun isDeleted(): Boolean = isDeactivated

    fun isBrand(): Boolean = isBrand

    /**
     * The last presence heartbeat of the user, when presence has been synced.
     */
    fun getLastHeartbeat(): DateTime? = lastHeartbeat

    override fun uniqueId(): String = userId

    override fun updatedAt(): DateTime = updatedAt
}
