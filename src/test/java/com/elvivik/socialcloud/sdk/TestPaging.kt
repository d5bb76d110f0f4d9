package com.elvivik.socialcloud.sdk

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Reads paged results in tests as a list on screen would: the pages of a `Flowable<PagingData>` are
 * presented until the loaded items satisfy a condition.
 */
object TestPaging {

    /**
     * The loaded items of [pages] once [until] holds for them (by default: once any item is loaded);
     * fails when that takes longer than [timeoutSeconds].
     */
    fun <T : Any> items(
        pages: Flowable<PagingData<T>>,
        timeoutSeconds: Long = 10,
        until: (List<T>) -> Boolean = { it.isNotEmpty() }
    ): List<T> {
        val updated = Semaphore(0)
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
        }
        presenter.addOnPagesUpdatedListener { updated.release() }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // Each PagingData replaces the one before, in the order they come.
        val generations = Channel<PagingData<T>>(Channel.UNLIMITED)
        scope.launch {
            var current: Job? = null
            for (data in generations) {
                current?.cancelAndJoin()
                current = launch { presenter.collectFrom(data) }
            }
        }
        val subscription = pages.subscribe { generations.trySend(it) }
        try {
            val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
            while (true) {
                val items = presenter.snapshot().items
                if (until(items)) return items
                val left = deadline - System.nanoTime()
                if (left <= 0 || !updated.tryAcquire(left, TimeUnit.NANOSECONDS)) {
                    throw AssertionError("paged items not as expected after ${timeoutSeconds}s: ${presenter.snapshot().items} (${presenter.loadStateFlow.value})")
                }
            }
        } finally {
            subscription.dispose()
            scope.cancel()
        }
    }
}
