/*
 * Helpers that reach the bottom sheet view inside a BottomSheetDialogFragment and drive its
 * BottomSheetBehavior. setState walks up from any fragment to the nearest enclosing sheet dialog
 * fragment and reports whether it could apply the state. The two getters instead take the dialog
 * fragment directly, and requireDialog throws when that fragment has no dialog.
 */
package com.galrotro.android.ui.utilities

import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

public object BottomSheetDialogFragmentUtils {

    /**
     * Expands the nearest [BottomSheetDialogFragment] parent of [fragment].
     */
    public fun setStateExpanded(fragment: Fragment): Boolean {
        return setState(fragment, BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Set the state on the nearest [BottomSheetDialogFragment] parent of [fragment].
     */
    public fun setState(fragment: Fragment, state: Int): Boolean {
        val bottomSheetParent = findBottomSheetParent(fragment)
        // The sheet is found by the Material library's design_bottom_sheet id; no parent, no
        // dialog or no such view all make the call return false without changing anything.
        val sheet = bottomSheetParent?.dialog?.findViewById<View>(R.id.design_bottom_sheet)
            ?: return false
        BottomSheetBehavior
            .from(sheet)
            .state = state
        return true
    }

    public fun getBottomSheet(
        dialogFragment: BottomSheetDialogFragment
    ): View {
        return dialogFragment.requireDialog().findViewById(R.id.design_bottom_sheet)
    }

    public fun getBehavior(
        dialogFragment: BottomSheetDialogFragment
    ): BottomSheetBehavior<View> {
        return BottomSheetBehavior.from(getBottomSheet(dialogFragment))
    }

    private fun findBottomSheetParent(fragment: Fragment?): BottomSheetDialogFragment? {
        var cursor = fragment
        // The fragment passed in is checked first, so a sheet fragment given directly resolves to
        // itself before any parent is tried.
        while (cursor != null) {
            if (cursor is BottomSheetDialogFragment) {
                return cursor
            }
            cursor = cursor.parentFragment
        }
        return null
    }
}
