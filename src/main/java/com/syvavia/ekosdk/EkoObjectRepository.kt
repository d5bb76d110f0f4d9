package com.syvavia.ekosdk

/**
 * Common base of the repositories that are not bound to a single live object type.
 */
abstract class EkoObjectRepository
