package com.elvivik.socialcloud.sdk.model.core.user

import com.syvavia.ekosdk.internal.data.model.EkoAccount

/**
 * Whether the account was registered as a visitor.
 */
fun EkoAccount.isVisitor(): Boolean {
    return userType?.let { AmityUserType.fromString(it) } == AmityUserType.VISITOR
}

/**
 * Property form of [isVisitor].
 */
val EkoAccount.isVisitor: Boolean
    @JvmName("isVisitorAccount")
    get() = isVisitor()
