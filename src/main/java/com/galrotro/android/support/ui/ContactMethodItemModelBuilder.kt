/*
 * Builds one list item view model per contact method, passing along the fragment's listener so
 * every item reports to the same fragment.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.view.SupportContactMethodItemViewModel_

private class ContactMethodItemModelBuilder(
    private val fragment: ContactSupportSelectMethodFragment,
) : Function2<Int, ContactMethod, SupportContactMethodItemViewModel_> {
    override fun invoke(
        i: Int,
        it: ContactMethod,
    ): SupportContactMethodItemViewModel_ {
        // A new model is made on every call, and the index i becomes its id.
        return SupportContactMethodItemViewModel_()
            .id(i)
            .contactMethod(it)
            .listener(fragment.listener)
    }
}
