package com.galrotro.android.transitions

import dagger.Module
import dagger.Provides

/**
 * Provides the SDK's [GalroTroTransitions] setting, chosen when the SDK is built.
 */
@Module
class GalroTroTransitionsModule(private val transitionsEnabled: Boolean) {

    /**
     * Unscoped, so each injection gets a new instance carrying the same flag.
     */
    @Provides
    fun provideGalroTroTransitions(): GalroTroTransitions = GalroTroTransitions(transitionsEnabled)
}
