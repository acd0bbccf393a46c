/*
 * Gets typed objects from an Activity that implements InstanceProvider. findInstance yields null
 * for other activities or when nothing is provided. requireInstance throws
 * IllegalArgumentException instead.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import com.galrotro.android.contract.InstanceProvider

internal inline fun <reified T> Activity.findInstance(): T? {
    return (this as? InstanceProvider)?.provideInstance(T::class.java)
}

internal inline fun <reified T> Activity.requireInstance(): T =
    findInstance() ?: throw IllegalArgumentException("Required instance was not found in ${javaClass}")
