package com.elvivik.socialcloud.sdk.model.core.notificationtray

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayItemRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import io.reactivex.rxjava3.core.Completable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * One entry of the current user's notification tray.
 *
 * actorUsers is filled in after mapping from the actors' public ids.
 */
@Parcelize
data class AmityNotificationTrayItem internal constructor(
    private val targetId: String,
    private val targetType: String,
    private val actionType: String,
    private val actionReferenceId: String,
    internal val actors: List<AmityNotificationTrayActor>?,
    private val actorsCount: Int,
    internal val notificationId: String,
    private val daySegment: DateTime?,
    private val lastOccurredAt: DateTime?,
    private val lastSeenAt: DateTime?,
    private val parentId: String,
    private val referenceId: String,
    private val referenceType: String,
    private val templatedText: String,
    private val text: String,
    private val trayItemCategory: String,
    private val isSeen: Boolean,
    private val isLatest: Boolean,
    internal var actorUsers: List<AmityUser?>? = null
) : Parcelable, ReactorObject {

    fun getId(): String = notificationId

    fun getTargetId(): String = targetId

    fun getTargetType(): String = targetType

    fun getActionType(): String = actionType

    fun getActionReferenceId(): String = actionReferenceId

    fun getActors(): List<AmityNotificationTrayActor>? = actors

    /**
     * The users behind the actors; actors whose user is not known locally are left out.
     */
    fun getUsers(): List<AmityUser?>? = actorUsers

    fun getActorsCount(): Int = actorsCount

    fun getDaySegment(): DateTime? = daySegment

    fun getLastOccurredAt(): DateTime? = lastOccurredAt

    fun getLastSeenAt(): DateTime? = lastSeenAt

    fun getParentId(): String = parentId

    fun getReferenceId(): String = referenceId

    fun getReferenceType(): String = referenceType

    fun getTemplatedText(): String = templatedText

    fun getText(): String = text

    fun getTrayItemCategory(): String = trayItemCategory

    /**
     * Whether the item was seen after it last occurred.
     */
    fun isSeen(): Boolean = isSeen

    /**
     * Whether the item last occurred within the last seven days.
     */
    fun isRecent(): Boolean = isLatest

    /**
     * Marks this item as seen.
     */
    fun markSeen(): Completable = NotificationTrayItemRepository().markSeen(notificationId)

    override fun uniqueId(): String = notificationId

    override fun updatedAt(): DateTime? = lastOccurredAt
}
