package com.syvavia.ekosdk.internal.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.map
import com.elvivik.socialcloud.sdk.common.ModelMapper
import io.reactivex.Flowable

/**
 * Pages a query stream: the mediator loads server pages into the database and files their ids,
 * the paging source reads the filed rows back, and each row is mapped to its public model.
 */
internal class QueryStreamPagerCreator<Entity : Any, Model : Any>(
    private val config: PagingConfig,
    private val remoteMediator: RemoteMediator<Int, Entity>,
    private val pagingSourceFactory: () -> PagingSource<Int, Entity>,
    private val mapper: ModelMapper<Entity, Model>
) {

    @OptIn(ExperimentalPagingApi::class)
    fun create(): Flowable<PagingData<Model>> {
        val mediator = RefreshInvalidatingMediator(remoteMediator, pagingSourceFactory)
        return Pager(
            config = config,
            remoteMediator = mediator,
            pagingSourceFactory = mediator::createPagingSource
        ).flow
            .asFlowable()
            .map { pagingData -> pagingData.map { mapper.map(it) } }
    }
}

/**
 * The callers name the four arguments in several ways (the mediator is also called the boundary
 * callback or loader, the paging source factory the source factory, local data store or live
 * query, the mapper the map function); this takes any of those names. Exactly one name of each
 * of the four must be given.
 */
internal fun <Entity : Any, Model : Any> QueryStreamPagerCreator(
    pagingConfig: PagingConfig? = null,
    pagerConfig: PagingConfig? = null,
    mediator: RemoteMediator<Int, Entity>? = null,
    boundaryCallback: RemoteMediator<Int, Entity>? = null,
    loader: RemoteMediator<Int, Entity>? = null,
    pagingSourceFactory: (() -> PagingSource<Int, Entity>)? = null,
    sourceFactory: (() -> PagingSource<Int, Entity>)? = null,
    localDataStore: (() -> PagingSource<Int, Entity>)? = null,
    queryLive: (() -> PagingSource<Int, Entity>)? = null,
    mapper: ModelMapper<Entity, Model>? = null,
    mapFunction: ModelMapper<Entity, Model>? = null
): QueryStreamPagerCreator<Entity, Model> =
    QueryStreamPagerCreator(
        config = requireNotNull(pagingConfig ?: pagerConfig) { "A paging config is required" },
        remoteMediator = requireNotNull(mediator ?: boundaryCallback ?: loader) {
            "A mediator is required"
        },
        pagingSourceFactory = requireNotNull(
            pagingSourceFactory ?: sourceFactory ?: localDataStore ?: queryLive
        ) { "A paging source factory is required" },
        mapper = requireNotNull(mapper ?: mapFunction) { "A mapper is required" }
    )
