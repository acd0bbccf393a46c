package com.galrotro.android.ui.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrotro.android.ui.R

/**
 * A [BottomSheetDialog] implementation that allows to provide a [BottomSheetBehavior] callback and a back press callback that can be overridden.
 * Allowing callback consumers the ability to override the default behavior of the [BottomSheetBehavior] and back press callback.
 * @param context The [Context] to use.
 * @param theme The theme to use for the bottom sheet dialog. Defaults to [R.style.SgBottomSheetDialogTheme].
 *
 * @property onBottomSheetBehaviorCreated Callback invoked when the [BottomSheetBehavior] is created.
 * @property onBackPressListener Callback invoked when the back button is pressed. Returns `true` if the event was handled, `false` otherwise.
 *
 * @constructor Creates a new instance of [RoundedCornerBottomSheetDialog].
 */
open class RoundedCornerBottomSheetDialog(
  context: Context,
  @StyleRes
  theme: Int = R.style.SgBottomSheetDialogTheme,
) : BottomSheetDialog(
  context,
  theme,
) {

  /**
   * Callback invoked when the [BottomSheetBehavior] is created.
   */
  var onBottomSheetBehaviorCreated: ((BottomSheetBehavior<FrameLayout>) -> Unit) = {}

  /**
   * Callback invoked when the back button is pressed.
   * Returns `true` if the event was handled, `false` otherwise.
   * The default value is `false`.
   */
  var onBackPressListener: (() -> Boolean) = { false }

  override fun setContentView(layoutResId: Int) {
    super.setContentView(layoutResId)
    // The behavior exists only once content is set, so every setContentView overload reports it
    // here; calling setContentView again invokes the callback again with the behavior from the
    // current container.
    ensureBehavior()
  }

  override fun setContentView(view: View) {
    super.setContentView(view)
    ensureBehavior()
  }

  override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
    super.setContentView(view, params)
    ensureBehavior()
  }

  /**
   * Skipping super is deliberate: when the listener returns true the dialog stays open and default
   * back handling never runs.
   */
  @Suppress("MissingSuperCall")
  override fun onBackPressed() {
    // Call super only if the event is not handled by the callback
    if (!onBackPressListener.invoke()) {
      super.onBackPressed()
    }
  }

  private fun ensureBehavior() {
    // Throws if the base dialog has not inflated its bottom sheet container, so this must only run
    // after super.setContentView.
    val behavior = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        .let {
          BottomSheetBehavior.from(it)
        }
    onBottomSheetBehaviorCreated.invoke(behavior)
  }
}
