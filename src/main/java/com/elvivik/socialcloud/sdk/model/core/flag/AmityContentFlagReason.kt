package com.elvivik.socialcloud.sdk.model.core.flag

/**
 * For Others, reason is always "Others"; the free text is held in details.
 */
sealed class AmityContentFlagReason(open val reason: String) {
    object FalseInformation : AmityContentFlagReason("False information or misinformation")
    object SpamOrScams : AmityContentFlagReason("Spam or scams")
    object SexualContentOrNudity : AmityContentFlagReason("Sexual message or nudity")
    object SellingRestrictedItems : AmityContentFlagReason("Selling and promoting restricted items")
    object SelfHarmOrSuicide : AmityContentFlagReason("Self-harm or suicide")
    object HarassmentOrBullying : AmityContentFlagReason("Harassment or bullying")
    object CommunityGuidelines : AmityContentFlagReason("Against community guidelines")
    object ViolenceOrThreateningContent : AmityContentFlagReason("Violence or threatening content")
    /**
     * Being a data class, two Others values are equal only when their details match.
     */
    data class Others(val details: String = "") : AmityContentFlagReason("Others")

    /**
     * list() follows its own order, not declaration order, and ends with an Others whose details
     * are empty.
     */
    companion object {
        /**
         * Retrieves a list of predefined content flag reasons.
         *
         * This function returns a list of `AmityContentFlagReason` objects
         * representing various reasons for flagging content, such as false
         * information, spam, sexual content, and more.
         *
         * @return A [List] of [AmityContentFlagReason] objects.
         * @see AmityContentFlagReason
         */
        fun list(): List<AmityContentFlagReason> = listOf(
            CommunityGuidelines,
            HarassmentOrBullying,
            SelfHarmOrSuicide,
            ViolenceOrThreateningContent,
            SellingRestrictedItems,
            SexualContentOrNudity,
            SpamOrScams,
            FalseInformation,
            Others()
        )
    }
}
