/*
 * Hands callers the SDK's Dagger components, cast unchecked to whatever type T they request;
 * context and systemServiceName are ignored.
 */
package com.galrotro.android.dagger

import android.content.Context
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent

object GalroTroDaggerUtils {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "SameReturnValue")
    @JvmOverloads
    fun <T> getMainComponent(context: Context, systemServiceName: String? = null): T {
        // The cast to T is erased, so a wrong T fails only where the caller first uses the result
        // as T.
        return SdkComponentManager.sdkComponent as T
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "SameReturnValue")
    @JvmOverloads
    fun <T> getViewComponent(context: Context, systemServiceName: String? = null): T {
        return GalroTroSdkUiComponent.component as T
    }
}
