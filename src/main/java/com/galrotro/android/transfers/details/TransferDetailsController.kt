/*
 * Renders a ticket's content details as Epoxy list rows. Setting ticket triggers a model rebuild,
 * and buildModels converts the details into generic list-row models.
 */
package com.galrotro.android.transfers.details

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Ticket

internal class TransferDetailsController : EpoxyController() {

  var ticket: Ticket? = null
    set(value) {
      field = value
      requestModelBuild()
    }

  /**
   * Clicks on detail rows are deliberately ignored.
   */
  private val listener = object : GenericContentEpoxyTransformer.Listener {
    override fun onClick(
      contentContext: GenericContentContext,
      action: GenericContent.Item.ItemAction.Action?
    ) {
      /* Unsupported */
    }
  }

  override fun buildModels() {
    // A null ticket, content or details list falls back to an empty list, so the controller still
    // builds with no rows.
    val details = ticket?.content?.details ?: emptyList()
    add(GenericContentEpoxyTransformer.convert(GenericContentContext.GenericListRow(), details, listener))
  }
}
