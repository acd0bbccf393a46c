package com.galrotro.android.transfer

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Mapbox's native connectivity listener, which `Mapbox.getInstance` makes when the SDK starts: the map renderer's
 * native library is not loaded on the JVM, so its native calls do nothing here.
 */
@Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener", isInAndroidSdk = false)
class ShadowNativeConnectivityListener {
    /**
     * Each native entry point becomes a no-op, including the teardown that finalize would run when
     * the listener is collected.
     */
    @Implementation
    protected fun initialize() = Unit

    @Implementation
    protected fun nativeOnConnectivityStateChanged(connected: Boolean) = Unit

    @Implementation
    protected fun finalize() = Unit
}
