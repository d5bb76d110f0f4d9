package com.syvavia.ekosdk.internal.data.model

/**
 * Base of the rows that tie an object to one of its categories.
 */
abstract class EkoCategoryObject
