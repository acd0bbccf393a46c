package com.galrotro.android.payment

import com.galrotro.android.payment.view.BillingAddressView

/**
 * The view component that injects a {@link BillingAddressView}; it is looked up by [COMPONENT_NAME].
 */
interface BillingAddressViewInjector {
    /**
     * The key is the interface's canonical name, so lookups stay correct if the interface is
     * renamed through a refactor.
     */
    companion object {
        @JvmField
        val COMPONENT_NAME: String = BillingAddressViewInjector::class.java.canonicalName!!
    }

    fun inject(billingAddressView: BillingAddressView)
}
