/*
 * Member-injection entry for the payment methods list screen, which
 * SdkPaymentMethodsListFragmentComponent extends to expose inject.
 */
package com.galrotro.android.sdk.ui.dagger.injector.payment;

import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;

/**
 * Injects the payment methods list screen.
 */
public interface SdkPaymentMethodsListFragmentInjector {
    void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment);
}
