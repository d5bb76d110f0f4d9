@file:JvmName("AmityPostCreatorKt")

package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

/**
 * Constant key of data.
 */
const val TEXT_DATA_KEY = "text"
