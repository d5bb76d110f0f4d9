package com.elvivik.socialcloud.sdk.model.core.role

import android.os.Parcel
import android.os.Parcelable

/**
 * A list of role names. It is a plain list of strings, so Gson writes it as a JSON array and the
 * type converters store it as one.
 */
class AmityRoles(roles: Collection<String> = emptyList()) : ArrayList<String>(roles), Parcelable {

    /**
     * The role names as a list.
     */
    fun get(): List<String> = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmityRoles> = object : Parcelable.Creator<AmityRoles> {
            override fun createFromParcel(source: Parcel): AmityRoles {
                return AmityRoles(source.createStringArrayList() ?: emptyList())
            }

            override fun newArray(size: Int): Array<AmityRoles?> = arrayOfNulls(size)
        }
    }
}
