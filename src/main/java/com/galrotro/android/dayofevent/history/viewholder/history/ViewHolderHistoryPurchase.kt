/*
 * Fills a purchase row in the ticket history. The row shows a quantity and price summary, a status
 * and date line, the payment method with its icon, the order number, the user avatar and the
 * market name. The holder is built from an existing view or by inflating its layout into a parent,
 * and init looks up the purchase-specific views once. bindData reads the Purchase and writes into
 * these views plus the summary, info and avatar views inherited from ViewHolderHistory. It resets
 * the payment views before filling them, so a reused holder does not keep text from an earlier
 * purchase.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.AndroidPayInstrumentationDoc
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.markets.LegacyMarket
import java.util.Date

internal class ViewHolderHistoryPurchase(itemView: View, authUser: AuthUser) : ViewHolderHistory(itemView, authUser) {
  private val layoutPayment: ViewGroup
  private val textPayment: TextView
  private val textPaymentInfo: TextView
  private val textMarket: TextView
  private val textOrderNumber: TextView
  /**
   * Can be null when the inflated layout has no contact view. bindData writes to it with a safe
   * call.
   */
  private val textContact: TextView? // Optional

  private var market: LegacyMarket? = null

  init {
    layoutPayment = itemView.findViewById(R.id.layout_payment)
    textPayment = itemView.findViewById(R.id.text_payment)
    textPaymentInfo = itemView.findViewById(R.id.text_payment_info)
    textMarket = itemView.findViewById(R.id.text_market)
    textOrderNumber = itemView.findViewById(R.id.text_order_number)
    textContact = itemView.findViewById(R.id.text_contact)
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params and the list attaches
   * the view later.
   */
  constructor(parent: ViewGroup, authUser: AuthUser) : this(
    LayoutInflater.from(parent.context)
            .inflate(R.layout.sg_view_ticket_history_purchase, parent, false),
    authUser
  )

  /**
   * Expects non-null product, market and time values. Otherwise the !! operators throw.
   */
  fun bindData(purchase: Purchase, markets: List<LegacyMarket>) {

    val resources = itemView.resources

    // Status and time come from the fulfillment if present, else from the status details
    val status: String?
    val time: Date?

    if (purchase.fulfillment == null) {
      // When there is no fulfillment, statusDetails must be present or this line throws.
      status = purchase.statusDetails!!.displayStatus
      time = purchase.statusDetails!!.dateTime
    } else {
      status = purchase.fulfillment!!.displayStatus
      time = purchase.fulfillment!!.dateTime
    }

    // Get total line-item price
    val totalLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Total)

    // Bind purchase info/price
    if (totalLineItem == null) {
      // The quantity both picks the plural form and fills the text. Example: quantity 2 picks the
      // plural wording and shows "2".
      textSummary!!.text = resources.getQuantityString(R.plurals.sg_ticket_history_summary_purchase_missing_price, purchase.product!!.quantity, purchase.product!!.quantity)
    } else {
      // The total line item's price is formatted as currency and passed as the second format
      // argument after the quantity.
      val price = CurrencyFormatting.decimalCurrencyFormat.format(totalLineItem.totalPrice)
      textSummary!!.text = resources.getQuantityString(R.plurals.sg_ticket_history_summary_purchase, purchase.product!!.quantity, purchase.product!!.quantity, price)
    }

    // Bind purchase info
    textInfo!!.text = resources.getString(R.string.sg_ticket_history_status_info, status, DateHelper.getDate(itemView.context, time!!.time, true))

    // Reset payment views
    layoutPayment.visibility = View.VISIBLE
    // Clear the extra info first, so only an Android Pay purchase whose document parses shows it
    // again.
    textPaymentInfo.text = null
    textPaymentInfo.visibility = View.GONE

    val paymentMethod = purchase.paymentMethod
    if (paymentMethod != null) {
      when (paymentMethod.type) {
        // A payment method with no type hides the whole payment row.
        null -> layoutPayment.visibility = View.GONE
        PurchasePaymentType.GOOGLE_WALLET -> {
          textPayment.setText(R.string.sg_google_wallet)
          TextViewCompat.setCompoundDrawablesRelative(textPayment, AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_google_wallet_logo), null, null, null)
        }
        PurchasePaymentType.ANDROID_PAY -> {
          textPayment.setText(R.string.sg_android_pay)
          TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_android_pay_horizontal), null, null, null)

          try {
            // A missing data object, bad JSON or null descriptions all throw here. The error is
            // reported and the info line stays hidden.
            val doc = GalroTroGson.standardGson.fromJson(paymentMethod.data!!.instrumentTransactionDoc, AndroidPayInstrumentationDoc::class.java)

            // Show Android Pay info
            if (doc != null) {
              // Each payment description goes on its own line of the info text.
              textPaymentInfo.text = TextUtils.join("\n", doc.paymentDescriptions!!)
              textPaymentInfo.visibility = View.VISIBLE
            }
          } catch (e: Exception) {
            crashReporter.failsafe(e)
          }

        }
        PurchasePaymentType.GOOGLE_PAY -> {
          textPayment.setText(R.string.sg_google_pay)
          TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, AppCompatResources.getDrawable(itemView.context, R.drawable.googleg_standard_color_18), null, null, null)
        }
        // Both Apple Pay types share one label, but the icon comes from the card type in the
        // payment data.
        PurchasePaymentType.BRAINTREE_APPLE_PAY, PurchasePaymentType.APPLE_PAY -> {
          textPayment.setText(R.string.sg_apple_pay)
          TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, AppCompatResources.getDrawable(itemView.context, PurchaseUtils.getCardDrawableResourceSmall(paymentMethod.data!!.cardType)), null, null, null)
        }
        else -> {
          // Any other type shows the card's last four digits, with an icon picked by card type.
          textPayment.text = paymentMethod.data!!.lastFourDigits
          TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, AppCompatResources.getDrawable(itemView.context, PurchaseUtils.getCardDrawableResourceSmall(paymentMethod.data!!.cardType)), null, null, null)
        }
      }
    }

    // Bind order number
    textOrderNumber.text = purchase.orderId

    // Bind user info
    userAvatarView!!.setUser(picasso, authUser)

    // Bind market info
    market = markets.firstOrNull { it.name!!.equals(purchase.market!!, ignoreCase = true) }

    // Uses the matched market's display name. If no market name matches case-insensitively, it
    // falls back to the raw market string from the purchase.
    val marketName = if (market == null) purchase.market else market!!.displayName
    textMarket.text = marketName

    // Bind contact info
    textContact?.text = resources.getString(R.string.sg_ticket_history_contact_info, marketName)
  }
}
