package com.syvavia.ekosdk.internal.keycreator

/**
 * Names one server query. The hash of [toMap] (together with the mediator's nonce) files the
 * query's page tokens and member ids, so equal maps share them; keep the values to types whose
 * hashCode is stable across runs (strings, numbers, booleans, lists of those).
 */
interface QueryStreamKeyCreator {

    fun toMap(): Map<String, Any>
}
