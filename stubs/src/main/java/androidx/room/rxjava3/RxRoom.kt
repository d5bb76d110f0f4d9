// Stand-in for androidx.room:room-rxjava3 (the registry does not serve it): the RxRoom members that
// the DAO implementations call. Each runs its block on a Room connection; a Flowable runs it again
// whenever Room's InvalidationTracker reports a change in one of its tables.
package androidx.room.rxjava3

import androidx.room.EmptyResultSetException
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

object RxRoom {

    // The queries of the Flowables run on threads of their own: a worker of the io scheduler goes back
    // to its pool when the subscriber cancels (first(), take()) while its thread still runs the
    // subscriber, and a blocking io read there could be handed that same thread and wait on itself;
    // Room's query executor has a few threads only, which its own invalidation needs.
    private val scheduler = Schedulers.from(Executors.newCachedThreadPool { Thread(it, "RxRoom").apply { isDaemon = true } })

    @JvmStatic
    fun <T : Any> createFlowable(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> T?
    ): Flowable<T> {
        val changes = Flowable.create<Unit>({ emitter ->
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    emitter.onNext(Unit)
                }
            }
            db.invalidationTracker.addObserver(observer)
            emitter.setCancellable { db.invalidationTracker.removeObserver(observer) }
            emitter.onNext(Unit)
        }, BackpressureStrategy.LATEST)
        return changes
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .concatMapMaybe { Maybe.fromCallable { performBlocking(db, true, inTransaction, block) } }
    }

    @JvmStatic
    fun <T : Any> createSingle(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?
    ): Single<T> {
        return Single.fromCallable {
            performBlocking(db, isReadOnly, inTransaction, block)
                ?: throw EmptyResultSetException("The query returned no row")
        }
    }

    @JvmStatic
    fun <T : Any> createMaybe(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?
    ): Maybe<T> {
        return Maybe.fromCallable { performBlocking(db, isReadOnly, inTransaction, block) }
    }

    @JvmStatic
    fun <T> createCompletable(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T
    ): Completable {
        return Completable.fromAction { performBlocking(db, isReadOnly, inTransaction, block) }
    }
}
