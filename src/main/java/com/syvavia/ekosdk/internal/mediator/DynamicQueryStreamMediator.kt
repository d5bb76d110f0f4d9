/*
 * Adds a reactor to the query-stream mediator. Once setup supplies a CompositeDisposable, the
 * subclass's publisher of changed objects is subscribed on a single-thread scheduler. Each newly
 * seen object version has its unique id inserted into the paging ids, and the subscription is
 * owned by the given disposable.
 */
package com.syvavia.ekosdk.internal.mediator

import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class DynamicQueryStreamMediator<Entity, ResponseDto : Any, ReactorModel: ReactorObject>(
    nonce: Int,
    var dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
    var reactorDisposable: CompositeDisposable? = null
) : QueryStreamMediator<Entity, ResponseDto>(nonce, dynamicQueryStreamKeyCreator) {

    /**
     * This flag limits the subscription to one per mediator instance. Later setup calls only
     * replace the stored disposable, and the running subscription stays in the first one.
     */
    private var isReactorStarted = false

    fun setup(reactorDisposable: CompositeDisposable) {
        this.reactorDisposable = reactorDisposable
        if (!isReactorStarted) {
            startReactor()
            isReactorStarted = true
        }
    }

    abstract fun provideReactorPublisher(): Flowable<ReactorModel>

    private fun startReactor() {
        reactorDisposable?.apply {
            add(
                provideReactorPublisher()
                    .distinct { Pair(it.uniqueId(), it.updatedAt()) } // Skip repeated emissions of the same object version
                    .doOnNext { insertPagingIds(it.uniqueId()) }
                    .subscribeOn(Schedulers.single())
                    .subscribe()
            )
        }
    }

    override fun onFirstPageLoaded(dto: ResponseDto): Completable {
        return super.onFirstPageLoaded(dto)
    }
}
