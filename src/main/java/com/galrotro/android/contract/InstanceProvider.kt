package com.galrotro.android.contract

/**
 * Provides instances by type, such as injectors that a screen hands to its children.
 */
interface InstanceProvider {
    /**
     * Returns the instance of [clazz] that this provides, or null when it provides none.
     */
    fun <T> provideInstance(clazz: Class<T>): T?
}
