// Stand-in for androidx.paging:paging-rxjava2 (the registry does not serve it): a RemoteMediator whose
// load is given as an RxJava 2 Single.
package androidx.paging.rxjava2

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Awaits the subclass's Single in the suspending load, resuming with its result or error and
 * disposing on cancellation.
 */
abstract class RxRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {

    abstract fun loadSingle(loadType: LoadType, state: PagingState<Key, Value>): Single<MediatorResult>

    final override suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult {
        val single = loadSingle(loadType, state)
        return suspendCancellableCoroutine { continuation ->
            val disposable: Disposable = single.subscribe(
                { continuation.resume(it) },
                { continuation.resumeWithException(it) }
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}
