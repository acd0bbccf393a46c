package com.galrotro.android.sdk.api

/**
 * Thrown by [GalroTroBuilder.build] when no instance name was set.
 */
class NoInstanceNameProvidedException : IllegalStateException("GalroTroBuilder needs an instance name: call setInstanceName()")
