package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag

/**
 * The message_tag rows: one row per tag of a message.
 */
@Dao
internal abstract class EkoMessageTagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(objects: List<@JvmWildcard EkoMessageTag>)

    /**
     * Deletes the message's tag rows whose name is not among [tags].
     */
    @Query("DELETE from message_tag where messageId = :messageId and tagName not in (:tags)")
    abstract fun retainAll(messageId: String, tags: Array<String>)
}
