/*
 * Shows the chosen transfer recipient as a name and an avatar. Its methods set both, update only
 * the name, or clear both. Layout inflation and picasso injection happen in init through
 * initializeCustomView.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.user.UserAvatar
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class TransferUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    init {
        this.initializeCustomView(R.layout.sg_layout_transfer_user_view)
            .inject(this)
    }

    fun newUser(user: UserViewModel) {
        this.findViewById<GalroTroTextView>(R.id.text_user)
            .text = user.displayName()
        // The cast requires the model to also be a UserAvatar; any other implementation throws
        // ClassCastException here.
        this.findViewById<UserAvatarView>(R.id.view_user)
            .setUser(this.picasso,
                     user as UserAvatar)
    }

    /**
     * Leaves the avatar as it is, updating only the label.
     */
    fun newName(user: UserViewModel) {
        this.findViewById<GalroTroTextView>(R.id.text_user)
            .text = user.displayName()
    }

    /**
     * Null text shows an empty label, and the avatar is cleared in the same call.
     */
    fun clear() {
        this.findViewById<GalroTroTextView>(R.id.text_user)
            .text = null
        this.findViewById<UserAvatarView>(R.id.view_user)
            .clearUser()
    }
}
