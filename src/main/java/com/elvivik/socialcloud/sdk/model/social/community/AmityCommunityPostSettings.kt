package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Who may post in a community and whether posts wait for review.
 */
enum class AmityCommunityPostSettings(
    internal val isPostReviewEnabled: Boolean,
    internal val onlyAdminCanPost: Boolean
) {
    ANYONE_CAN_POST(isPostReviewEnabled = false, onlyAdminCanPost = false),
    ADMIN_REVIEW_POST_REQUIRED(isPostReviewEnabled = true, onlyAdminCanPost = false),
    ONLY_ADMIN_CAN_POST(isPostReviewEnabled = false, onlyAdminCanPost = true);

    companion object {
        /**
         * The setting that matches the two stored flags; only-admin wins over review.
         */
        internal fun from(needApprovalOnPostCreation: Boolean?, onlyAdminCanPost: Boolean?): AmityCommunityPostSettings {
            return when {
                onlyAdminCanPost == true -> ONLY_ADMIN_CAN_POST
                needApprovalOnPostCreation == true -> ADMIN_REVIEW_POST_REQUIRED
                else -> ANYONE_CAN_POST
            }
        }
    }
}
