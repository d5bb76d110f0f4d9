package com.syvavia.ekosdk.internal.paging

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A list the server returns whole: each subscription loads it once through the mediator while
 * the local query emits what is stored, mapped to public models. A failed load ends the stream
 * with the error.
 */
internal class SinglePagePagerCreator<Entity : Any, Model : Any>(
    private val mediator: SinglePageMediator<Entity, *>,
    private val localQuery: Flowable<List<Entity>>,
    private val mapper: ModelMapper<Entity, Model>
) {

    fun create(): Flowable<List<Model>> {
        return localQuery
            .map { entities -> entities.map { mapper.map(it) } }
            .mergeWith(mediator.load().subscribeOn(Schedulers.io()))
    }
}
