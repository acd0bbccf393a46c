/*
 * Dagger subcomponent that injects the add/edit payment method screen; its SdkFragmentScope
 * bindings live exactly as long as this component instance.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import dagger.Subcomponent

@SdkFragmentScope
@Subcomponent(modules = [SdkPaymentMethodsAddEditFragmentModule::class])
internal interface SdkPaymentMethodsAddEditFragmentComponent {
    fun inject(fragment: SdkPaymentMethodsAddEditFragment)
}
