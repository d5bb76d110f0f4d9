package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoFlag
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.EkoLocalFlag

/**
 * The flag state of a user: [flag] is the server's filter of the users who flagged it,
 * [localFlag] what the server last answered about the current user's own flag.
 */
@Entity(
    tableName = "user_flag",
    primaryKeys = ["userId"],
    foreignKeys = [ForeignKey(
        entity = UserEntity::class,
        parentColumns = ["userId"],
        childColumns = ["userId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class EkoUserFlag(
    var userId: String = "",
    var flag: EkoFlag? = null,
    var localFlag: EkoLocalFlag? = null
) : EkoObject() {

    override fun getId(): String = userId

    override fun equals(other: Any?): Boolean {
        return super.equals(other) &&
                Objects.equal(flag, (other as EkoUserFlag).flag) &&
                Objects.equal(localFlag, other.localFlag)
    }

    override fun hashCode(): Int = Objects.hashCode(super.hashCode(), flag, localFlag)

    override fun toString(): String {
        return internalToString(MoreObjects.toStringHelper(this).apply {
            add("flag", flag)
            add("localFlag", localFlag)
        })
    }
}
