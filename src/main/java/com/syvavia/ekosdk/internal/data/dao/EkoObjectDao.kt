package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import com.syvavia.ekosdk.EkoObject

/**
 * Base of the DAOs of one entity table. Room implements the *Impl writes; subclasses name their
 * table in [deleteAll] and, where rows are looked up by id, in [getByIdNow].
 */
abstract class EkoObjectDao<T : EkoObject> {

    /**
     * A row with the same primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImpl(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImpl(objects: List<T>)

    @Delete
    abstract fun delete(obj: T)

    @Delete
    abstract fun delete(objects: List<T>)

    @Update
    abstract fun updateImpl(obj: T)

    @Transaction
    open fun insert(obj: T) {
        insertImpl(obj)
    }

    @Transaction
    open fun insert(objects: List<T>) {
        insertImpl(objects)
    }

    @Transaction
    open fun update(obj: T) {
        updateImpl(obj)
    }

    /**
     * Stores the objects, replacing stored rows with the same primary key.
     */
    fun save(objects: List<T>) {
        insert(objects)
    }

    abstract fun deleteAll()

    /**
     * The stored row with this primary key, or null. DAOs whose rows are looked up by id override
     * it with their table's query.
     */
    open fun getByIdNow(id: String): EkoObject? {
        throw UnsupportedOperationException("${javaClass.name} has no lookup by id")
    }

    /**
     * The stored rows among these primary keys; ids with no row are skipped.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getByIdsNow(ids: List<String>): List<T> {
        return ids.mapNotNull { getByIdNow(it) as T? }
    }

    /**
     * Updates each stored row in one transaction.
     */
    @Transaction
    open fun update(objects: List<T>) {
        objects.forEach { updateImpl(it) }
    }
}
