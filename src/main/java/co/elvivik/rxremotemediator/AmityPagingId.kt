package co.elvivik.rxremotemediator

import androidx.room.Entity

/**
 * Marks the row whose primary key is [id] as a member of the query filed under [hash] and
 * [nonce]. [position] orders the members: server pages take positions in page order, ids found
 * locally sit below every page.
 */
@Entity(tableName = "amity_paging_id", primaryKeys = ["id", "hash", "nonce"])
class AmityPagingId(
    val id: String,
    val hash: Int,
    val nonce: Int,
    val position: Int,
)
