/*
 * Dagger module that wires the payment stack as singletons. A Spreedly client built with the
 * production environment key backs SpreedlyPaymentCardVault. RxPaymentCardVault wraps that vault,
 * and the wrapper is handed, with the core API, the auth controller and the scheduler factory, to
 * RxPaymentMethodsStoreImpl. The analytics object comes from the module's constructor, so whoever
 * builds the component must create this module with that instance.
 */
package com.galrotro.android.payment.di

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl
import com.galrotro.android.payment.SpreedlyEnvironment
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.payment.vault.spreedly.SpreedlyPaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.spreedly.Spreedly
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class GalroTroPaymentsModule(private val paymentMethodsAnalytics: PaymentMethodsAnalytics) {

    @Singleton
    @Provides
    @JvmName("provideSpreedly\$galrotro_payments_release")
    internal fun provideSpreedly(): Spreedly {
        // The environment is fixed to Prod; this provider has no switch for other environments.
        return Spreedly.Builder()
            .setEnvironmentKey(SpreedlyEnvironment.Prod.spreedlyKey)
            .createSpreedly()
    }

    @Singleton
    @Provides
    @JvmName("providePaymentCardVault\$galrotro_payments_release")
    internal fun providePaymentCardVault(spreedly: Spreedly): PaymentCardVault {
        // Because Spreedly is a singleton, every vault operation shares one client.
        return SpreedlyPaymentCardVault(spreedly)
    }

    @Singleton
    @Provides
    @JvmName("provideRxPaymentCardVault\$galrotro_payments_release")
    internal fun provideRxPaymentCardVault(vault: PaymentCardVault): RxPaymentCardVault {
        return RxPaymentCardVault(vault)
    }

    @Singleton
    @Provides
    @JvmName("provideRxPaymentMethodsStore\$galrotro_payments_release")
    internal fun provideRxPaymentMethodsStore(
        coreGalroTroApi: CoreGalroTroApi,
        authController: AuthController,
        rxPaymentCardVault: RxPaymentCardVault,
        rxSchedulerFactory: RxSchedulerFactory2
    ): RxPaymentMethodsStore {
        // isInSandboxMode always returns false, matching the Prod Spreedly key above.
        return RxPaymentMethodsStoreImpl(
            coreGalroTroApi = coreGalroTroApi,
            authController = authController,
            clientId = "YOUR_CLIENT_ID",
            rxPaymentCardVault = rxPaymentCardVault,
            rxSchedulerFactory = rxSchedulerFactory,
            isInSandboxMode = { false }
        )
    }

    @Provides
    @Singleton
    @JvmName("providePaymentMethodsAnalytics\$galrotro_payments_release")
    internal fun providePaymentMethodsAnalytics(): PaymentMethodsAnalytics {
        // This returns the instance passed to the constructor, so the component exposes exactly
        // that object.
        return paymentMethodsAnalytics
    }
}
