/*
 * Declares the injection entry points for the transfer views and the key used to look up their
 * component.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferViewInjector {

    fun inject(view: TransferSuggestionViewHolder)
    fun inject(view: TransferTicketView)
    fun inject(transferUserView: TransferUserView)

    companion object {
        // The key is the interface's canonical name, computed once on first access; checkNotNull
        // fails only if the class has no canonical name.
        val COMPONENT_NAME by lazy {
            checkNotNull(TransferViewInjector::class.java.canonicalName)
        }
    }
}
