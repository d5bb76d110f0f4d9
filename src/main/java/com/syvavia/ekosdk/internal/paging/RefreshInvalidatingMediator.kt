package com.syvavia.ekosdk.internal.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import co.elvivik.rxremotemediator.PageKeyedRxRemoteMediator

/**
 * Hands the loads on to [mediator] and invalidates the current paging source once a refresh has
 * stored its page, and once the mediator's reactor has filed an id: Room's paging source starts
 * watching its tables in the background and ignores changes made before its first load ends, so a
 * page or an id filed in between would otherwise reach the list only at its next change.
 */
@OptIn(ExperimentalPagingApi::class)
internal class RefreshInvalidatingMediator<Key : Any, Value : Any>(
    private val mediator: RemoteMediator<Key, Value>,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) : RemoteMediator<Key, Value>() {

    @Volatile
    private var pagingSource: PagingSource<Key, Value>? = null

    /** The paging source factory for the pager: it keeps the source it makes. */
    fun createPagingSource(): PagingSource<Key, Value> = pagingSourceFactory().also { pagingSource = it }

    init {
        (mediator as? PageKeyedRxRemoteMediator<*, *>)?.onPagingIdFiled = { pagingSource?.invalidate() }
    }

    override suspend fun initialize(): InitializeAction = mediator.initialize()

    override suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult {
        val result = mediator.load(loadType, state)
        if (loadType == LoadType.REFRESH && result is MediatorResult.Success) pagingSource?.invalidate()
        return result
    }
}
