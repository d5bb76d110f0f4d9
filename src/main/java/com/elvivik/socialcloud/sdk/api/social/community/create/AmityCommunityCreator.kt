/*
 * Collects the settings of a new community through a builder and sends them in one creation
 * request. The Builder takes the display name and the two access choices in its constructor. Its
 * chained setters gather the optional rest, and each overwrites any earlier value. build() copies
 * the current values into an immutable creator, and create() passes every field to
 * CreateCommunityUseCase. Any setting that is never given stays null and is passed on as null.
 */
package com.elvivik.socialcloud.sdk.api.social.community.create

import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityPostSettings
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.social.domain.community.CreateCommunityUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Created only through Builder. The two post flags come from one AmityCommunityPostSettings, split
 * in build().
 */
class AmityCommunityCreator private constructor(
    private val displayName: String,
    private val description: String?,
    private val isPublic: Boolean?,
    private val categoryIds: List<String>?,
    private val metadata: JsonObject?,
    private val userIds: List<String>?,
    private val avatarFileId: String?,
    private val needApprovalOnPostCreation: Boolean?,
    private val onlyAdminCanPost: Boolean?,
    private val storySettings: AmityCommunityStorySettings?,
    private val isDiscoverable: Boolean?,
    private val requiresJoinApproval: Boolean?
) {

    /**
     * Discoverability and join approval can be given only here; null leaves them to the server.
     */
    class Builder(
        private val displayName: String,
        private val isDiscoverable: Boolean? = null,
        private val requiresJoinApproval: Boolean? = null
    ) {
        /**
         * Optional settings start as null. A setter called twice keeps only the latest value, and
         * no setter can put a null back once a value is set.
         */
        private var description: String? = null
        private var isPublic: Boolean? = null
        private var categoryIds: List<String>? = null
        private var metadata: JsonObject? = null
        private var userIds: List<String>? = null
        private var avatarFileId: String? = null
        private var postSettings: AmityCommunityPostSettings? = null
        private var storySettings: AmityCommunityStorySettings? = null

        fun description(description: String) = apply { this.description = description }

        fun isPublic(isPublic: Boolean) = apply { this.isPublic = isPublic }

        fun categoryIds(categoryIds: List<String>) = apply { this.categoryIds = categoryIds }

        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

        /**
         * Users added as members when the community is created.
         */
        fun userIds(userIds: List<String>) = apply { this.userIds = userIds }

        fun avatar(avatar: AmityImage) = apply {
            // Only the file id is kept; the image object itself is not passed on.
            this.avatarFileId = avatar.getFileId()
        }

        fun postSettings(postSettings: AmityCommunityPostSettings) = apply { this.postSettings = postSettings }

        fun storySettings(storySettings: AmityCommunityStorySettings) = apply { this.storySettings = storySettings }

        /**
         * build() can be called again after more setter calls, and each call makes a new creator
         * from the values held at that moment. Without postSettings, both post flags go out as
         * null. With postSettings, isPostReviewEnabled becomes needApprovalOnPostCreation and
         * onlyAdminCanPost is copied across.
         */
        fun build(): AmityCommunityCreator {
            return AmityCommunityCreator(
                displayName,
                description,
                isPublic,
                categoryIds,
                metadata,
                userIds,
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
     * Creates the community.
     *
     * @return a Single of the created AmityCommunity
     */
    fun create(): Single<AmityCommunity> {
        // Arguments are passed by position. Here categoryIds comes before isPublic, the reverse of
        // the constructor's order. Reordering or adding a field must follow this call's own order,
        // not the constructor's.
        return CreateCommunityUseCase().execute(
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            userIds,
            avatarFileId,
            needApprovalOnPostCreation,
            onlyAdminCanPost,
            storySettings,
            isDiscoverable,
            requiresJoinApproval
        )
    }
}
