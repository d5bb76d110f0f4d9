package com.syvavia.ekosdk.internal.data.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The paging state the server sends with a page of a list: the tokens of the previous and next
 * pages, null at either end. Stored, a token also carries the number of its page, the ids of the
 * page's items and when it was stored; subclasses add the query's own key columns.
 */
open class EkoQueryToken {

    @SerializedName("previous")
    var previous: String? = null

    @SerializedName("next")
    var next: String? = null

    var pageNumber: Int = 0

    var ids: List<String>? = null

    var updatedAt: DateTime? = null
}
