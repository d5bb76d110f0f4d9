/*
 * Builds the storage key and the SQL filter that select one target's pins, adding a placement
 * condition when a placement is given.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of the pins of one target, optionally narrowed to one placement.
 */
internal class PinKeyCreator(
    private val targetId: String,
    private val targetType: String,
    private val placement: String?,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "pin" to "target",
            "targetId" to targetId,
            "targetType" to targetType,
            "placement" to (placement ?: ""),
            "includeMixedStructure" to includeMixedStructure
        )

    /**
     * Each value has its single quotes doubled, the SQL way to escape them inside a literal, so a
     * targetId of o'k becomes 'o''k'. A null placement adds no clause, so pins of every placement
     * match.
     */
    override fun getFilterQuery(): String {
        val escapedTargetId = targetId.replace("'", "''")
        val escapedTargetType = targetType.replace("'", "''")
        val placementFilter = placement?.let { " and pin.placement = '${it.replace("'", "''")}'" } ?: ""
        return "pin.targetId = '$escapedTargetId' and pin.targetType = '$escapedTargetType'$placementFilter"
    }
}
