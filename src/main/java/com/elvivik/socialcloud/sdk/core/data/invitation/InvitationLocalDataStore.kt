/*
 * Keeps invitations in the local database. Responses are saved as rows, status changes are written
 * to rows already stored, and paged lists read the rows back for one invitation type and target.
 * Saving is deferred into a Completable that runs on whatever scheduler the caller subscribes it
 * on, while updateStatus writes on the calling thread at once.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.InvitationEntity
import io.reactivex.rxjava3.core.Completable

class InvitationLocalDataStore {

    /**
     * Deferred until subscription; a stored invitation with the same id is replaced.
     */
    fun saveInvitations(invitations: List<InvitationEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().invitationDao().insert(invitations)
        }
    }

    /**
     * Writes on the calling thread; an unknown id changes nothing.
     */
    fun updateStatus(invitationId: String, status: AmityInvitationStatus) {
        // Only the status column changes; status.value is the form stored in the row.
        UserDatabase.get().invitationDao().updateStatus(invitationId, status.value)
    }

    fun getInvitationsPagingSource(
        type: AmityInvitationType,
        target: InvitationMediator.Target
    ): PagingSource<Int, InvitationEntity> {
        // Reads the rows written by saveInvitations and updateStatus; type and target choose which
        // of them the pages hold.
        return UserDatabase.get().invitationPagingDao().getInvitationPagingSource(type, target)
    }
}
