/*
 * Supplies Fragment argument values through Kotlin property delegation. Each subclass gives a key,
 * a default and a Bundle lookup, and the shared getValue runs that lookup on every property read
 * with no caching, so a read made before arguments are set returns the default.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal sealed class BundleDelegate<T>(
    private val key: String,
    private val defaultValue: T,
    private val extract: Bundle.(String) -> T?,
) : ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A null arguments Bundle and a null result from extract both fall back to defaultValue;
        // for example, a String key stored as null still yields the default.
        return thisRef.arguments?.let { bundle ->
            bundle.extract(key)
        } ?: defaultValue
    }

    class StringDelegate(key: String, defaultValue: String? = null) : BundleDelegate<String?>(
        key = key,
        defaultValue = defaultValue,
        extract = { getString(it) }
    )

    class ParcelableDelegate<T : Parcelable?>(key: String, defaultValue: T? = null) : BundleDelegate<T?>(
        key = key,
        defaultValue = defaultValue,
        extract = { getParcelable<T>(it) }
    )

    /**
     * An absent key yields defaultValue, both when arguments is null and when the key is
     * missing from a non-null Bundle.
     */
    class BooleanDelegate(key: String, defaultValue: Boolean = false) : BundleDelegate<Boolean>(
        key = key,
        defaultValue = defaultValue,
        extract = { getBoolean(it, defaultValue) }
    )
}
