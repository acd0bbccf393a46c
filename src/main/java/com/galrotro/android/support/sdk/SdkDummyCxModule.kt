package com.galrotro.android.support.sdk

import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import dagger.Module
import dagger.Provides

/**
 * Customer support in the SDK: no live chat and no help center of a host app, so the SDK's own
 * support screens are shown.
 */
@Module
class SdkDummyCxModule {

    @Provides
    @JvmName("provideChatFeatureDelegate\$support_sdk_release")
    internal fun provideChatFeatureDelegate(): ChatFeatureDelegate = SdkDummyChatFeatureDelegate()

    /**
     * Null means no host help center, so every injection site must accept null and fall back to
     * the SDK's screens.
     */
    @Provides
    @JvmName("provideHelpCenterNavigator\$support_sdk_release")
    internal fun provideHelpCenterNavigator(): HelpCenterNavigator? = null
}
