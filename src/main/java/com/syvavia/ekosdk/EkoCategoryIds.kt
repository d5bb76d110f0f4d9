/*
 * Wraps a list of category id strings as a parcelable ArrayList that can be built from nothing, a
 * list or a set.
 */
package com.syvavia.ekosdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class EkoCategoryIds(
    private val categoryIds: List<String>
) : ArrayList<String>(categoryIds), Parcelable {
    constructor() : this(arrayListOf())

    constructor(categoryIds: Set<String>) : this(categoryIds.toList())

    override fun describeContents(): Int {
        return 0
    }

}
