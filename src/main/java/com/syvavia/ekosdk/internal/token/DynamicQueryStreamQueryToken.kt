package com.syvavia.ekosdk.internal.token

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * A page of a query stream whose list also follows local changes (see
 * [DynamicQueryStreamKeyCreator]).
 */
class DynamicQueryStreamQueryToken(
    val dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
    next: String?,
    previous: String?,
    ids: List<String>
) : QueryStreamQueryToken(dynamicQueryStreamKeyCreator, next, previous, ids)
