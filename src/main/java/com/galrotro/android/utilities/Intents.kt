/*
 * Intent extensions that read a required extra by name and throw IllegalArgumentException naming
 * the extra when it is absent or null; the Parcelable variants use a reified type for the typed
 * result.
 */
@file:JvmName("Intents")

package com.galrotro.android.utilities

import android.content.Intent
import android.os.Parcelable

fun Intent.requireStringExtra(name: String): String =
    requireNotNull(getStringExtra(name)) { "Intent extra '$name' must not be null" }

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> Intent.requireParcelableExtra(name: String): T {
    return requireNotNull(getParcelableExtra(name)) { "Intent extra '$name' must not be null" }
}

@Suppress("UNCHECKED_CAST") // getParcelableArrayListExtra will return ArrayList<T>
inline fun <reified T : Parcelable> Intent.requireParcelableArrayListExtra(name: String): ArrayList<T> {
    return requireNotNull(getParcelableArrayListExtra(name)) { "Intent extra '$name' must not be null" }
}
