package com.galrotro.android.transfer

import android.net.Uri
import android.os.Parcelable
import com.galrotro.domain.common.model.user.UserAvatar

/**
 * Someone tickets can be sent to, as a suggestion shows them: a name, an avatar (photo or initials)
 * and the addresses that a transfer can go to. Suggestions sort by display name.
 */
interface UserViewModel : UserAvatar, Parcelable, Comparable<UserViewModel> {
    fun displayName(): String

    fun transferTargets(): PotentialTransferTarget

    /**
     * Nullable; a suggestion without a photo shows initials instead.
     */
    fun userImage(): Uri?
}
