package com.galrotro.android.mvrx

import android.os.Bundle
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that renders MvRx state: it keeps its view id across recreation and invalidates
 * itself each time it starts, like MvRx's own fragment.
 */
abstract class SgMvRxBottomSheetDialogFragment : BottomSheetDialogFragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so the id is set before creation code reads it.
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated sheet keeps its id and its MvRx state.
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // Renders the current state each time the sheet becomes visible again.
        postInvalidate()
    }
}
