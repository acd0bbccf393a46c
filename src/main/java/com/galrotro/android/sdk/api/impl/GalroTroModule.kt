/*
 * Binds GalroTroImpl as GalroTro, with one shared instance per component because of @Singleton.
 */
package com.galrotro.android.sdk.api.impl

import com.galrotro.android.sdk.GalroTro
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class GalroTroModule {
    @Binds
    @Singleton
    abstract fun bindGalroTro(galroTro: GalroTroImpl): GalroTro
}
