/*
 * Watches a subscriber chain for errors that wrap a payment vault failure, converts the Spreedly
 * response inside them into payment-category API errors, and passes that list to a callback.
 */
package com.galrotro.android.payment

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.rx.modular2.base.SubscriberModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory

public class SpreedlyApiErrorModule(
    public val logger: Logger,
    public val onSpreedlyApiErrors: ((errors: List<ApiError>) -> Unit)
) : SubscriberModule<Any> {

    /**
     * Returns true only when unwrapping finds a vault exception and its errors were reported; any
     * other error gives false.
     */
    override fun onError(e: Throwable): Boolean {
        val paymentVaultError: PaymentVaultException? = SpreedlyUtils.unwrap(e)

        return if (paymentVaultError != null) {
            val apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
                paymentVaultError.spreedlyResponse,
                ApiErrorCategory.PAYMENT,
                logger
            )
            onSpreedlyApiErrors.invoke(apiErrors)
            true
        } else {
            false
        }
    }

    /**
     * This module never claims completion or emitted items.
     */
    override fun onCompleted(): Boolean {
        return false
    }

    override fun onNext(t: Any): Boolean {
        return false
    }
}
