package co.elvivik.rxremotemediator

import androidx.room.Entity
import androidx.room.Ignore

/**
 * One stored page of a page-keyed query: the server's [next] and [previous] tokens for the page
 * numbered [pageNumber], filed under the query's [hash] (the hash of its composite key) and the
 * mediator's [nonce].
 *
 * [ids] are the primary keys of the page's items in server order. They are not stored with the
 * token; the mediator files them in amity_paging_id when the page is saved.
 */
@Entity(tableName = "amity_query_token", primaryKeys = ["hash", "nonce", "pageNumber"])
open class AmityQueryToken(
    var next: String? = null,
    var previous: String? = null,
    var pageNumber: Int = 0,
    var hash: Int = 0,
    var nonce: Int = 0,
) {

    @Ignore
    var ids: List<String> = emptyList()
}
