package com.galrotro.android.sdk.ui.component

import com.galrotro.android.sdk.dagger.SdkComponentManager

/**
 * Builds the SDK's UI component on the SDK's component, which [SdkComponentManager.init] must have
 * built first.
 */
internal fun GalroTroSdkUiComponentInitializer(): GalroTroSdkUiComponent =
    DaggerGalroTroSdkUiComponent.builder()
        .sdkComponent(SdkComponentManager.getSdkComponent())
        .build()
