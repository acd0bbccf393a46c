@file:JvmName("Maps")

package com.galrotro.java.util

fun <K, V> MutableMap<K, V>.getWithDefault(key: K, valueDefault: V): V {
    // containsKey is checked rather than get() so an existing null value is kept, not overwritten.
    if (!containsKey(key)) put(key, valueDefault)
    @Suppress("UNCHECKED_CAST")
    return get(key) as V // the stored value may be null when V is nullable
}
