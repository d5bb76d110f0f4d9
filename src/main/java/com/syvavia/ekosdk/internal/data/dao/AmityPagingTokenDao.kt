package com.syvavia.ekosdk.internal.data.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Page tokens of one query-token table ([tableName]). A query's tokens are the rows whose
 * primary-key columns hold the values of its primary keys map; each row is one page, numbered by
 * pageNumber. Map values are bound as query arguments.
 */
interface AmityPagingTokenDao<TOKEN : EkoQueryToken> {

    /**
     * Implemented as a Room raw query returning the first row as a token.
     */
    fun queryToken(query: SimpleSQLiteQuery): Maybe<TOKEN>

    fun insertToken(token: TOKEN): Completable

    fun tableName(): String

    fun getFirstQueryToken(primaryKeys: Map<String, Any>): Maybe<TOKEN> {
        return queryToken(selectToken(primaryKeys, "ASC"))
    }

    fun getLastQueryToken(primaryKeys: Map<String, Any>): Maybe<TOKEN> {
        return queryToken(selectToken(primaryKeys, "DESC"))
    }

    /**
     * Deletes, at once, the query's tokens of pages after [pageNumber], which a shorter result
     * left behind.
     */
    fun deleteObsoleteQueryToken(primaryKeys: Map<String, Any>, pageNumber: Int) {
        val sql = StringBuilder("DELETE FROM ${tableName()} WHERE pageNumber > ?")
        val args = mutableListOf<Any?>(pageNumber)
        primaryKeys.forEach { (column, value) ->
            sql.append(" AND $column = ?")
            args.add(value)
        }
        queryToken(SimpleSQLiteQuery(sql.toString(), args.toTypedArray())).blockingGet()
    }

    private fun selectToken(primaryKeys: Map<String, Any>, pageOrder: String): SimpleSQLiteQuery {
        val sql = StringBuilder("SELECT * FROM ${tableName()}")
        val args = mutableListOf<Any?>()
        primaryKeys.entries.forEachIndexed { index, (column, value) ->
            sql.append(if (index == 0) " WHERE " else " AND ")
            sql.append("$column = ?")
            args.add(value)
        }
        sql.append(" ORDER BY pageNumber $pageOrder LIMIT 1")
        return SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
    }
}
