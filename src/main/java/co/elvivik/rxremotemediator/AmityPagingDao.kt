package co.elvivik.rxremotemediator

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * Reads the rows of a paged query: the rows of a table whose primary key is filed in
 * amity_paging_id under the query's hash and nonce (see [PageKeyedRxRemoteMediator]).
 */
interface AmityPagingDao<ENTITY : Any> {

    enum class Order(val sql: String) {
        ASC("ASC"),
        DESC("DESC")
    }

    /**
     * A column to sort by. A column without a table prefix is taken from the paged table; a null
     * [order] takes the order given with the list.
     */
    open class Sorting(val columnName: String, val order: Order? = null)

    /**
     * Implemented as a Room raw query observing the paged table and amity_paging_id.
     */
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, ENTITY>

    fun generateSqlQuery(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any?>,
        queryParameters: Map<String, Any?>,
        nonce: Int,
        order: Order,
        sortColumn: String,
        additionalFilter: String?
    ): SimpleSQLiteQuery {
        return generateSqlQuery(
            tableName,
            primaryKeyColumnName,
            additionalPrimaryKeys,
            queryParameters,
            nonce,
            order,
            listOf(Sorting(sortColumn, order)),
            additionalFilter
        )
    }

    /**
     * Selects the rows of [tableName] whose [primaryKeyColumnName] is filed for the query whose
     * composite key is [queryParameters] (and [nonce]). Each entry of [additionalPrimaryKeys]
     * must equal the row's column of that name (the rest of a composite key), and
     * [additionalFilter] is added as a further SQL condition. Values are bound as arguments.
     */
    fun generateSqlQuery(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any?>,
        queryParameters: Map<String, Any?>,
        nonce: Int,
        order: Order,
        sortColumns: List<Sorting>,
        additionalFilter: String?
    ): SimpleSQLiteQuery {
        val args = mutableListOf<Any?>(queryParameters.hashCode(), nonce)
        val sql = StringBuilder()
            .append("SELECT $tableName.* FROM $tableName, amity_paging_id")
            .append(" WHERE amity_paging_id.hash = ? AND amity_paging_id.nonce = ?")
            .append(" AND $tableName.$primaryKeyColumnName = amity_paging_id.id")
        additionalPrimaryKeys.forEach { (column, value) ->
            if (value == null) {
                sql.append(" AND $tableName.$column IS NULL")
            } else {
                sql.append(" AND $tableName.$column = ?")
                args.add(value)
            }
        }
        if (!additionalFilter.isNullOrBlank()) {
            sql.append(" AND ($additionalFilter)")
        }
        if (sortColumns.isNotEmpty()) {
            sql.append(" ORDER BY ")
            sql.append(
                sortColumns.joinToString(", ") { sorting ->
                    val column = if (sorting.columnName.contains('.')) {
                        sorting.columnName
                    } else {
                        "$tableName.${sorting.columnName}"
                    }
                    "$column ${(sorting.order ?: order).sql}"
                }
            )
        }
        return SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
    }

    fun generateQueryStreamSQL(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any?>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        order: Order,
        sortColumn: String
    ): SimpleSQLiteQuery {
        return generateQueryStreamSQL(
            tableName,
            primaryKeyColumnName,
            additionalPrimaryKeys,
            dynamicQueryStreamKeyCreator,
            nonce,
            order,
            listOf(Sorting(sortColumn, order))
        )
    }

    /**
     * The rows filed for the key creator's query that still pass its filter query, so a row that
     * stops matching locally (deleted, moved) leaves the list without a reload.
     */
    fun generateQueryStreamSQL(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any?>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        order: Order,
        sortColumns: List<Sorting>
    ): SimpleSQLiteQuery {
        return generateSqlQuery(
            tableName,
            primaryKeyColumnName,
            additionalPrimaryKeys,
            dynamicQueryStreamKeyCreator.toMap(),
            nonce,
            order,
            sortColumns,
            dynamicQueryStreamKeyCreator.getFilterQuery()
        )
    }

    /**
     * The rows filed for the key creator's query, in the order the server listed them
     * (their paging position).
     */
    fun generateQueryStreamSQL(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any?>,
        queryStreamKeyCreator: QueryStreamKeyCreator,
        nonce: Int,
        order: Order
    ): SimpleSQLiteQuery {
        return generateSqlQuery(
            tableName,
            primaryKeyColumnName,
            additionalPrimaryKeys,
            queryStreamKeyCreator.toMap(),
            nonce,
            order,
            "amity_paging_id.position",
            null
        )
    }
}
