package com.elvivik.socialcloud.sdk.model.social.story

import android.os.Parcelable
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A target stories are posted to, with the expiry times of its latest story and of the latest story
 * the current user has seen. The local times cover stories created on this device and not synced
 * yet.
 */
sealed class AmityStoryTarget : Parcelable, ReactorObject {

    internal abstract val targetType: AmityStory.TargetType

    internal abstract val targetId: String

    fun getTargetType(): AmityStory.TargetType = targetType

    fun getTargetId(): String = targetId

    /**
     * The latest expiry time among the stories the current user has seen, synced or local.
     */
    abstract fun getHighestSeen(): DateTime?

    /**
     * A community's stories; targetId is the community id.
     */
    @Parcelize
    class COMMUNITY internal constructor(
        private val id: String,
        override val targetId: String,
        internal val lastStoryExpiresAt: DateTime?,
        internal val lastStorySeenExpiresAt: DateTime?,
        private val hasNewStorySeen: Boolean,
        internal val sortingDate: DateTime?,
        internal val localLastStoryExpiresAt: DateTime?,
        internal val localLastStorySeenExpiresAt: DateTime?,
        private val updatedAt: DateTime?
    ) : AmityStoryTarget() {

        override val targetType: AmityStory.TargetType
            get() = AmityStory.TargetType.COMMUNITY

        fun getCommunityId(): String = targetId

        fun getLastStoryExpiresAt(): DateTime? = lastStoryExpiresAt

        fun getLastStorySeenExpiresAt(): DateTime? = lastStorySeenExpiresAt

        /**
         * Whether the target has a story the current user has not seen.
         */
        fun hasUnseen(): Boolean = hasNewStorySeen

        fun getUpdatedAt(): DateTime? = updatedAt

        override fun getHighestSeen(): DateTime? = latest(lastStorySeenExpiresAt, localLastStorySeenExpiresAt)

        override fun uniqueId(): String = id

        override fun updatedAt(): DateTime? = updatedAt
    }

    /**
     * A target of a kind this SDK does not know.
     */
    @Parcelize
    object UNKNOWN : AmityStoryTarget() {

        override val targetType: AmityStory.TargetType
            get() = AmityStory.TargetType.UNKNOWN

        override val targetId: String
            get() = ""

        override fun getHighestSeen(): DateTime? = null

        override fun uniqueId(): String = ""

        override fun updatedAt(): DateTime? = null
    }

    companion object {

        /**
         * The local key of a target: its type and id joined by a slash.
         */
        fun generateUniqueId(targetType: String, targetId: String): String = "$targetType/$targetId"

        private fun latest(first: DateTime?, second: DateTime?): DateTime? {
            return when {
                first == null -> second
                second == null -> first
                first.isAfter(second) -> first
                else -> second
            }
        }
    }
}
