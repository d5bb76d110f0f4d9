package com.elvivik.socialcloud.sdk.api.social.community.update

import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityPostSettings
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.social.domain.community.UpdateCommunityUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Created only through Builder. The two post flags come from one AmityCommunityPostSettings, split
 * in build().
 */
class AmityCommunityUpdate private constructor(
    private var communityId: String,
    private var displayName: String?,
    private var description: String?,
    private var isPublic: Boolean?,
    private var categoryIds: List<String>?,
    private var metadata: JsonObject?,
    private var avatarFileId: String?,
    private var needApprovalOnPostCreation: Boolean?,
    private var onlyAdminCanPost: Boolean?,
    private var storySettings: AmityCommunityStorySettings? = null,
    private var isDiscoverable: Boolean? = null,
    private var requiresJoinApproval: Boolean? = null
) {
    /**
     * Discoverability and join approval can be given only here; the builder has no setters for
     * them, and null is passed on when they are omitted.
     */
    class Builder(
        private val communityId: String,
        private val isDiscoverable: Boolean? = null,
        private val requiresJoinApproval: Boolean? = null
    )
    {
        /**
         * All start null. A field goes to the use case as null unless its setter is called.
         * Setters take non-null types, so a field cannot be set back to null.
         */
        private var displayName: String? = null
        private var description: String? = null
        private var isPublic: Boolean? = null
        private var categoryIds: List<String>? = null
        private var metadata: JsonObject? = null
        private var avatarFileId: String? = null
        private var postSettings: AmityCommunityPostSettings? = null
        private var storySettings: AmityCommunityStorySettings? = null

        /**
         * Set the requested display name of the community.
         *
         * @param displayName of Community to be updated
         * @return the CommunityUpdate builder
         */
        fun displayName(displayName: String) = apply { this.displayName = displayName }

        /**
         * Set the requested description of the community.
         *
         * @param description of Community to be added
         * @return the CommunityUpdate builder
         */
        fun description(description: String) = apply { this.description = description }

        /**
         * Set the visibility of the community.
         *
         * @property isPublic for the community being of public or not
         * @return the CommunityUpdate builder
         */
        fun isPublic(isPublic: Boolean) = apply { this.isPublic = isPublic }

        /**
         * Set the categories of the community.
         *
         * @param categoryIds of the community being added
         * @return the CommunityUpdate builder
         */
        fun categoryIds(categoryIds: List<String>) = apply { this.categoryIds = categoryIds }

        /**
         * A set of metadata to be added for the community.
         * @param metadata the metadata to be added
         * @return the CommunityUpdate builder
         */
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

        /**
         * Set the avatar of the community.
         *
         * @param avatar image avatar for the community
         * @return the CommunityUpdate builder
         */
        fun avatar(avatar: AmityImage) = apply {
            // Only the file id is kept; the image object itself is not passed on.
            this.avatarFileId = avatar.getFileId()
        }

        /**
         * Set the posting settings for the posts in the community
         * @param postSettings the post settings
         * @return the CommunityUpdate builder
         */
        fun postSettings(postSettings: AmityCommunityPostSettings) = apply {
            this.postSettings = postSettings
        }

        /**
         * Set the story settings for the community
         * @param storySettings the story settings
         * @return the CommunityUpdate builder
         */
        fun storySettings(storySettings: AmityCommunityStorySettings) = apply {
            this.storySettings = storySettings
        }

        /**
         * Build the CommunityUpdate builder with provided arguments.
         *
         * @return the CommunityUpdate instance
         */
        fun build(): AmityCommunityUpdate {
            // postSettings is flattened: isPostReviewEnabled becomes needApprovalOnPostCreation,
            // and onlyAdminCanPost keeps its name. With no postSettings, both are null.
            return AmityCommunityUpdate(
                communityId,
                displayName,
                description,
                isPublic,
                categoryIds,
                metadata,
                avatarFileId,
                postSettings?.isPostReviewEnabled,
                postSettings?.onlyAdminCanPost,
                storySettings,
                isDiscoverable,
                requiresJoinApproval
            )
        }
    }

    /**
     * Apply the community updates to the entered community object.
     *
     * @return a Single of AmityCommunity that modified
     */
    fun apply(): Single<AmityCommunity> {
        // Arguments are positional and follow execute(), which takes categoryIds before isPublic,
        // the reverse of the constructor order.
        return UpdateCommunityUseCase()
            .execute(
                communityId,
                displayName,
                description,
                categoryIds,
                isPublic,
                metadata,
                avatarFileId,
                needApprovalOnPostCreation,
                onlyAdminCanPost,
                storySettings,
                isDiscoverable,
                requiresJoinApproval
            )
    }
}
