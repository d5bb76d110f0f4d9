package com.syvavia.ekosdk.internal.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syvavia.ekosdk.internal.data.dao.AmityUploadUrlDao
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao

/**
 * Client-level store: account, API key, endpoints and push tokens. It outlives the user database, which the session clears.
 *
 * Schema version 11; Room implements it as EkoDatabase_Impl. [init] opens it once, when the SDK
 * starts; [get] returns that instance.
 */
internal abstract class EkoDatabase : RoomDatabase() {

    abstract fun httpUrlDao(): EkoHttpUrlDao
    abstract fun mqttUrlDao(): EkoMqttUrlDao
    abstract fun uploadUrlDao(): AmityUploadUrlDao
    abstract fun apiKeyDao(): EkoApiKeyDao
    abstract fun accountDao(): EkoAccountDao
    abstract fun fcmTokenDao(): EkoFcmTokenDao
    abstract fun baiduTokenDao(): EkoBaiduTokenDao
    abstract fun pushConfigDao(): EkoPushConfigDao

    companion object {

        const val NAME = "eko_database"

        @Volatile
        private var instance: EkoDatabase? = null

        /**
         * Opens the database file [NAME] of the application. Later calls keep the instance already
         * opened.
         */
        @JvmStatic
        fun init(context: Context) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context.applicationContext, EkoDatabase::class.java, NAME)
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
        }

        @JvmStatic
        fun get(): EkoDatabase {
            return instance ?: throw IllegalStateException("EkoDatabase is used before init(context)")
        }
    }
}
