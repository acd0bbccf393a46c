package com.galrotro.android.dayofevent.ticketsale

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.util.ObjectUtils
import java.math.BigDecimal
import java.math.RoundingMode

class TicketSaleFragment :
        TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
        DialogInterface.OnDismissListener, PhoneVerificationFragment.Bridge {

    private lateinit var binding: SgTicketSaleFragmentBinding
    private var apiErrorController: ApiErrorController? = null
    private var lastAnalyzedPrice: BigDecimal? = null

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewChrome(view)
        setUpEventView()
        setUpSplits()
        setUpPriceEditText()

        // Edit mode is applied after the price field is set up and before the quantity and seat
        // selectors.
        if (fragmentState.isEditing()) {
            setUpEditMode()
        }

        setUpQuantitySelector()
        setUpSeatSelector()

        // This check runs after the view setup so the error is shown on top of a fully built
        // screen. Missing ticket meta does not stop the remaining setup.
        if (fragmentState.data.ticketMeta == null) {
            showError(getString(R.string.sg_error_loading_tickets))
        }

        setUpLineItems()

        // clear focus listener
        val locationOfEditPriceView = IntArray(2)
        val locationOfUseRecommendedView = IntArray(2)
        val editFieldRect = Rect()
        val recommendationRect = Rect()
        binding.layoutCoordinator.setDispatchOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.price.editPrice.hasFocus()) {
                    binding.price.layoutEditPrice.getLocationOnScreen(locationOfEditPriceView)
                    binding.price.textUseRecommended.getLocationOnScreen(locationOfUseRecommendedView)

                    editFieldRect.set(
                            locationOfEditPriceView[0],
                            locationOfEditPriceView[1],
                            locationOfEditPriceView[0] + binding.price.layoutEditPrice.width,
                            locationOfEditPriceView[1] + binding.price.layoutEditPrice.height
                    )

                    recommendationRect.set(
                            locationOfUseRecommendedView[0],
                            locationOfUseRecommendedView[1],
                            locationOfUseRecommendedView[0] + binding.price.textUseRecommended.width,
                            locationOfUseRecommendedView[1] + binding.price.textUseRecommended.height
                    )

                    // Raw coordinates are screen-based, which matches the getLocationOnScreen
                    // values used to build both rects.
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()

                    // a touch outside the price field and the recommendation clears focus
                    if (!editFieldRect.contains(x, y) && !recommendationRect.contains(x, y)) {
                        clearFocus()
                    }
                }
            }

            // Returning false never consumes the touch, so the children still receive every event.
            false
        }

        // While a send is in progress, the overlay becomes focusable and clickable so it swallows
        // input to the form underneath.
        binding.progressSendButton.registerInProgressListener(this) { inProgress: Boolean ->
            binding.viewOverlay.isFocusable = inProgress
            binding.viewOverlay.isClickable = inProgress
        }

        setUpErrorController()

        // events
        binding.price.textUseRecommended.setOnClickListener { useRecommendedPrice() }

        binding.price.editPrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.price.editPrice)
                true
            } else false
        }
        binding.price.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val price: BigDecimal? = getPriceFromEditPrice()
                if (price == null || price.signum() <= 0) {
                    // Input of one character or less, such as a lone "0" or ".", is not flagged
                    // yet, so the user is not scolded while still typing. Longer non-positive or
                    // unparseable input shows the error.
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        binding.price.layoutEditPrice.error = getString(R.string.sg_error_invalid_price)
                    } else {
                        binding.price.layoutEditPrice.error = null
                    }

                    // Line items stay hidden whenever the price is missing or not positive, even
                    // when no error text is shown.
                    setLineItemsVisibility(View.GONE)
                } else {
                    // More than two decimals are truncated toward zero rather than rounded, so
                    // 12.345 becomes 12.34. This pass neither fetches a prelist nor records
                    // analytics; it only writes the shortened value back through setPrice.
                    if (price.scale() > 2) {
                        val scaledPrice = price.setScale(2, RoundingMode.DOWN)

                        setPrice(scaledPrice)
                    } else {
                        // BigDecimal equality also compares scale, so 12.5 and 12.50 count as
                        // different prices here and will each trigger a fetch.
                        if (!ObjectUtils.nullSafeEquals(lastAnalyzedPrice, price)) {
                            binding.price.layoutEditPrice.error = null
                            fetchPrelist()
                            analytics.onPriceChange()
                        }
                    }
                }

                // The recommendation is recalculated on every text change, whether the price is
                // valid or not.
                calculateRecommended()
                // This runs on every pass, invalid input included, so a later valid price is
                // always compared against the text that was last seen, even if that text was
                // rejected.
                lastAnalyzedPrice = price
            }
        })
        binding.price.price.setOnClickListener { binding.price.editPrice.requestFocus() }
        binding.headerMessage.headerLayout.setOnClickListener { onHeaderClick() }
        binding.progressSendButton.setOnClickListener { listTickets() }
        binding.payout.layoutPayoutMethod.setOnClickListener { editPayoutMethod() }
        binding.recoupment.layoutRecoupmentMethod.setOnClickListener { editPaymentMethod() }
    }

    private fun setUpErrorController() {
        val payoutMethodErrorReceiver = object : ApiErrorReceiver {
            override fun resetError() {
                // No-op
            }

            override fun showError(error: ApiError?) {
                this@TicketSaleFragment.showError(error)
            }
        }
        val phoneVerificationErrorReceiver = object : ApiErrorReceiver {
            override fun resetError() {
                // No-op
            }

            override fun showError(error: ApiError?) {
                // The snackbar is indefinite so it stays until the user acts. If the error carries
                // no message, a default prompt to verify the phone is used.
                Snackbar.make(
                        getSnackbarParentView(),
                        error?.message ?: getString(R.string.sg_must_verify_phone),
                        Snackbar.LENGTH_INDEFINITE
                ).setAction(R.string.sg_verify_phone) {
                    openPhoneVerification()
                }
                        .setActionTextColor(
                                MaterialColors.getColor(
                                        requireContext(),
                                        R.attr.sgColorActionPrimary,
                                        "sgColorActionPrimary not in theme"
                                )
                        )
                        .show()
            }
        }
        // Price-strategy and price-per-ticket errors, whether matched by parameter or by code, all
        // go to the price field. Errors not matched by any specific receiver fall through to the
        // general receiver.
        apiErrorController = ApiErrorController("TicketSaleFragment", logger)
                .apply {
                    setGeneralReceiver(payoutMethodErrorReceiver)
                    setParameterizedReceiver(
                            null,
                            parameter = ApiErrorParameter.PRICING_STRATEGY_TYPE,
                            receiver = TextInputLayoutErrorReceiver(
                                    textInputLayout = binding.price.layoutEditPrice,
                                    editText = binding.price.editPrice
                            )
                    )
                    setParameterizedReceiver(
                            null,
                            parameter = ApiErrorParameter.PRICE_PER_TICKET,
                            receiver = TextInputLayoutErrorReceiver(
                                    textInputLayout = binding.price.layoutEditPrice,
                                    editText = binding.price.editPrice
                            )
                    )
                    setParameterizedReceiver(
                            null,
                            parameter = ApiErrorParameter.QUANTITY,
                            receiver = binding.seatSelection.seatSelection,
                    )
                    setParameterizedReceiver(
                            null,
                            parameter = ApiErrorParameter.PAYOUT_METHOD,
                            receiver = binding.payout.payout,
                    )
                    setCodeReceiver(
                            receiver = TextInputLayoutErrorReceiver(
                                    textInputLayout = binding.price.layoutEditPrice,
                                    editText = binding.price.editPrice
                            ),
                            codes = *arrayOf(
                                    ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
                                    ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR,
                            ),
                    )
                    setCodeReceiver(
                            receiver = binding.seatSelection.seatSelection,
                            codes = *arrayOf(
                                    ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR,
                            ),
                    )
                    setCodeReceiver(
                            receiver = binding.payout.payout,
                            codes = *arrayOf(
                                    ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED,
                            ),
                    )
                    setCodeReceiver(
                            receiver = phoneVerificationErrorReceiver,
                            codes = *arrayOf(
                                    ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED,
                            ),
                    )
                    // These codes mean the listing cannot proceed at all, so they go to the fatal
                    // receiver instead of a field.
                    setCodeReceiver(
                            receiver = fatalReceiver,
                            codes = *arrayOf(
                                    ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
                                    ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
                                    ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
                                    ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR,
                            ),
                    )
                }
    }

    private fun openPhoneVerification() {
        // Making this fragment the primary navigation fragment lets back presses pop its child
        // back stack, which holds the verification screen.
        parentFragmentManager.beginTransaction()
                .setPrimaryNavigationFragment(this)
                .commit()

        val fragmentTag = "PhoneVerificationFragment"
        val phoneVerificationFragment = childFragmentManager
                .findFragmentByTag(fragmentTag)
        // If the verification screen is already present, nothing is done, so repeated taps on the
        // snackbar action never stack a second copy.
        if (phoneVerificationFragment != null) return

        childFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.sg_animation_appears_from_right,
                        R.anim.sg_animation_disappears_to_left,
                        R.anim.sg_animation_appears_from_left,
                        R.anim.sg_animation_disappears_to_right
                )
                .replace(
                        R.id.child_fragment_root,
                        PhoneVerificationFragment.newInstance(
                                verifyHost = true
                        ),
                        fragmentTag
                )
                .addToBackStack("PhoneVerificationBackstack")
                .commit()
    }

}
