package com.syvavia.ekosdk

import org.joda.time.DateTime

/**
 * A public model that a query stream's reactor can follow: the stream keys each object by
 * uniqueId() and tells its versions apart by updatedAt().
 */
interface ReactorObject {

    fun uniqueId(): String

    fun updatedAt(): DateTime?
}
