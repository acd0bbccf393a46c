/*
 * Defines the fixed set of looks a dialog's positive button can take. Each look is a singleton
 * object carrying the layout resource to inflate. Because the type is Parcelable, a chosen style
 * can be stored in a Bundle.
 */
package com.galrotro.android.ui.dialogs

import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.galrotro.android.ui.R
import kotlinx.parcelize.Parcelize

/**
 * The class is sealed, so a when over the styles can cover all six objects without an else branch.
 */
sealed class PositiveButtonStyle(
    @LayoutRes val layoutRes: Int
) : Parcelable {

    @Parcelize
    object Green : PositiveButtonStyle(R.layout.sg_view_button_green)

    @Parcelize
    object Red : PositiveButtonStyle(R.layout.sg_view_button_red)

    @Parcelize
    object Flat : PositiveButtonStyle(R.layout.sg_view_button_flat)

    @Parcelize
    object Delete : PositiveButtonStyle(R.layout.sg_view_button_delete_primary)

    @Parcelize
    object White : PositiveButtonStyle(R.layout.sg_view_button_white)

    @Parcelize
    object Blue : PositiveButtonStyle(R.layout.sg_view_button_blue)
}
