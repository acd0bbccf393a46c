/*
 * Keeps a Custom Tabs service connection open while a lifecycle owner is started, and opens URIs
 * through it. bind registers this object as an observer, and ON_START may call warmUp, which binds
 * the service. Once the service connects while the owner is started or resumed, warmUp stores a
 * client and session. safeOpen and warmUp(uri) use that session, and stop clears it on ON_STOP, on
 * disconnection or on a failed bind. Without a session, safeOpen opens a plain ACTION_VIEW intent
 * instead.
 */
package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Named

class CustomTabsControllerImpl(
    var lifecycleOwner: LifecycleOwner? = null,
    @Named("application_context") private val applicationContext: Context,
    private var shouldWarmUpAtStart: Boolean = true
) : CustomTabsController, LifecycleObserver {

    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    private var serviceConnection: CustomTabsServiceConnection? = null

    override fun bind(lifecycleOwner: LifecycleOwner) {
        if (this.lifecycleOwner == null) this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun unbind(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        // stop calls this, so every stop detaches the controller until bind is called again.
        this.lifecycleOwner = null
    }

    override fun safeOpen(activity: Activity, uri: Uri, onError: () -> Unit) {
        // The fallback is used when ChromeUtils picks no browser package, or when the session is
        // null because the service has not connected or was stopped.
        if (TextUtils.isEmpty(ChromeUtils.getPackageNameToUse(activity.applicationContext))
            || customTabsSession == null
        ) {
            safeOpenFallback(uri, activity, onError)
            return
        }

        ChromeUtils.launchCustomTabsIntent(
            context = activity,
            uri = uri,
            customTabsSession = customTabsSession!!,
            onError = {
                safeOpenFallback(uri, activity, onError)
            }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        lifecycleOwner?.let(::bind)
        // warmUp sets this flag, so once it has run, every later start warms up again.
        if (shouldWarmUpAtStart) warmUp()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        lifecycleOwner?.let(::unbind)
        serviceConnection?.let {
            // unbindService throws when the connection was never registered, as after a failed
            // bind, so the exception is ignored.
            try {
                applicationContext.unbindService(it)
            } catch (ignored: RuntimeException) {
            }
        }
        serviceConnection = null
        customTabsSession = null
        customTabsClient = null
    }

    override fun warmUp() {
        shouldWarmUpAtStart = true

        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // A null owner gives a null state and also takes the stop branch.
                when (lifecycleOwner?.lifecycle?.currentState) {
                    Lifecycle.State.STARTED, Lifecycle.State.RESUMED -> {
                        // success! already started/resumed
                    }
                    else -> {
                        // we arrived after onStop()
                        stop()
                        return
                    }
                }

                client.warmup(0)
                customTabsClient = client
                customTabsSession = customTabsClient!!.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                stop()
            }
        }

        // A refused bind clears the connection at once, so safeOpen falls back.
        if (!ChromeUtils.bindCustomTabsService(applicationContext, serviceConnection!!)) {
            stop()
        }
    }

    override fun warmUp(uri: Uri) {
        customTabsSession?.mayLaunchUrl(uri, null, null)
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun safeOpenFallback(
        uri: Uri,
        activity: Activity,
        onError: () -> Unit
    ) {
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // A null result means no app handles the URI, so onError runs instead of startActivity
        // throwing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            onError()
        }
    }
}
