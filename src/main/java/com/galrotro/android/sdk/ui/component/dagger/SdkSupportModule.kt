/*
 * Binds the support-screen interfaces for the SDK: navigation resolves to
 * DelegatingSupportInfoNavigator, and the address, body and subject transformers all resolve to
 * SdkSupportEmailTransformer. The companion provider builds that transformer from the application
 * context and NullAdvertisingInfoProvider, so whichever transformer interface is injected gets
 * this SDK setup.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import com.galrotro.android.sdk.support.NullAdvertisingInfoProvider
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Module providing support dependencies scoped to the SDK.
 */
@Module
internal abstract class SdkSupportModule {

    @Binds
    abstract fun provideSupportInfoNavigator(delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator): SupportInfoNavigator

    @Binds
    abstract fun provideSupportEmailAddressTransformer(supportEmailTransformer: SdkSupportEmailTransformer)
            : SupportEmailAddressTransformer

    @Binds
    abstract fun provideSupportEmailBodyTransformer(supportEmailTransformer: SdkSupportEmailTransformer)
            : SupportEmailBodyTransformer

    @Binds
    abstract fun provideSupportEmailSubjectTransformer(supportEmailTransformer: SdkSupportEmailTransformer)
            : SupportEmailSubjectTransformer

    /**
     * The provider has no scope annotation, so Dagger builds a new transformer for each place that
     * injects one of the three transformer interfaces.
     */
    companion object {

        /**
         * Provides the [SdkSupportEmailTransformer].
         *
         * @param context the application context
         */
        @Provides
        @JvmName("provideSdkSupportEmailTransformer\$sdk_release")
        internal fun provideSdkSupportEmailTransformer(
            @Named("application_context") context: Context
        ) = SdkSupportEmailTransformer(
            context = context,
            advertisingInfoProvider = NullAdvertisingInfoProvider
        )
    }
}
