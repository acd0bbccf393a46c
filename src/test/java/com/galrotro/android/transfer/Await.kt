package com.galrotro.android.transfer

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the main looper until [read] gives what [done] accepts, or 10 s pass: the SDK's calls answer on its own
 * threads and hand some results to the main looper.
 */
fun <T> awaitUntil(read: () -> T, done: (T) -> Boolean): T {
    // The deadline is checked only after a read, so on timeout the last value comes back and the
    // caller's assertion fails on it instead of the test hanging.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idle first, so results the SDK posted to the main looper have run before the value is
        // read.
        ShadowLooper.idleMainLooper()
        val value = read()
        if (done(value) || System.currentTimeMillis() > end) return value
        Thread.sleep(20)
    }
}

/**
 * The device's network as the SDK reads it before it calls the API: a connected Wi-Fi, which the system announces
 * with its sticky connectivity broadcast.
 */
fun connectWifi() {
    val app = RuntimeEnvironment.getApplication()
    val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    // newInstance takes no type name, so it is set on the field apart from the type.
    ReflectionHelpers.setField(info, "mTypeName", "WIFI")
    Shadows.shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
    // Sticky, so receivers registered after this call still get the broadcast.
    app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
}

/** The view and every view below it. */
fun views(view: View?): List<View> = when (view) {
    // A missing view or child adds nothing.
    null -> emptyList()
    is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
    else -> listOf(view)
}
