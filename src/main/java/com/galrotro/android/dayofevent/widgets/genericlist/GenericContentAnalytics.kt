package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.generic.content.GenericContentContext

/**
 * Analytics of the generic list sheet.
 */
interface GenericContentAnalytics {
    /**
     * Called when the generic list sheet is dismissed, with the context of the content it showed.
     */
    fun onGenericListBottomSheetDismiss(genericContentContext: GenericContentContext)
}
