package com.galrotro.android.contract

/**
 * Tells which runtime permissions the app holds.
 */
interface PermissionChecker {
    /**
     * Coarse and fine location are separate permissions, and a user may grant coarse only.
     */
    fun hasCoarseLocation(): Boolean

    fun hasFineLocation(): Boolean

    fun hasContactsReadPermission(): Boolean
}
