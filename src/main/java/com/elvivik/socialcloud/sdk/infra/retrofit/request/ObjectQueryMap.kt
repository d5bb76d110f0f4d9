/*
 * Copies a query map and changes only how its entries are read: a list value becomes one key/value
 * pair per element, and any other value stays a single pair. All other members pass straight
 * through to HashMap. The entries set is built again on every read, so changes to it do not reach
 * the map.
 */
package com.elvivik.socialcloud.sdk.infra.retrofit.request

import java.util.AbstractMap
import java.util.HashSet

/**
 * A null value anywhere makes reading entries throw IllegalArgumentException, while get, keys,
 * size and values still work on that map.
 */
internal class ObjectQueryMap(m: Map<String, Any?>) : HashMap<String, Any?>(m) {

    override fun get(key: String): Any? {
        return super.get(key)
    }


    override val keys: MutableSet<String>
        get() {
            return super.keys
        }

    override val size: Int
        get() {
            return super.size
        }


    // List values are flattened into one entry per non-null element under the same key
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() {
            // Pairs are SimpleEntry values held in a HashSet, so equal elements under one key
            // collapse, for example ids=[1, 1, 2] yields two pairs.
            val originSet = super.entries
            val newSet = HashSet<MutableMap.MutableEntry<String, Any?>>()
            for (entry in originSet) {
                val key = entry.key
                val entryValue = entry.value

                if (key == null) throw IllegalArgumentException("Query map contained null key.")
                if (entryValue == null) throw IllegalArgumentException("Query map contained null value for key '$key'.")
                if (entryValue is List<*>) {
                    for (arrayValue in entryValue) {

                        // Null list elements are dropped without error, unlike a null top-level
                        // value, which throws.
                        if (arrayValue != null) {
                            val newEntry = AbstractMap.SimpleEntry<String, Any?>(
                                    key, arrayValue
                            )

                            newSet.add(
                                    newEntry
                            )
                        }
                    }
                } else {

                    val newEntry = AbstractMap.SimpleEntry<String, Any?>(
                            key, entryValue
                    )
                    newSet.add(
                            newEntry
                    )
                }

            }
            return newSet
        }


    override val values: MutableCollection<Any?>
        get() {
            return super.values
        }
}
