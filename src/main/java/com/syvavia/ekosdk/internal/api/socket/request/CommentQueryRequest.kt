package com.syvavia.ekosdk.internal.api.socket.request

/**
 * What to query comments by: the object they belong to, an optional parent (only when
 * filterByParentId is set), deletion state, sort order, paging options and a data type filter.
 */
data class CommentQueryRequest(
    val referenceId: String,
    val referenceType: String,
    val filterByParentId: Boolean = false,
    val parentId: String? = null,
    val isDeleted: Boolean? = null,
    val sortBy: String? = null,
    val options: CommentQueryRequestOptions = CommentQueryRequestOptions(),
    val dataTypes: DataTypes? = null
) {

    /**
     * Paging of a comment query: type "pagination" pages by token, otherwise skip, limit, first and
     * last select the range.
     */
    data class CommentQueryRequestOptions(
        var limit: Int? = null,
        var skip: Int? = null,
        var first: Int? = null,
        var last: Int? = null,
        var type: String? = null,
        var token: String? = null
    )

    /**
     * Only comments whose data types match values: "any" of them or "exact"ly them, as matchType
     * says.
     */
    data class DataTypes(
        val matchType: String,
        val values: List<String>
    )
}
