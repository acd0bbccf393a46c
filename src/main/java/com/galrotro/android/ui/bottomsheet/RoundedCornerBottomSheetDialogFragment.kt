package com.galrotro.android.ui.bottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.ui.R

/**
 * A [BottomSheetDialogFragment] that allows for a rounded corner variant of the bottom sheet.
 */
open class RoundedCornerBottomSheetDialogFragment : BottomSheetDialogFragment() {

  /**
   * Final so subclasses cannot swap out the rounded-corner theme.
   */
  final override fun getTheme(): Int {
    return R.style.SgBottomSheetDialogTheme
  }

  /**
   * Uses the constructor's default theme, matching getTheme.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): RoundedCornerBottomSheetDialog {
    return RoundedCornerBottomSheetDialog(requireContext())
  }
}
