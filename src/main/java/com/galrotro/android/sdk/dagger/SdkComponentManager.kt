/*
 * Holds the process-wide SDK component and builds it on the first init call. That call wires the
 * host's context, client settings, analytics, routing and logger into the module instances the
 * graph needs. Later init calls return the existing component and ignore their arguments.
 * getSdkComponent relies on init having run first, because reading the unset lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context
import android.net.Uri

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.di.GalroTroPaymentsModule
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.MarketingMessageRouter
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.transitions.GalroTroTransitionsModule

import okhttp3.HttpUrl

object SdkComponentManager {

    internal lateinit var sdkComponent: SdkComponent

    @JvmName("getSdkComponent")
    internal fun getSdkComponent(): SdkComponent {
        return sdkComponent
    }

    internal fun init(
        context: Context,
        logger: Logger,
        clientId: String,
        redirectUri: Uri?,
        scopes: List<String>,
        baseUrl: HttpUrl,
        paymentMethodsAnalytics: PaymentMethodsAnalytics,
        saleAnalytics: SaleAnalytics,
        messageRouter: MarketingMessageRouter,
        marketplaceNotifier: MarketplaceNotifier,
        transitionsEnabled: Boolean
    ): SdkComponent {
        // Arguments of repeat calls are discarded. For example, a second init with a different
        // baseUrl or clientId still returns the graph built from the first call's values.
        if (::sdkComponent.isInitialized) return getSdkComponent()

        sdkComponent = DaggerSdkComponent
            .builder()
            .baseSdkModule(
                BaseSdkModule(
                    context,
                    clientId,
                    "2021.08.19341",
                    redirectUri,
                    scopes,
                    baseUrl
                )
            )
            .payoutsModule(SdkPayoutsModule())
            .paymentsModule(GalroTroPaymentsModule(paymentMethodsAnalytics))
            .salesModule(SdkSalesModule(saleAnalytics, messageRouter, marketplaceNotifier))
            .oAuthClientModule(OAuthClientModule { context, scopes ->
                GalroTroOAuthReceiverActivity.getIntent(context, scopes)
            })
            .sdkLoggingModule(SdkLoggingModule(logger))
            .transitionsModule(GalroTroTransitionsModule(transitionsEnabled))
            .build()

        return getSdkComponent()
    }
}
