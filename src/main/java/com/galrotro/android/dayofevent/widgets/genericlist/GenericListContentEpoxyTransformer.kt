package com.galrotro.android.dayofevent.widgets.genericlist

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView

object GenericListContentEpoxyTransformer {

  private const val ID_PREFIX_ROW_ITEM = "genericList"

  /**
   * Takes all generic content list view model items nested in the levels below, then makes Epoxy View Models out of them,
   * takes the first 3 of this array, then packs back into a View Model.
   */
  fun convert(
    items: List<WidgetsResponse.Widget.GenericList.Item>,
    rowListener: GenericContentActionView.Listener,
    context: GenericContentContext = GenericContentContext.GenericListRow()
  ): GenericListView.Companion.GenericListViewModel {
    val epoxyModels = ArrayList<EpoxyModel<*>>()
    // This fills epoxyModels in place, in list order, so the cut that follows keeps the earliest
    // rows.
    convert(
      items,
      rowListener,
      context,
      epoxyModels
    )

    // At most the first three models are kept. The flag is true only when more existed; for
    // example, 5 models give 3 shown and true.
    val epoxyModelsDeDupe = epoxyModels.take(3)

    return GenericListView.Companion.GenericListViewModel(
      epoxyModelsDeDupe,
      epoxyModels.size > 3
    )
  }

  /**
   * Takes all generic content list view model items nested in the levels below, then makes Epoxy View Models out of them.
   */
  fun convertToEpoxyModels(
    items: List<WidgetsResponse.Widget.GenericList.Item>,
    rowListener: GenericContentActionView.Listener,
    context: GenericContentContext = GenericContentContext.GenericListRow()
  ): List<EpoxyModel<*>> {
    val epoxyModels = ArrayList<EpoxyModel<*>>()
    convert(
      items,
      rowListener,
      context,
      epoxyModels
    )

    return epoxyModels
  }

  // A nested list item adds its own items, then the current level continues.
  private fun convert(
    items: List<WidgetsResponse.Widget.GenericList.Item>,
    listener: GenericContentActionView.Listener,
    context: GenericContentContext,
    modelsToPopulate: MutableList<EpoxyModel<*>>
  ) {
    // An empty list adds nothing and returns.
    for (rowIndex in 0 .. items.size - 1) {
      when (val item = items[rowIndex]) {
        is WidgetsResponse.Widget.GenericList.Item.ListItem     -> {
          // Items after a nested list at this level are visited once its items are added.
          // Models built before it stay in the list.
          convert(item.items, listener, context, modelsToPopulate)
        }

        is WidgetsResponse.Widget.GenericList.Item.RowItem      -> {
          modelsToPopulate += GenericListRowItemViewModel_()
            .contentContext(context)
            .listener(listener)
            .onUnbind { _, view -> view.onUnbind() }
            .id(ID_PREFIX_ROW_ITEM, modelsToPopulate.size.toLong())
            .data(item.value)
        }

        else -> {
          // other item types are skipped
        }
      }
    }
  }

}
