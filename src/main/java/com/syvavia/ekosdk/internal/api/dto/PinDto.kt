package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * One pinned object (a post) at a placement of a pin target. Pins carry no id of their own; the
 * local id joins the target with the placement and the pinned object, see [getId].
 */
data class PinDto(
    @SerializedName("referenceId")
    val referenceId: String = "",
    @SerializedName("referenceType")
    val referenceType: String = "",
    @SerializedName("placement")
    val placement: String = "",
    @SerializedName("pinnedBy")
    val pinnedBy: String? = null,
    @SerializedName("pinnedAt")
    val pinnedAt: DateTime? = null
) : EkoObjectDto() {

    /**
     * The id this pin is stored under: one pin per target, placement and pinned object.
     */
    fun getId(target: PinTargetDto): String {
        return listOf(target.targetType, target.targetId, placement, referenceType, referenceId)
            .joinToString(separator = "#")
    }
}
