package com.galrotro.android.rx;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

/**
 * The scope whose end disposes the subscriptions bound to it with autoDispose.
 */
public interface GalroTroAutoDispose {
    /**
     * The scope provider handed to autoDispose for the bound subscriptions.
     */
    LifecycleScopeProvider<?> getAndroidScope();
}
