/*
 * Unscoped Dagger subcomponent that injects the payment methods list screen, supplying
 * SdkFragmentModule's RxBinder through the inherited inject method.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.dagger.injector.payment.SdkPaymentMethodsListFragmentInjector
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import dagger.Subcomponent

@Subcomponent(modules = [SdkFragmentModule::class])
interface SdkPaymentMethodsListFragmentComponent : SdkPaymentMethodsListFragmentInjector
