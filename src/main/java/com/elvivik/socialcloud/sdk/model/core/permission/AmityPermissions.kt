/*
 * A mutable ArrayList of permission names that also implements Parcelable by hand. It writes
 * itself as a string list and reads back through CREATOR into a new AmityPermissions.
 */
package com.elvivik.socialcloud.sdk.model.core.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * A list of permission names, as the server sends them.
 */
class AmityPermissions(permissions: Collection<String> = emptyList()) : ArrayList<String>(permissions), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the strings. Order is kept, and createFromParcel reads them back in the same
        // order.
        dest.writeStringList(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmityPermissions> = object : Parcelable.Creator<AmityPermissions> {
            override fun createFromParcel(source: Parcel): AmityPermissions {
                // A null list from the parcel becomes an empty AmityPermissions rather than
                // failing.
                return AmityPermissions(source.createStringArrayList() ?: emptyList())
            }

            override fun newArray(size: Int): Array<AmityPermissions?> = arrayOfNulls(size)
        }
    }
}
