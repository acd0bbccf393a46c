/*
 * Supplies the SDK's My Tickets feature delegate and its secure entry feature provider.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

@Module
internal class SdkMyTicketsFeatureDelegateModule {
    /**
     * Scoped, so one delegate serves the whole UI component.
     */
    @Provides
    @SdkUiScope
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate = SdkMyTicketsFeatureDelegate()

    /**
     * Unscoped, so each injection builds a new SecureEntryFeatureProviderImpl.
     */
    @Provides
    fun provideSecureEntryFeature(): SecureEntryFeatureProvider = SecureEntryFeatureProviderImpl()
}
