package com.syvavia.ekosdk.internal.token

import co.elvivik.rxremotemediator.AmityQueryToken
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * One loaded page of a query stream: the server's paging tokens and the ids of the page's items
 * in server order, filed under the hash of the key creator's map.
 */
open class QueryStreamQueryToken(
    val queryStreamKeyCreator: QueryStreamKeyCreator,
    next: String?,
    previous: String?,
    ids: List<String>
) : AmityQueryToken(next = next, previous = previous) {

    init {
        this.hash = queryStreamKeyCreator.toMap().hashCode()
        this.ids = ids
    }
}
