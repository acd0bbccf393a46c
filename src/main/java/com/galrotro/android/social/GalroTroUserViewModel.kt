/*
 * Wraps an SgUser as a sortable, parcelable user view model and derives the display name, photo
 * and transfer targets from its fields.
 */
package com.galrotro.android.social

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.domain.common.model.SgUser

data class GalroTroUserViewModel(val user: SgUser): UserViewModel, Parcelable {
    /**
     * Falls back to the username when the full name is null or empty, and to an empty string when
     * both are missing.
     */
    override fun displayName(): String =
        user.fullName.takeUnless { it.isNullOrEmpty() } ?: user.username.orEmpty()

    override fun transferTargets(): PotentialTransferTarget =
        PotentialTransferTarget.fromUser(user)

    /**
     * An empty default image string counts as absent, so no empty Uri is parsed.
     */
    override fun userImage(): Uri? = defaultPhoto?.let { Uri.parse(it) }

    override fun getFirstName(): String? = user.firstName

    override fun getLastName(): String? = user.lastName

    override fun getDefaultPhoto(): String? =
        user.images?.defaultImage?.takeUnless { it.isEmpty() }

    // Sort by display name by default
    override fun compareTo(other: UserViewModel): Int =
        compareValues(displayName(), other.displayName())

    override fun describeContents(): Int = 0

    /**
     * Only the user is written, so createFromParcel must read back exactly that one parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
    }

    companion object CREATOR : Parcelable.Creator<GalroTroUserViewModel> {
        override fun createFromParcel(parcel: Parcel): GalroTroUserViewModel {
            return GalroTroUserViewModel(parcel.readParcelable(GalroTroUserViewModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<GalroTroUserViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
