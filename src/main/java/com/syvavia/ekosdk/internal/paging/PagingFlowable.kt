package com.syvavia.ekosdk.internal.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while the Flowable is subscribed: each subscription collects anew, and
 * cancelling the subscription cancels the collection. Only the latest value is kept when the
 * subscriber falls behind.
 */
internal fun <T : Any> Flow<T>.asFlowable(): Flowable<T> {
    return Flowable.create({ emitter ->
        val job = CoroutineScope(Dispatchers.IO).launch {
            try {
                collect { emitter.onNext(it) }
                emitter.onComplete()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }, BackpressureStrategy.LATEST)
}
