/*
 * Room entity caching a user-feed paging token per user, sort, deletion filter, post types and
 * inherited pageNumber.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "user_feed_query_token",
    primaryKeys = ["userId", "sortBy", "isDeleted", "postTypes", "pageNumber"]
)
/**
 * The JvmName annotations keep the accessors named getIsDeleted/setIsDeleted instead of Kotlin's
 * default isDeleted()/setDeleted().
 */
data class UserFeedQueryTokenEntity(
        var userId: String = "",
        var sortBy: String = "",
        @SerializedName("isDeleted")
        @get:JvmName("getIsDeleted")
        @set:JvmName("setIsDeleted")
        var isDeleted: String = "",
        var postTypes: String = ""
) : EkoQueryToken()
