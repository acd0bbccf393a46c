/*
 * Finds a dependency component of a requested type for a fragment. The search walks the fragment
 * and then its parent fragments, asking each ComponentProvider for its component and keeping the
 * first one that is a T. If none matches, it tries the fragment's host and then its activity.
 * requireParentComponent throws when every step fails, findParentComponent returns null, and
 * findParentFragmentComponent searches only the fragment chain. The extension functions route to
 * requireParentComponent.
 */
package com.galrotro.android.ui.utilities

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext

import com.galrotro.android.ui.ComponentProvider

public object ComponentProviderUtils {
    public inline fun <reified T> requireParentComponent(
        fragment: Fragment
    ): T {
        var cursor: Fragment? = fragment
        var component: T? = null
        while (cursor != null) {
            val fragmentComponent: Any? = (cursor as? ComponentProvider)?.component
            // T is reified, so this is a real runtime type check; a provider whose component has
            // another type is skipped and the walk continues upward.
            if (fragmentComponent is T) {
                component = fragmentComponent
                break
            }

            cursor = cursor.parentFragment
        }

        if (component == null) {
            // host is null when the fragment is not attached, so componentOf yields null here and
            // the activity is tried next.
            component = componentOf<Any>(fragment.host) as? T
        }

        if (component == null) {
            component = componentOf<Any>(fragment.activity) as? T
        }

        if (component == null) {
            throw IllegalArgumentException("Some containing object (Fragment parent(s) or Activity of $fragment must implement ${T::class.simpleName}")
        }

        return component
    }

    public inline fun <reified T> findParentComponent(
        fragment: Fragment
    ): T? {
        var cursor: Fragment? = fragment
        var component: T? = null
        while (cursor != null) {
            val fragmentComponent: Any? = (cursor as? ComponentProvider)?.component
            if (fragmentComponent is T) {
                component = fragmentComponent
                break
            }

            cursor = cursor.parentFragment
        }

        if (component == null) {
            component = componentOf<Any>(fragment.host) as? T
        }

        if (component == null) {
            component = componentOf<Any>(fragment.activity) as? T
        }

        return component
    }

    public inline fun <reified T> findParentFragmentComponent(
        fragment: Fragment?
    ): T? {
        var cursor: Fragment? = fragment
        var component: T? = null
        while (cursor != null) {
            val fragmentComponent: Any? = (cursor as? ComponentProvider)?.component
            if (fragmentComponent is T) {
                component = fragmentComponent
                break
            }

            cursor = cursor.parentFragment
        }

        return component
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T> componentOf(obj: Any?): T? {
        val component = (obj as? ComponentProvider)?.component
        return component as? T
    }

    /**
     * The component of type [T] that the view model's fragment (of type [F]) or one of its
     * containers provides; throws when none does.
     */
    public inline fun <reified T, F : Fragment> FragmentViewModelContext.componentProvider(): T =
        requireParentComponent(fragment<F>())

    public inline fun <reified T> Fragment.requireComponentProvider(): T = requireParentComponent(this)
}
