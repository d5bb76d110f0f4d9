package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoFlag
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.EkoLocalFlag

/**
 * The flag state of a message: [flag] is the server's filter of the users who flagged it,
 * [localFlag] what the server last answered about the current user's own flag.
 */
@Entity(
    tableName = "message_flag",
    primaryKeys = ["messageId"]
)
data class EkoMessageFlag(
    var messageId: String = "",
    var flag: EkoFlag? = null,
    var localFlag: EkoLocalFlag? = null
) : EkoObject() {

    override fun getId(): String = messageId

    override fun equals(other: Any?): Boolean {
        return super.equals(other) &&
                Objects.equal(flag, (other as EkoMessageFlag).flag) &&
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
