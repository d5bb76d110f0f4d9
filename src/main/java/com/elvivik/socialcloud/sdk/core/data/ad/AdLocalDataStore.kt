/*
 * Wraps the user database's ad, advertiser and settings DAOs. Each write is built as a Completable
 * that reaches the database only when subscribed. Reads run at once on the calling thread and
 * return plain values. The persister and repository chain these writes one after another.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity
import com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity
import com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class AdLocalDataStore {

    fun deleteAllAds(): Completable {
        return Completable.fromAction {
            UserDatabase.get()
                .adDao()
                .deleteAll()
        }
    }

    fun saveAds(ads: List<AdEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get()
                .adDao()
                .save(ads)
        }
    }

    fun saveAdvertisers(advertisers: List<AdvertiserEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get()
                .advertiserDao()
                .save(advertisers)
        }
    }

    /**
     * The single settings object is wrapped in a one-element list to use the same list-based save
     * as the other entities.
     */
    fun saveAdsSettings(settings: AdsSettingsEntity): Completable {
        return Completable.fromAction {
            UserDatabase.get()
                .adsSettingsDao()
                .save(listOf(settings))
        }
    }

    /**
     * Queries synchronously on the caller's thread. AdRepository reaches it only from inside
     * Single.fromCallable.
     */
    fun getAllAds(): List<AdEntity> {
        return UserDatabase.get()
            .adDao()
            .getAllNow()
    }

    fun getAdvertiser(advertiserId: String): AdvertiserEntity? {
        return UserDatabase.get()
            .advertiserDao()
            .getByIdNow(advertiserId)
    }

    /**
     * Takes whichever settings row the query returns first, without matching an id, and yields
     * null when the table is empty.
     */
    fun getSettings(): AdsSettingsEntity? {
        return UserDatabase.get()
            .adsSettingsDao()
            .getNow()
    }
}
