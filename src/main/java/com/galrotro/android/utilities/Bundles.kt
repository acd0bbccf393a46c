/*
 * Bundle extensions that read an argument by key and fail fast, wrapping each read in
 * requireNotNull so an absent value throws IllegalArgumentException.
 */
@file:JvmName("Bundles")

package com.galrotro.android.utilities

import android.os.Bundle
import android.os.Parcelable

fun Bundle.requireString(name: String): String =
    requireNotNull(getString(name)) { "Bundle argument '$name' must not be null" }

fun Bundle.requireInt(name: String): Int = requireNotNull(getInt(name))

fun Bundle.requireBoolean(name: String): Boolean = requireNotNull(getBoolean(name))

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> Bundle.requireParcelable(name: String): T {
    return requireNotNull(getParcelable(name)) { "Bundle argument '$name' must not be null" }
}

@Suppress("UNCHECKED_CAST") // getParcelableArrayList will return an ArrayList<T>
inline fun <reified T : Parcelable> Bundle.requireParcelableArrayList(name: String): ArrayList<T> {
    return requireNotNull(getParcelableArrayList(name)) { "Bundle argument '$name' must not be null" }
}
