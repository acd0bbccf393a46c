/*
 * A selectable card row for a payment-method list, showing the card icon, last four digits, holder
 * name with expiry, a default badge and an overflow menu for edit, set-as-default and delete.
 * Callers set the public flags and `paymentMethod`, then call `onChanged()`, which copies all of
 * that state into the child views and menu items. Every click path reports through `listener` with
 * the bound `paymentMethod`, so that property must be assigned before the row can be clicked or
 * rendered.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupMenuCompat
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.widgets.CheatSheet
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.checkout.PaymentMethod
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransferAcceptPaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * A lateinit property: reading it before assignment, from a click handler or from
     * `onChanged()`, throws `UninitializedPropertyAccessException`.
     */
    lateinit var paymentMethod: PaymentMethod
    /**
     * This flag and the three below only reach the views when `onChanged()` next runs.
     */
    var isChecked: Boolean = false
    var isRecoupment: Boolean = false
    var showSelection: Boolean = false
    var showLoading: Boolean = false
    var listener: Listener? = null

    /**
     * Built once in init and anchored to the overflow icon, so the menu opens next to it.
     */
    var popupMenu: PopupMenu
    /**
     * Kept so that `onChanged()` can toggle these items without searching the menu again.
     */
    var menuItemEdit: MenuItem
    var menuItemMakeDefault: MenuItem

    init {
        initializeCustomView(R.layout.sg_transfer_accept_payment_method_view)

        background = DrawableUtil.getDefaultRipple(context, false)
        CheatSheet.setup(findViewById<ImageView>(R.id.image_default))

        popupMenu = PopupMenu(getContext(), findViewById<ImageView>(R.id.image_more))
        popupMenu.menuInflater.inflate(R.menu.sg_transfer_accept_payment_method_popup, popupMenu.menu)
        // Returns true only for the three known ids, and false for any other item so that it is
        // reported as not handled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sg_menu_edit -> listener?.onClickEdit(paymentMethod)
                R.id.sg_menu_set_as_default -> listener?.onClickMakeDefault(paymentMethod)
                R.id.sg_menu_delete -> listener?.onClickDelete(paymentMethod)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        menuItemEdit = popupMenu.menu.findItem(R.id.sg_menu_edit)
        menuItemMakeDefault = popupMenu.menu.findItem(R.id.sg_menu_set_as_default)

        // A press on the overflow icon that drags into the menu opens it and picks an item in one
        // gesture.
        findViewById<View>(R.id.image_more).setOnTouchListener(
            PopupMenuCompat.getDragToOpenListener(
                popupMenu
            )
        )

        setOnClickListener { listener?.onClick(paymentMethod) }
        // The radio button is clickable and takes its own touches, so it needs its own listener to
        // report the same click as the row.
        findViewById<View>(R.id.radio_selection).setOnClickListener { listener?.onClick(paymentMethod) }
        findViewById<View>(R.id.image_more).setOnClickListener { popupMenu.show() }
    }

    /**
     * Re-renders from the current flags and `paymentMethod`; nothing updates on its own when a
     * property changes.
     */
    fun onChanged() {
        findViewById<RadioButton>(R.id.radio_selection).visibility =
            if (showSelection) View.VISIBLE else View.GONE
        findViewById<RadioButton>(R.id.radio_selection).isChecked = isChecked
        // Edit appears only for recoupment rows, and make-default only for non-recoupment rows
        // that are not already the default. For example, with `isRecoupment` false and `isDefault`
        // true, both are hidden and delete is the only item left.
        menuItemEdit.isEnabled = isRecoupment
        menuItemEdit.isVisible = isRecoupment
        menuItemMakeDefault.isEnabled = !isRecoupment && !paymentMethod.isDefault
        menuItemMakeDefault.isVisible = !isRecoupment && !paymentMethod.isDefault
        findViewById<ImageView>(R.id.image_icon).setImageResource(
            PurchaseUtils.getCardDrawableResourceSquare(paymentMethod.cardType)
        )
        findViewById<GalroTroTextView>(R.id.text_last_four).text = resources.getString(
            R.string.sg_card_last_four_format,
            paymentMethod.lastFourDigits
        )

        val calendar: Calendar = DateHelper.getCalendarInstance()
        // The day is set to 1 before the month so the month cannot roll over. On the 31st of a
        // month, setting April first would give April 31, which a lenient calendar moves to May 1.
        calendar[Calendar.DAY_OF_MONTH] = 1
        // The stored month is 1-based while `Calendar.MONTH` is 0-based (12 becomes 11). A null
        // month or year throws here.
        calendar[Calendar.MONTH] = paymentMethod.expirationMonth!! - 1
        calendar[Calendar.YEAR] = paymentMethod.expirationYear!!
        // Formatted in the calendar's own time zone (UTC), so the first of the month stays in its
        // month whatever the device's time zone is.
        val formattedExpiration = SimpleDateFormat(
            context.getString(R.string.sg_card_expiration_format),
            Locale.US
        ).apply { timeZone = calendar.timeZone }.format(calendar.time)

        findViewById<GalroTroTextView>(R.id.text_name_and_expiry).text = resources.getString(
            R.string.sg_card_name_and_expiration_format,
            paymentMethod.firstName,
            paymentMethod.lastName,
            formattedExpiration
        )

        findViewById<ImageView>(R.id.image_default).visibility =
            if (paymentMethod.isDefault) View.VISIBLE else View.GONE

        // `INVISIBLE` keeps the icon's space in the layout while the progress bar shows in its
        // place.
        findViewById<ImageView>(R.id.image_more).visibility = if (showLoading) View.INVISIBLE else View.VISIBLE
        findViewById<GalroTroProgressBar>(R.id.progress).visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    interface Listener {
        fun onClick(paymentMethod: PaymentMethod)
        fun onClickEdit(paymentMethod: PaymentMethod)
        fun onClickMakeDefault(paymentMethod: PaymentMethod)
        fun onClickDelete(paymentMethod: PaymentMethod)
    }
}
