/*
 * Bottom sheet that only shows a fixed loading layout, with no data or callbacks; callers just
 * show and dismiss it.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog

class LoadingBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_loading_bottom_sheet_view, null)
        setContentView(view)
    }

}
