package com.galrotro.android.support.ui

import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod

/**
 * Hands each contact method on to the navigator that the current screen sets, and drops it while
 * none is set.
 */
class DelegatingSupportInfoNavigator : SupportInfoNavigator {
    /**
     * Null until a screen sets it. Contact methods opened meanwhile are dropped.
     */
    private var delegate: SupportInfoNavigator? = null

    /**
     * The delegate is held until it is replaced. Passing null releases it.
     */
    fun setDelegate(delegate: SupportInfoNavigator?) {
        this.delegate = delegate
    }

    override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
        // Does nothing when no delegate is set. The same holds for chat and email.
        delegate?.openCallContactMethod(contactMethod)
    }

    override fun openChatContactMethod(contactMethod: ContactMethod.ChatContactMethod) {
        delegate?.openChatContactMethod(contactMethod)
    }

    override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
        delegate?.openEmailContactMethod(contactMethod)
    }
}
