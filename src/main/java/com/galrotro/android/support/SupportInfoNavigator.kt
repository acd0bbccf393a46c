package com.galrotro.android.support

import com.galrotro.android.support.platform.ContactMethod

/**
 * An abstraction over the navigation actions which could be made by the support info handler.
 */
interface SupportInfoNavigator {
    /**
     * Invoked when the support info handler requests us to call a number.
     */
    fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod)

    /**
     * Invoked when the support info handler requests us to display chat.
     */
    fun openChatContactMethod(contactMethod: ContactMethod.ChatContactMethod)

    /**
     * Invoked when the support info handler requests us to compose an email.
     */
    fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod)
}
