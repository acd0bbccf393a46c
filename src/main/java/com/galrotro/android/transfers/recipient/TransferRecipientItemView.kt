/*
 * Row for one recipient in the list. On construction it inflates its layout and, outside the
 * layout editor, takes picasso from the view component found through the context. Callers must set
 * recipient before setData, since it is lateinit. setData then fills the avatar, name and handle
 * and sends row clicks to clickListener.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.view.UserAvatarView
import com.sebchlan.picassocompat.PicassoCompat
import com.squareup.phrase.Phrase
import javax.inject.Inject

public class TransferRecipientItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    public lateinit var picasso: PicassoCompat

    public lateinit var recipient: Recipient

    public var clickListener: (Recipient) -> Unit = {}

    private val userAvatarView: UserAvatarView by findViewLazy(R.id.user_avatar_view)

    private val fullNameTextView: TextView by findViewLazy(R.id.full_name_text_view)

    private val handleTextView: TextView by findViewLazy(R.id.handle_text_view)

    init {
        inflate(context, R.layout.sg_transfer_recipient_item, this)
        // The layout editor preview skips injection, so picasso stays uninitialized there.
        if (!isInEditMode) {
            val injector = GalroTroDaggerUtils.getViewComponent<Injector>(context)
            injector.inject(this)
        }
    }

    public fun setData() {
        with(recipient) {
            // Local recipients show no avatar and their raw name and handle. User recipients load
            // an avatar with picasso and format the handle from a template through its "user_name"
            // key. Any other subtype blanks every field, so a reused row keeps nothing from its
            // last recipient.
            when (this) {
                is Recipient.Local -> {
                    userAvatarView.clearUser()
                    fullNameTextView.text = name
                    handleTextView.text = handle
                }
                is Recipient.User -> {
                    userAvatarView.setUser(picasso, user)
                    fullNameTextView.text = user.fullName
                    handleTextView.text = with(
                        Phrase
                            .from(context, R.string.sg_user_name_template)
                            .put("user_name", user.username)
                    ) {
                        format()
                    }
                }
                else -> {
                    userAvatarView.clearUser()
                    fullNameTextView.text = null
                    handleTextView.text = null
                }
            }
            // clickListener is read when the click happens, so assigning a new listener later
            // needs no new setData.
            setOnClickListener { clickListener(recipient) }
        }
    }

    /**
     * Implemented by whatever view component GalroTroDaggerUtils returns for this view's context.
     */
    public interface Injector {
        public fun inject(view: TransferRecipientItemView)
    }
}
