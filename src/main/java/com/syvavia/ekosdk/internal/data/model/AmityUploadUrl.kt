package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The upload endpoint the SDK was set up with. Every instance carries the same id, so table
 * "upload_url" keeps a single row that each insert replaces.
 */
@Entity(tableName = "upload_url")
data class AmityUploadUrl(
    var uploadUrl: String = "",
    @PrimaryKey var id: String = ID,
    /**
     * When the value was stored, in epoch milliseconds.
     */
    var updateAt: Long = System.currentTimeMillis()
) {
    companion object {
        const val ID = "UPLOAD_URL_ID"
    }
}
