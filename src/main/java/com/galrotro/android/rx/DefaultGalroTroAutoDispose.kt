/*
 * Binds AutoDispose scoping to the given lifecycle owner, so callers can tie stream disposal to
 * that owner's lifecycle events.
 */
package com.galrotro.android.rx

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

class DefaultGalroTroAutoDispose(private val owner: LifecycleOwner) : GalroTroAutoDispose {

    override fun getAndroidScope(): LifecycleScopeProvider<*> {
        // A fresh provider is built on each call.
        return AndroidLifecycleScopeProvider.from(owner)
    }
}
