/*
 * Checks at database level that the user paging source for a keyword and sort order returns
 * exactly the ids stored in the matching query token row.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.paging.PagingSource
import androidx.room.Room
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserDaoTest {

    /** A keyword search lists the users its stored query token names, and not a user whose id lies inside another's. */
    @Test
    fun pagingSourceListsOnlyTheQueryTokensUsers() {
        // A named database built on the test application and closed in finally.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase::class.java, "data-test-user-search").build()
        try {
            // The writes run on an io thread because Room rejects queries on the main thread by
            // default.
            Completable.fromAction {
                // Two users whose ids share the prefix data-u, of which the token below names only
                // data-u10.
                db.userDao().insert(listOf(UserEntity(userId = "data-u1", path = "n/user/data-u1"), UserEntity(userId = "data-u10", path = "n/user/data-u10")))
                // A raw insert of the token row: keyword data-u, sort lastCreated, page 0, and the
                // ids as a JSON array.
                db.openHelper.writableDatabase.execSQL("insert into user_query_token (keyword, sortBy, pageNumber, ids) values (?, ?, 0, ?)",
                    arrayOf("data-u", "lastCreated", "[\"data-u10\"]"))
            }.subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS)
            // A Refresh with no key and a load size of 10; load is a suspend function, so
            // runBlocking drives it.
            val page = runBlocking { db.userDao().getPagingSourceImpl("data-u", "lastCreated").load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            // The cast fails if load returned an error or invalid result instead of a Page.
            assertEquals(listOf("data-u10"), (page as PagingSource.LoadResult.Page).data.map { it.userId })
        } finally {
            db.close()
        }
    }
}
