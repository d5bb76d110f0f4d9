package com.syvavia.ekosdk.internal.keycreator

/**
 * A query key that also filters locally: [getFilterQuery] is an SQL condition on the paged table
 * that a filed row must still meet to be listed, so rows that stop matching (deleted, moved)
 * drop out without a reload.
 */
interface DynamicQueryStreamKeyCreator : QueryStreamKeyCreator {

    fun getFilterQuery(): String
}
