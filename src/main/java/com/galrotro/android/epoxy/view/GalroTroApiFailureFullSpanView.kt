/*
 * Full-width error view that shows a fixed network title and a body chosen from the failure, and
 * passes taps to an optional retry listener. Callers set domainFailure and listener, then
 * onChanged fills the texts. Taps reach onClicked through
 * setDebounceAndDelayedWhileViewAttachedOnClickListener.
 */
package com.galrotro.android.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.airbnb.epoxy.AfterPropsSet
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgViewNetworkErrorBinding
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.kotlin.extensions.exhaustive

public class GalroTroApiFailureFullSpanView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(
  context,
  attrs,
  defStyleAttr,
) {

  public var domainFailure: GalroTroApiFailureDomain.Failure? = null
  public var listener: Listener? = null

  private val binding = SgViewNetworkErrorBinding.inflate(layoutInflater(), this)

  init {
    // Blocking focus for descendants while the layout itself is clickable and focusable makes the
    // whole view one tap and focus target.
    descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    isClickable = true
    isFocusable = true

    orientation = VERTICAL
    gravity = Gravity.CENTER

    setDebounceAndDelayedWhileViewAttachedOnClickListener {
      onClicked()
    }
  }

  @AfterPropsSet
  public fun onChanged() {
    binding.errorTitle.text = resources.getText(R.string.sg_error_msv_title_network)
    // Only API-driven failures show their own message; every other failure type, and a null
    // failure, fall back to the generic network description.
    when (val failure = domainFailure) {
      is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
        binding.errorBody.text = failure.error.verboseMessageOrMessageIfEmpty
      }

      GalroTroApiFailureDomain.Failure.NetworkTimeout,
      is GalroTroApiFailureDomain.Failure.HttpErrorCode,
      is GalroTroApiFailureDomain.Failure.Unknown,
      null,
      -> {
        binding.errorBody.text = resources.getText(R.string.sg_error_msv_description_network)
      }
    }.exhaustive
  }

  private fun onClicked() {
    // With no listener set, a tap does nothing.
    listener?.onPaymentMethodsRetryClicked()
  }

  public fun interface Listener {
    public fun onPaymentMethodsRetryClicked()
  }
}
