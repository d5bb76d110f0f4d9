package com.elvivik.socialcloud.sdk.common

import io.reactivex.rxjava3.core.Completable

/**
 * Stores a server response (the objects it holds and the ones they link to) in the local
 * database; nothing is written until the returned Completable is subscribed.
 */
abstract class QueryPersister<Dto> {

    abstract fun persist(dto: Dto): Completable
}
