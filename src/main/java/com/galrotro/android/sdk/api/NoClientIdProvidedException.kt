package com.galrotro.android.sdk.api

/**
 * Thrown by [GalroTroBuilder.build] when no client id was set.
 */
class NoClientIdProvidedException : IllegalStateException("GalroTroBuilder needs a client id: call setClientId()")
