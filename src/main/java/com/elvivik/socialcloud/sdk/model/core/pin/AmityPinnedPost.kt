/*
 * Models one pin of a post on a target at a placement as a Parcelable value. As a ReactorObject it
 * is keyed by pinId. post and pinnedBy are internal vars set after mapping from postId and
 * pinnedById, and they stay null until then.
 */
package com.elvivik.socialcloud.sdk.model.core.pin

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A post pinned to a target (a community) at a placement.
 *
 * post and pinnedBy are filled in after mapping, from postId and pinnedById.
 */
@Parcelize
data class AmityPinnedPost internal constructor(
    internal val pinId: String,
    internal val postId: String,
    private val placement: String,
    private val targetId: String,
    private val targetType: String,
    internal val pinnedById: String,
    private val pinnedAt: DateTime,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    internal var post: AmityPost? = null,
    internal var pinnedBy: AmityUser? = null
) : Parcelable, ReactorObject {

    fun getPostId(): String = postId

    /**
     * Null until the post is resolved from postId and set.
     */
    fun getPost(): AmityPost? = post

    fun getPlacement(): String = placement

    fun getTargetId(): String = targetId

    fun getTargetType(): String = targetType

    /**
     * Returns pinnedById; the getter name and the field name differ.
     */
    fun getPinnedUserId(): String = pinnedById

    /**
     * Null until the user is resolved from pinnedById and set.
     */
    fun getPinnedBy(): AmityUser? = pinnedBy

    fun getPinnedAt(): DateTime = pinnedAt

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * Keyed by pinId, not postId, so each pin record has its own identity even when two pins share
     * a post.
     */
    override fun uniqueId(): String = pinId

    /**
     * May be null, unlike pinnedAt, which is always present.
     */
    override fun updatedAt(): DateTime? = updatedAt
}
