/*
 * Connects the category list query to the server and the cache. First-page and by-token requests
 * both go through getRequest with the same sort and deleted filter. CategoryQueryPersister stores
 * each answer, and the answer's paging tokens and category ids become a
 * DynamicQueryStreamQueryToken under CategoryKeyCreator's key. provideReactorPublisher streams the
 * latest matching category from CategoryRepository. The data layers return Rx3 types, and toRx2
 * bridges them to the Rx2 types the mediator base declares.
 */
package com.elvivik.socialcloud.sdk.social.data.category.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.data.category.CategoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRepository
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the community categories from the server into the cache.
 */
@ExperimentalPagingApi
internal class CategoryMediator(
    private val sortOption: AmityCommunityCategorySortOption,
    private val isDeleted: Boolean?
) : DynamicQueryStreamMediator<CommunityCategoryEntity, EkoCommunityCategoryListDto, AmityCommunityCategory>(
    CATEGORY_NONCE,
    dynamicQueryStreamKeyCreator = CategoryKeyCreator(sortOption, isDeleted)
) {

    companion object {
        /**
         * CategoryPagingDao reads this constant when it builds its query, so the rows this
         * mediator files and the rows the DAO pages share one nonce as well as one key.
         */
        const val CATEGORY_NONCE = 113
    }

    override fun forceRefresh(): Boolean = true

    override fun provideReactorPublisher(): Flowable<AmityCommunityCategory> {
        return CategoryRepository()
            .getLatestCategory(isDeleted, dynamicQueryStreamKeyCreator, CATEGORY_NONCE)
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoCommunityCategoryListDto> {
        return getRequest(QueryOptionsRequestParams(limit = pageSize))
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoCommunityCategoryListDto> {
        return getRequest(QueryOptionsRequestParams(token = token))
    }

    override fun persistResponse(dto: EkoCommunityCategoryListDto): Completable {
        return CategoryQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoCommunityCategoryListDto): DynamicQueryStreamQueryToken {
        // next and previous are null when the answer carries no paging, and the ids keep the order
        // of the results.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.results.map { it.categoryId }
        )
    }

    private fun getRequest(options: QueryOptionsRequestParams): Single<EkoCommunityCategoryListDto> {
        return CategoryRemoteDataStore()
            .queryCategories(sortBy = sortOption.apiKey, isDeleted = isDeleted, options = options)
            .toRx2()
    }
}
