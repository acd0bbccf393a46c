/*
 * Finds the Injector for a view model context by asking InstanceProvider implementations in order:
 * the fragment itself, then each parent fragment outward, then the hosting activity. A
 * non-fragment context only asks its activity. The first non-null result wins. If nothing answers,
 * it throws IllegalArgumentException; for a fragment context, the message lists the fragment
 * classes that were asked.
 */
package com.galrotro.android.support.ui

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.InstanceProvider

internal object InjectorResolver : Function1<ViewModelContext, ContactSupportSelectMethodFragment.Injector> {
    override fun invoke(it: ViewModelContext): ContactSupportSelectMethodFragment.Injector {
        when (it) {
            is FragmentViewModelContext -> {
                val fragment = it.fragment
                // Records every fragment class asked, in search order, so the error shows the path
                // walked; the activity is not added.
                val visited = mutableListOf<Class<out Fragment>>()
                visited += fragment::class.java
                var injector: ContactSupportSelectMethodFragment.Injector? =
                    (fragment as? InstanceProvider)?.provideInstance(
                        clazz = ContactSupportSelectMethodFragment.Injector::class.java,
                    )

                if (injector == null) {
                    var current: Fragment? = fragment.parentFragment
                    // Each pass moves up one parent, and the loop stops when a provider answers or
                    // the chain runs past the top fragment.
                    while (true) {
                        if (current == null) {
                            // No parent fragment provided it; fall back to the hosting activity
                            injector = (fragment.activity as? InstanceProvider)?.provideInstance(
                                clazz = ContactSupportSelectMethodFragment.Injector::class.java,
                            )
                            break
                        }

                        visited += current::class.java
                        injector = (current as? InstanceProvider)?.provideInstance(
                            clazz = ContactSupportSelectMethodFragment.Injector::class.java,
                        )

                        if (injector != null) break

                        current = current.parentFragment
                    }
                }

                return injector
                    ?: throw IllegalArgumentException("Required instance was not found; visited ${visited.joinToString { it.name }}")
            }
            else -> {
                // With an activity-level context there is no fragment chain, so the activity is
                // the only source.
                val activity = it.activity
                val provider = activity as? InstanceProvider
                return provider?.provideInstance(ContactSupportSelectMethodFragment.Injector::class.java)
                    ?: throw IllegalArgumentException("Required instance was not found in ${activity::class.java}")
            }
        }

    }
}
