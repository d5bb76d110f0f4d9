package com.elvivik.socialcloud.sdk.social.domain.category.get

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

/**
 * Binds the live-object flow to community categories. A category has no related objects to
 * compose and is recorded under the community tombstone type when the server no longer has it.
 */
internal class CategoryLiveObjectUseCase : LiveObjectUseCase<CommunityCategoryEntity, AmityCommunityCategory>() {

    override fun createRepository(): AmityObjectRepository<CommunityCategoryEntity, AmityCommunityCategory> {
        return CategoryRepository()
    }

    override fun composeModel(model: AmityCommunityCategory): AmityCommunityCategory {
        return model
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.COMMUNITY
    }
}
