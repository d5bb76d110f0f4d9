package com.elvivik.socialcloud.sdk.social.domain.category.get

import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRepository

/**
 * The cached categories among the given ids; nothing is fetched.
 */
class CategoryGetUseCase {
    fun execute(categoryIds: List<String>): List<AmityCommunityCategory> {
        return CategoryRepository().getCategories(categoryIds)
    }
}
