package com.syvavia.ekosdk.internal.data.model

/**
 * The paging state of a community query page (join requests, ...).
 */
class CommunityQueryToken : EkoQueryToken()
