/*
 * Reads and writes the invitation table: a lookup by target, a full clear and a status change by
 * invitation id.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.InvitationEntity

@Dao
internal abstract class InvitationDao : EkoObjectDao<InvitationEntity>() {

    /**
     * Null when no row has this targetId; if several do, only the first row read is returned.
     */
    @Query("SELECT * FROM invitation WHERE targetId = :targetId")
    abstract fun getInvitation(targetId: String): InvitationEntity?

    @Query("DELETE from invitation")
    abstract override fun deleteAll()

    /**
     * Returns the number of rows changed: 0 for an unknown id.
     */
    @Query("UPDATE invitation SET status = :status WHERE invitationId = :invitationId")
    abstract fun updateStatus(invitationId: String, status: String): Int
}
