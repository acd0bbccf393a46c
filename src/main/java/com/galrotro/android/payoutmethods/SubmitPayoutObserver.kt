/*
 * Handles the result of saving a payout method for PayoutMethodFragment, reading and updating the
 * fragment's shared state. Loading is shown on start. On success, the pending request is cleared,
 * the saved method is stored and edit success is tracked; the fragment then either checks phone
 * verification or closes. Failures are sorted by kind: API error lists go to the fragment's error
 * display, unauthorized responses go to its handler, HTTP errors and other unknown errors show a
 * network message, and Spreedly vault errors are turned into bank errors. Error analytics read the
 * fragment's pending request state.
 */
package com.galrotro.android.payoutmethods

import arrow.core.Option

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

import java.io.IOException

import retrofit2.HttpException

internal class SubmitPayoutObserver(
  private val fragment: PayoutMethodFragment,
  c: Class<ApiErrorsResponseApiError>,
  logger: Logger,
) : AnalyticsApiSubscriber<Pair<Option<List<PayoutMethod>>, AuthUser>, ApiErrorsResponseApiError>(c, logger) {
  override fun onStart() {
    fragment.showLoading()
  }

  override fun onEnd() {
  }

  /**
   * This requires state.pendingRequestType to be set, since the !! throws otherwise. Both trackers
   * get the same code, message and initial method.
   */
  override fun recordAnalyticsError(code: Int, message: String?) {

    val initialPayoutMethod = fragment.state.initialPayoutMethod
    val pendingRequest = fragment.state.pendingRequest
    val pendingRequestType = fragment.state.pendingRequestType

    fragment.analytics.trackInfoEditError(
      context = fragment.analyticsContext,
      requestType = pendingRequestType!!,
      code = code,
      message = message,
      initialMethod = initialPayoutMethod,
    )

    fragment.analytics.trackEditError(
      fragment.analyticsContext,
      pendingRequestType!!,
      pendingRequest,
      code,
      message,
      initialPayoutMethod,
    )
  }

  override fun onAnyError(e: Throwable?) {
    logger.e(TAG, "Error submitting payout", e)

    // Catches any other errors, hide our spinner and get out of the way
    fragment.hideLoading()
  }

  override fun onNext(methodUserPair: Pair<Option<List<PayoutMethod>>, AuthUser>) {

    // Only the first method in the returned list is used; an empty Option or an empty list gives
    // null.
    val updatedPayout = methodUserPair.first
      .orNull()
      ?.firstOrNull()

    fragment.state.apply {
      // requestType may be null here, and the nullable success trackers accept that.
      pendingRequestType.let { requestType ->
        pendingRequest = null

        savedPayoutMethod = updatedPayout

        fragment.analytics.trackInfoEditSuccess(
          fragment.analyticsContext,
          requestType,
          updatedPayout,
        )

        fragment.analytics.trackPayoutEditSuccess(
          fragment.analyticsContext,
          requestType,
          updatedPayout,
        )
      }
    }

    // With a saved method, the fragment goes on to phone verification using the returned user.
    // Without one, it hides loading and then closes the payouts screen.
    if (updatedPayout != null) {
      fragment.checkPhoneVerificationAndClose(updatedPayout, methodUserPair.second)
    } else {
      fragment.hideLoadingForFinish {
        fragment.bridge.onClosePayouts()
      }
    }
  }

  override fun onApiErrors(
    bodyAs: ApiErrorsResponseApiError,
    errors: List<ApiError>,
  ) {
    fragment.showErrors(errors)
  }

  override fun onUnauthorized(e: HttpException, errors: List<ApiError?>?) {
    fragment.handleUnauthorized()
  }

  override fun onHttpError(ex: HttpException, message: String, url: String) {
    fragment.showError(R.string.sg_error_network_issue)
  }

  override fun onUnknownError(e: Throwable) {
    val spreedlyException = SpreedlyUtils.unwrap(e)

    // Spreedly errors are mapped to BANK-category API errors. If none can be converted, or the
    // vault call failed on the network, the generic bank entry error is shown instead.
    if (spreedlyException != null) {
      SpreedlyUtils.parsePaymentVaultException(spreedlyException, object : SpreedlyUtils.NoopVaultExceptionDelegate() {
        override fun onNetworkError(exception: IOException?) {
          fragment.errorController.showError(fragment.bankEntryError)
          fragment.logger.e(TAG, "Network error saving payout", exception)
        }

        override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) {
          val apiErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(spreedlyTransactionResponse, ApiErrorCategory.BANK, logger)

          if (apiErrors.isNotNullOrEmpty()) {
            fragment.errorController.showErrors(apiErrors)
          } else {
            fragment.errorController.showError(fragment.bankEntryError)
          }
        }
      })
    } else {
      fragment.showError(R.string.sg_error_network_issue)
      fragment.logger.e(TAG, "Error saving payout", e)
    }
  }

  companion object {
    internal const val TAG = "PayoutMethodFragment"
  }
}
