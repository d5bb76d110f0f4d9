package com.syvavia.ekosdk.internal.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.map
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages a query stream that also follows live changes: besides loading server pages, a
 * [DynamicQueryStreamMediator] files the ids of objects its reactor reports while the pager is
 * subscribed, so new matching objects join the list. The reactor stops when the subscription
 * ends.
 */
internal class DynamicQueryStreamPagerCreator<Key : Any, Entity : Any, Model : Any>(
    private val pagingConfig: PagingConfig,
    private val initialKey: Key?,
    private val mediator: RemoteMediator<Key, Entity>,
    private val pagingSourceFactory: () -> PagingSource<Key, Entity>,
    private val mapper: ModelMapper<Entity, Model>
) {

    @OptIn(ExperimentalPagingApi::class)
    fun create(): Flowable<PagingData<Model>> {
        return Flowable.defer {
            val reactorDisposable = CompositeDisposable()
            val refreshInvalidating = RefreshInvalidatingMediator(mediator, pagingSourceFactory)
            Pager(
                config = pagingConfig,
                initialKey = initialKey,
                remoteMediator = refreshInvalidating,
                pagingSourceFactory = refreshInvalidating::createPagingSource
            ).flow
                .asFlowable()
                .map { pagingData -> pagingData.map { mapper.map(it) } }
                .doOnSubscribe {
                    (mediator as? DynamicQueryStreamMediator<*, *, *>)?.setup(reactorDisposable)
                }
                .doFinally { reactorDisposable.dispose() }
        }
    }
}

/**
 * The callers name the arguments in several ways (the config is also called pagingConfig, the
 * mediator the remote, api or dynamic query stream mediator or the loader, the paging source
 * factory the page source factory or reverse query provider, the mapper the model mapper); this
 * takes any of those names and starts at the first page. Exactly one name of each of the four
 * must be given.
 */
internal fun <Key : Any, Entity : Any, Model : Any> DynamicQueryStreamPagerCreator(
    pagingConfig: PagingConfig? = null,
    config: PagingConfig? = null,
    mediator: RemoteMediator<Key, Entity>? = null,
    remoteMediator: RemoteMediator<Key, Entity>? = null,
    apiMediator: RemoteMediator<Key, Entity>? = null,
    dynamicQueryStreamMediator: RemoteMediator<Key, Entity>? = null,
    loader: RemoteMediator<Key, Entity>? = null,
    pagingSourceFactory: (() -> PagingSource<Key, Entity>)? = null,
    pageSourceFactory: (() -> PagingSource<Key, Entity>)? = null,
    reverseQueryProvider: (() -> PagingSource<Key, Entity>)? = null,
    mapper: ModelMapper<Entity, Model>? = null,
    modelMapper: ModelMapper<Entity, Model>? = null
): DynamicQueryStreamPagerCreator<Key, Entity, Model> =
    DynamicQueryStreamPagerCreator(
        requireNotNull(pagingConfig ?: config) { "A paging config is required" },
        null,
        requireNotNull(
            mediator ?: remoteMediator ?: apiMediator ?: dynamicQueryStreamMediator ?: loader
        ) { "A mediator is required" },
        requireNotNull(pagingSourceFactory ?: pageSourceFactory ?: reverseQueryProvider) {
            "A paging source factory is required"
        },
        requireNotNull(mapper ?: modelMapper) { "A mapper is required" }
    )
