/*
 * Collects SDK configuration through chainable setters, and build turns it into a ready GalroTro
 * instance. build requires an instance name and a client id, and throws a dedicated exception if
 * either is missing. Other unset values fall back to defaults: no-op analytics, an AndroidLogger
 * and a fixed base URL. It then initialises SdkComponentManager, runs the component's app
 * initializers, and returns the GalroTro held by that component, so init must come before any read
 * of sdkComponent.
 */
package com.galrotro.android.sdk.api

import android.app.Application
import android.content.Context
import android.net.Uri
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.utilities.NopPaymentMethodsAnalytics
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.utilities.NopMarketplaceNotifier
import com.galrotro.android.sdk.sale.utilities.NopMessagingRouter
import com.galrotro.android.sdk.sale.utilities.NopSaleAnalytics
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Suppress("unused")
open class GalroTroBuilder(private val context: Context) {
    private var logger: Logger? = null
    private var clientId: String? = null
    private var instanceName: String? = null
    private var baseUrl: HttpUrl? = null
    private var redirectUri: Uri? = null
    private var paymentMethodsAnalytics: PaymentMethodsAnalytics? = null
    private var saleAnalytics: SaleAnalytics? = null
    private var additionalScopes: Array<String>? = null
    /**
     * Transitions stay on unless disableTransitions is called, and no setter turns them back on.
     */
    private var transitionsEnabled: Boolean = true

    fun setLogger(logger: Logger) = apply { this.logger = logger }
    fun setClientId(clientId: String) = apply { this.clientId = clientId }
    fun setRedirectUri(redirectUri: Uri) = apply { this.redirectUri = redirectUri }
    fun setInstanceName(instanceName: String) = apply { this.instanceName = instanceName }
    fun setBaseUrl(baseUrl: HttpUrl) = apply { this.baseUrl = baseUrl }
    fun setPaymentMethodsAnalytics(paymentMethodsAnalytics: PaymentMethodsAnalytics) =
        apply { this.paymentMethodsAnalytics = paymentMethodsAnalytics }

    fun setSalesAnalytics(saleAnalytics: SaleAnalytics) =
        apply { this.saleAnalytics = saleAnalytics }

    /**
     * Extra scopes are added after OAuthClient.DEFAULT_OAUTH_SCOPES and go through the same
     * instance-name formatting. Duplicates are kept.
     */
    fun additionalScopes(additionalScopes: Array<String>) =
        apply { this.additionalScopes = additionalScopes }

    fun disableTransitions() =
        apply { this.transitionsEnabled = false }

    fun build(): GalroTro {
        // The instance name is checked before the client id, so a builder missing both throws
        // NoInstanceNameProvidedException.
        if (instanceName == null) {
            throw NoInstanceNameProvidedException()
        }

        // Example: with instance name "shop" and additional scope "read-%s", the default
        // "manage-%s" becomes "manage-shop" and the extra becomes "read-shop". Scopes without a
        // placeholder pass through unchanged.
        val scopes = (OAuthClient.DEFAULT_OAUTH_SCOPES + (additionalScopes ?: emptyArray()))
            .map {
                it.format(instanceName!!)
            }
            .toList()

        // The default is written back into the field, so a later build on the same builder reuses
        // this logger.
        logger = logger ?: AndroidLogger(false)

        // The client id is checked inside the argument list, so a missing id throws before init
        // runs. The message router and marketplace notifier are always no-op here.
        SdkComponentManager.init(
            context = context,
            logger = logger!!,
            clientId = clientId ?: throw NoClientIdProvidedException(),
            redirectUri = redirectUri,
            scopes = scopes,
            baseUrl = baseUrl ?: "https://api.galrotro.com/2/".toHttpUrl(),
            paymentMethodsAnalytics = paymentMethodsAnalytics
                ?: NopPaymentMethodsAnalytics,
            saleAnalytics = saleAnalytics
                ?: NopSaleAnalytics,
            messageRouter = NopMessagingRouter,
            marketplaceNotifier = NopMarketplaceNotifier,
            transitionsEnabled = transitionsEnabled
        )

        // The initializers come from the component that init just created, so they must run after
        // it.
        val application = context.applicationContext as Application
        SdkComponentManager.sdkComponent.appInitializables().forEach {
            it.initialize(application)
        }

        return SdkComponentManager.sdkComponent.galroTro()
    }
}
