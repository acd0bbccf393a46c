/*
 * Binds WidgetsApi to an implementation built on the core API. The binding has no scope, so each
 * injection gets a new instance.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi
import dagger.Module
import dagger.Provides

@Module
class WidgetsApiModule {

    @Provides
    fun provideEventTicketsApi(apis: CoreGalroTroApi): WidgetsApi = WidgetsApiImpl(apis)
}
