package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of the network-wide pins, which are stored with the "global" target type.
 */
internal class GlobalPinKeyCreator(
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "pin" to "global",
            "includeMixedStructure" to includeMixedStructure
        )

    override fun getFilterQuery(): String = "pin.targetType = 'global'"
}
