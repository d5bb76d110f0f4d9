/*
 * Keeps tag names in an ArrayList of strings and parcels them as a plain string list, and CREATOR
 * rebuilds the list from that same format.
 */
package com.elvivik.socialcloud.sdk.model.core.tag

import android.os.Parcel
import android.os.Parcelable

/**
 * A list of tag names attached to a channel, message or community.
 */
class AmityTags(tags: Collection<String> = emptyList()) : ArrayList<String>(tags), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmityTags> = object : Parcelable.Creator<AmityTags> {
            override fun createFromParcel(source: Parcel): AmityTags {
                // A null list read from the parcel yields an empty AmityTags rather than null.
                return AmityTags(source.createStringArrayList() ?: emptyList())
            }

            override fun newArray(size: Int): Array<AmityTags?> = arrayOfNulls(size)
        }
    }
}
