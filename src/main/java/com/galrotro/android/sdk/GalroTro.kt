package com.galrotro.android.sdk

/**
 * The handle on a built SDK that [com.galrotro.android.sdk.api.GalroTroBuilder.build] returns; the
 * SDK's graph stays set up for the life of the process once it is built.
 */
interface GalroTro
