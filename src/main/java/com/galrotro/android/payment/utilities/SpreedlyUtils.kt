/*
 * Translates Spreedly vault failures into the app's error types. convertSpreedlyErrorsToApiErrors
 * gathers the errors from a transaction response and turns each into an ApiError with a 422 code.
 * It also maps Spreedly field names to ApiErrorParameter values. parsePaymentVaultException routes
 * a vault exception to one VaultExceptionDelegate callback. unwrap searches a Throwable's cause
 * chain for a PaymentVaultException and returns null when none is found, which
 * parsePaymentVaultException accepts.
 */
package com.galrotro.android.payment.utilities

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyVaultError
import java.io.IOException
import kotlin.jvm.JvmStatic

object SpreedlyUtils {

  @JvmStatic
  public fun convertSpreedlyErrorsToApiErrors(spreedlyResponse: SpreedlyTransactionResponse?, errorCategory: ApiErrorCategory, logger: Logger): List<ApiError> {
    // A null response yields an empty list.
    if (spreedlyResponse == null) return emptyList()

    val allErrors = mutableListOf<SpreedlyVaultError>()

    // Top-level errors come first, followed by the payment method's own errors, and output order
    // follows this list.
    allErrors.addAll(ApiUtils.filterNulls(spreedlyResponse.errors))

    // A missing transaction or payment method contributes no errors.
    allErrors.addAll(spreedlyResponse.transaction?.paymentMethod?.let { ApiUtils.filterNulls(it.errors) } ?: emptyList())

    return allErrors.map { spreedlyErrorToApiError(it, errorCategory, logger) }
  }

  private fun spreedlyErrorToApiError(error: SpreedlyVaultError, errorCategory: ApiErrorCategory, logger: Logger): ApiError {
    val parameter = parameterFromError(error, logger)
    val errorMessage = error.errorMessage

    // The code is always HTTP 422. The message falls back to error.message when errorMessage is
    // null.
    return ApiError.Builder(
      ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY,
      errorMessage ?: error.message
    )
      .setCategory(errorCategory)
      .setParameter(parameter?.apiValue)
      .build()
  }

  /**
   * For example, "verification_value" maps to PAYMENT_VERIFICATION_CODE. An unrecognised field or
   * a null error is logged and returns null, so the ApiError is built with a null parameter.
   */
  private fun parameterFromError(error: SpreedlyVaultError?, logger: Logger): ApiErrorParameter? {
    return when (error?.errorField) {
      "number" -> ApiErrorParameter.PAYMENT_CARD_NUMBER
      "verification_value" -> ApiErrorParameter.PAYMENT_VERIFICATION_CODE
      "first_name" -> ApiErrorParameter.FIRST_NAME
      "year" -> ApiErrorParameter.PAYMENT_EXPIRATION_YEAR
      "month" -> ApiErrorParameter.PAYMENT_EXPIRATION_MONTH
      "routing_number" -> ApiErrorParameter.BANK_ROUTING_NUMBER
      "account_number" -> ApiErrorParameter.BANK_ACCOUNT_NUMBER
      "last_name" -> ApiErrorParameter.LAST_NAME
      else -> {
        logger.e("SpreedlyUtils", "Unknown erorr field: ${error?.errorField}")
        null
      }
    }
  }

  @JvmStatic
  public fun parsePaymentVaultException(e: PaymentVaultException?, vaultExceptionDelegate: VaultExceptionDelegate) {
    if (e == null) {
      vaultExceptionDelegate.onNetworkError(null)
    } else {
      val spreedlyResponse = e.spreedlyResponse

      // A Spreedly response takes precedence over an IOException cause. Any other cause reports a
      // network error with a null exception, as a null input does.
      when {
        spreedlyResponse != null -> {
          vaultExceptionDelegate.onSpreedlyError(spreedlyResponse)
        }
        e.cause is IOException -> {
          val cause = e.cause as IOException
          vaultExceptionDelegate.onNetworkError(cause)
        }
        else -> {
          vaultExceptionDelegate.onNetworkError(null)
        }
      }
    }
  }

  @JvmStatic
  public fun unwrap(t: Throwable): PaymentVaultException? {
    // The recursion follows causes outward-in and returns the outermost PaymentVaultException. It
    // returns null once the chain ends without one.
    return when {
      t is PaymentVaultException -> t
      t.cause != null -> unwrap(t.cause!!)
      else -> null
    }
  }

  /**
   * Each call to parsePaymentVaultException invokes exactly one of these callbacks.
   */
  public interface VaultExceptionDelegate {
    public fun onNetworkError(exception: IOException?)

    public fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse)
  }

  /**
   * This open no-op implementation lets subclasses override only the callback they care about.
   */
  public open class NoopVaultExceptionDelegate : VaultExceptionDelegate {
    override fun onNetworkError(exception: IOException?) { }

    override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) { }
  }
}
