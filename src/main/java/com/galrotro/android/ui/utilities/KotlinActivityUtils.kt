/*
 * Activity and Context helpers that read display metrics, report portrait orientation once at
 * creation, and find the Activity behind a chain of ContextWrapper instances.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

val Activity.screenDimens: DisplayMetrics
    get() {
        // A new DisplayMetrics is filled on each read, and nothing is cached.
        return DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }
    }

fun AppCompatActivity.isInPortrait(result: (Boolean) -> Unit) {
    /**
     * Reports once, on creation, whether the activity is in portrait orientation
     */
    object : LifecycleObserver {
        init {
            this@isInPortrait.lifecycle.addObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            result(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            // Removing the observer after the first report keeps result from being called again.
            this@isInPortrait.lifecycle.removeObserver(this)
        }
    }
}

fun Context.unwrapAsActivity(): Activity? {
    if (this is Activity) return this

    var result: Activity? = null
    var self = this

    // Follows baseContext links and stops at the first Activity, or returns null once a context is
    // not a wrapper.
    while (self is ContextWrapper) {
        self = self.baseContext
        if (self is Activity) {
            result = self
            break
        }
    }
    return result
}
