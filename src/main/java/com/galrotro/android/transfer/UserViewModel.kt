package com.galrotro.android.transfer

import android.net.Uri
import android.os.Parcelable

/**
 * Someone tickets can be sent to, as a suggestion shows them: a name, a photo and the addresses
 * that a transfer can go to. Suggestions sort by display name.
 */
interface UserViewModel : Parcelable, Comparable<UserViewModel> {
    fun displayName(): String

    fun transferTargets(): PotentialTransferTarget

    fun userImage(): Uri?

    val firstName: String?

    val lastName: String?

    val defaultPhoto: String?
}
