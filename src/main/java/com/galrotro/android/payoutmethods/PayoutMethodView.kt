/*
 * Shows one payout method as a selectable card in an Epoxy list. The generated model fills the
 * ModelProp fields, then onChanged binds all of them to the inflated layout at once. A click on
 * the card passes the funding type, key and method to clickListener, and the edit button passes
 * them to editListener. When selectionEnabled is false, the card shows a disabled overlay and
 * drops both listeners.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.payoutmethods.databinding.SgViewPayoutMethodBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.sebchlan.picassocompat.PicassoCompat

class PayoutMethodView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: SgViewPayoutMethodBinding = SgViewPayoutMethodBinding.inflate(layoutInflater(), this, true)

  @ModelProp
  var title: String? = null

  @ModelProp
  var body: String? = null

  @ModelProp
  var imageUrl: String? = null

  /**
   * This is read only when the card or edit button is clicked, and reading it while unset throws.
   */
  @ModelProp
  lateinit var key: String

  @ModelProp
  var isSelectedPayout: Boolean = false

  @ModelProp
  var editable: Boolean = false

  @ModelProp
  var selectionEnabled: Boolean = true

  @ModelProp
  var payoutMethodFundingType: PayoutMethodFundingType? = null

  @ModelProp
  var payoutMethod: PayoutMethod? = null

  /**
   * This must be set before onChanged runs, because onChanged uses it to load or cancel the image.
   */
  @ModelProp
  lateinit var picasso: PicassoCompat

  /**
   * DoNotHash keeps the lambdas out of the model's equality, so a new lambda instance on its own
   * does not rebind the view.
   */
  @ModelProp(ModelProp.Option.DoNotHash)
  var clickListener: ((PayoutMethodFundingType?, key: String, PayoutMethod?) -> Unit)? = null

  @ModelProp(ModelProp.Option.DoNotHash)
  var editListener: ((PayoutMethodFundingType?, key: String, PayoutMethod?) -> Unit)? = null

  @AfterPropsSet
  fun onChanged() {
    binding.payoutTitle.text = title
    binding.payoutBody.text = body

    // Without a URL any pending load is cancelled and the drawable is cleared, so a recycled view
    // never shows a previous method's image.
    if (imageUrl.isNotNullOrEmpty()) {
      picasso
        .load(imageUrl)
        .fit()
        .centerCrop()
        .into(binding.payoutImage)
    } else {
      picasso.cancelRequest(binding.payoutImage)
      binding.payoutImage.setImageDrawable(null)
    }

    // Each branch sets every view's visibility and listener explicitly, so a recycled card keeps
    // no state from an earlier binding.
    if (selectionEnabled) {
      binding.selectedBorder.isVisible = isSelectedPayout

      setOnClickListener {
        clickListener?.invoke(payoutMethodFundingType, key, payoutMethod)
      }

      // isGone removes the button from the layout, with no space kept, when the method is not
      // editable.
      binding.editPayout.isGone = !editable
      binding.editPayout.setOnClickListener {
        editListener?.invoke(payoutMethodFundingType, key, payoutMethod)
      }
      binding.disabledOverlay.isVisible = false
    } else {
      binding.selectedBorder.isVisible = false
      setOnClickListener(null)
      binding.editPayout.isVisible = false
      binding.editPayout.setOnClickListener(null)
      binding.disabledOverlay.isVisible = true
    }
  }
}
