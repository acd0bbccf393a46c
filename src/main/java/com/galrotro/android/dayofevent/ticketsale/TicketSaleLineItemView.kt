/*
 * Shows one marketplace line item as a label and a currency-formatted unit price. The Total row is
 * colored as money.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleLineItemBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class TicketSaleLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates the layout into this view once, at construction.
     */
    private val binding = SgTicketSaleLineItemBinding.inflate(layoutInflater(), this, true)

    /**
     * Must be set before bindData runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var data: MarketplaceLineItem

    fun bindData() = binding.run {
        textLabel.text = data.label
        textPrice.text = CurrencyFormatting.decimalCurrencyFormat.format(data.unitPrice)

        // Only the Total role uses the money color. Every other role uses the secondary color, and
        // the label and price always share it.
        val textColor = when (data.role) {
            LineItemRole.Total -> MaterialColors.getColor(textLabel, R.attr.sgColorTextMoney)
            else -> MaterialColors.getColor(textLabel, R.attr.sgColorTextSecondary)
        }
        textLabel.setTextColor(textColor)
        textPrice.setTextColor(textColor)
    }
}
