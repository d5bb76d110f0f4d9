/*
 * Holds reaction counts keyed by reaction name in a HashMap and flattens them for Android parcels.
 * writeToParcel writes the entry count, then each name followed by its count, and CREATOR reads
 * them back in that same order into a new map.
 */
package com.elvivik.socialcloud.sdk.model.core.reaction

import android.os.Parcel
import android.os.Parcelable

/**
 * Reaction counts by reaction name, as the server sends them in a "reactions" object.
 */
class AmityReactionMap(reactions: Map<String, Int> = emptyMap()) : HashMap<String, Int>(reactions), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        forEach { (name, count) ->
            dest.writeString(name)
            dest.writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmityReactionMap> = object : Parcelable.Creator<AmityReactionMap> {
            override fun createFromParcel(source: Parcel): AmityReactionMap {
                val map = AmityReactionMap()
                repeat(source.readInt()) {
                    // A null name is stored under an empty key instead of failing.
                    val name = source.readString() ?: ""
                    map[name] = source.readInt()
                }
                return map
            }

            override fun newArray(size: Int): Array<AmityReactionMap?> = arrayOfNulls(size)
        }
    }
}
