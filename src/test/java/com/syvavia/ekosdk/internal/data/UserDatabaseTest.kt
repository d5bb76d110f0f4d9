/*
 * Opens UserDatabase and EkoDatabase with Room in named files under Robolectric and checks three
 * things: that a user query re-emits after each insert, that an api key is stored and read back,
 * and that both schemas pass Room's validation once room_master_table is dropped. All writes go
 * through io, which runs them on the io scheduler and fails through check when they don't finish
 * within 10 seconds.
 */
package com.syvavia.ekosdk.internal.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {

    @Test
    fun openedDatabaseReEmitsQueryAfterInsert() {
        // A named file, so the test builds a real database; the finally block closes it even when
        // an assertion fails.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase::class.java, "data-test-user-db").build()
        try {
            val users = db.userDao().getByUserIds(listOf("data-u1", "data-u2"))
                .map { list -> list.map { it.userId }.sorted() }
                .test()
            users.awaitCount(1)
            // Neither user exists yet, so the first emission is an empty list.
            users.assertValuesOnly(emptyList())
            io { db.userDao().insert(UserEntity(userId = "data-u1", path = "n/user/data-u1")) }
            // awaitCount counts all values so far, so each single insert must add exactly one
            // emission: 2, then 3.
            users.awaitCount(2)
            io { db.userDao().insert(listOf(UserEntity(userId = "data-u2", path = "n/user/data-u2"))) }
            users.awaitCount(3)
            // The ids are sorted by the map above, so the order of emitted lists doesn't depend on
            // query order.
            users.assertValuesOnly(emptyList(), listOf("data-u1"), listOf("data-u1", "data-u2"))
            users.cancel()
        } finally {
            db.close()
        }
    }

    @Test
    fun ekoDatabaseOpensAndStores() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EkoDatabase::class.java, "data-test-eko-db").build()
        try {
            io { db.apiKeyDao().insert(EkoApiKey("data-key")) }
            // blockingFirst waits for the first emitted key, which must be the one just inserted.
            val stored = db.apiKeyDao().getCurrentApiKeyFlowable().timeout(10, TimeUnit.SECONDS).blockingFirst()
            assertEquals("data-key", stored.apiKey)
        } finally {
            db.close()
        }
    }

    /** Room checks every table against its schema when it opens a file that lacks its identity record. */
    @Test
    fun schemasValidateOnReopenWithoutIdentity() {
        reopenWithoutIdentity(UserDatabase::class.java, "data-test-user-validate") { it.userDao().getByIdNow("data-none") }
        reopenWithoutIdentity(EkoDatabase::class.java, "data-test-eko-validate") { it.apiKeyDao().getCurrentApiKeyNow() }
    }

    private fun <T : RoomDatabase> reopenWithoutIdentity(type: Class<T>, name: String, query: (T) -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        // Room opens the file on the first query, so this query creates the tables and the
        // identity record before the file is altered.
        Room.databaseBuilder(context, type, name).build().also { db -> io { query(db) } }.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DROP TABLE room_master_table") }
        // This second open runs the schema check, because the identity record is gone; a mismatch
        // throws and fails the test.
        Room.databaseBuilder(context, type, name).build().also { db -> io { query(db) } }.close()
    }

    /** Room refuses writes on the main thread, where Robolectric runs the test. */
    private fun io(write: () -> Unit) =
        check(Completable.fromAction(write).subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS))
}
