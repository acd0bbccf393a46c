/*
 * Gives custom views and other Context holders typed access to Dagger components looked up by name
 * through GalroTroDaggerUtils. Views reach the view-level injector, and other callers can reach
 * the main-level repository injector.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector

internal fun ViewGroup.initializeCustomView(
    @LayoutRes layoutId: Int
): GenericContentViewInjector {
    // Inflates the layout into this ViewGroup as its parent, so the children exist before the
    // caller injects itself with the returned injector.
    View.inflate(this.context, layoutId, this)
    return this.context.run {
        getViewInjector()
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Context.getViewInjector(): GenericContentViewInjector {
    // The cast throws if the component stored under this name is not a GenericContentViewInjector.
    return GalroTroDaggerUtils.getViewComponent(this, GenericContentViewInjector.COMPONENT_NAME) as GenericContentViewInjector
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Context.getDoeRepositoryInjector(): DayOfEventRepositoryInjector {
    // Looked up in the main component rather than the view component, unlike getViewInjector.
    return GalroTroDaggerUtils.getMainComponent(this, DayOfEventRepositoryInjector.COMPONENT_NAME) as DayOfEventRepositoryInjector
}
