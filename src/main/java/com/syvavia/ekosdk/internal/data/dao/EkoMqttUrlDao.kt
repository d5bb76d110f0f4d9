/*
 * Writes and reads the MQTT endpoint kept in mqtt_url. Both reads take the first row. The Flowable
 * emits again each time the table changes. The Maybe reads once and completes empty when no row is
 * stored.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

/**
 * The endpoint for MQTT requests: one row, replaced on each insert.
 */
@Dao
internal abstract class EkoMqttUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(url: EkoMqttUrl)

    @Query("SELECT * from mqtt_url LIMIT 1")
    abstract fun getCurrentMqttUrlFlowable(): Flowable<EkoMqttUrl>

    @Query("SELECT * from mqtt_url LIMIT 1")
    abstract fun getCurrentMqttUrl(): Maybe<EkoMqttUrl>
}
