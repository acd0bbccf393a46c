/*
 * Gets or creates the fragment-scoped ViewModel through MvRx's provider, then subscribes the
 * fragment so each state emission triggers a redraw. The fragment must be attached, since
 * requireActivity throws otherwise. It must also implement MvRxView, or the cast inside the
 * subscription fails.
 */
package com.galrotro.android.support.ui

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State
import kotlin.reflect.KClass

private class FragmentViewModelInitializer(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out ContactSupportSelectMethodFragment.ViewModel>,
    private val viewModelClassName: KClass<out ContactSupportSelectMethodFragment.ViewModel>,
) : Function0<ContactSupportSelectMethodFragment.ViewModel> {
    override fun invoke(): ContactSupportSelectMethodFragment.ViewModel {
        // The key is viewModelClassName's Java name, so initializers given the same key class get
        // one shared instance.
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            State::class.java,
            FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment,
            ),
            viewModelClassName.java.name,
        ).apply {
            // The subscription is bound to the fragment as owner.
            subscribe(owner = fragment) {
                (fragment as MvRxView).postInvalidate()
            }
        }
    }
}
