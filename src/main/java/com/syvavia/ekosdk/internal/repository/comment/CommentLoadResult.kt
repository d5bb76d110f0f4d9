package com.syvavia.ekosdk.internal.repository.comment

/**
 * One page of a manual load: the ids of the page in server order, and the token of the next page
 * (empty when the last page was reached).
 */
data class CommentLoadResult(
    val token: String,
    val ids: List<String>
)
