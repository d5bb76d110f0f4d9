package com.syvavia.ekosdk.internal.data.model

/**
 * The paging state of a video stream query page.
 */
class EkoStreamQueryToken : EkoQueryToken()
