/*
 * Shows a bottom sheet confirming a finished listing, with a title built from the number of items
 * listed. Callers should create it through newInstance, which sets quantity right after
 * construction so onCreate can format the title. Quantity also goes into and comes back out of the
 * instance-state bundle under QUANTITY_KEY, and the continue button only dismisses the sheet.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

class TicketSaleNFLSuccessBottomSheetDialog
constructor(context: Context) : RoundedCornerBottomSheetDialog(context) {

    private var quantity: Int = 0

    override fun onSaveInstanceState(): Bundle {
        return bundleOf(QUANTITY_KEY to quantity)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        quantity = savedInstanceState.getInt(QUANTITY_KEY)
    }

    companion object {
        const val QUANTITY_KEY = "SUCCESS_QUANTITY"

        /**
         * Quantity is set inside apply before the dialog is shown, so it is already in place when
         * onCreate formats the title.
         */
        fun newInstance(context: Context, quantity: Int): TicketSaleNFLSuccessBottomSheetDialog {
            return TicketSaleNFLSuccessBottomSheetDialog(context).apply {
                this.quantity = quantity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet)

        // Quantity is passed twice: once to pick the plural form and once as the format argument.
        // A quantity of 1 picks the singular string, and 3 picks the plural form with 3 filled in.
        findViewById<GalroTroTextView>(R.id.title)!!.text =
            context.resources.getQuantityString(
                R.plurals.sg_ticket_sale_nfl_listing_success_title,
                quantity,
                quantity
            )

        findViewById<GalroTroButton>(R.id.continue_button)!!.setOnClickListener {
            dismiss()
        }
    }
}
