/*
 * Three parcelable singleton modes, Add, Edit and EntryOnly, that can be passed through Bundles.
 */
package com.galrotro.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddEditMode : Parcelable {
    @Parcelize
    object Add : AddEditMode()
    @Parcelize
    object Edit : AddEditMode()
    @Parcelize
    object EntryOnly : AddEditMode()
}
