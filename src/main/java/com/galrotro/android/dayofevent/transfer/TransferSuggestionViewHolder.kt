/*
 * Renders one suggested transfer recipient as a row with a name, a detail line with an optional
 * recipient icon, and an avatar. The holder inflates its own layout, gets the injector from the
 * parent's context, injects Picasso, and then registers a row click that reports the model stored
 * by the latest bindData. bindData must therefore run before the row can be clicked, because
 * userViewModel is lateinit and reading it earlier throws. Views are looked up by id on each bind
 * rather than cached.
 */
package com.galrotro.android.dayofevent.transfer

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.view.extensions.setCompoundDrawablesRelativeCompat
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

/**
 * The layout is inflated with attachToRoot false, so the parent supplies only context and layout
 * params, and the caller attaches the returned itemView.
 */
class TransferSuggestionViewHolder(parent: ViewGroup, protected var userClickDelegate: UserClickDelegate) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.sg_transfer_suggestion_view, parent, false)
    ) {

    /**
     * Receives the bound model when a row is tapped; the adapter passes one delegate instance to
     * every holder it creates.
     */
    public interface UserClickDelegate {

        fun onClickUser(userViewModel: UserViewModel)
    }

    @Inject
    lateinit var picasso: PicassoCompat

    protected lateinit var userViewModel: UserViewModel

    protected var colorFilterUser: ColorFilter
    protected var paddingIcon: Int

    init {
        // Injection runs first in init so picasso is set before any bind; it depends on the parent
        // context resolving a TransferViewInjector.
        parent.context.getViewInjector().inject(this)

        // SRC_IN keeps the source alpha and replaces its colour with the brand primary colour,
        // tinting a drawable to that colour.
        this.colorFilterUser =
                PorterDuffColorFilter(
                    ContextCompat.getColor(this.itemView.context, R.color.sg_brand_primary),
                    PorterDuff.Mode.SRC_IN
                )
        // Converts 12dp to pixels, so density 2.0 gives 24, and toInt truncates, so density 2.625
        // gives 31.5 and then 31.
        this.paddingIcon =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                          12F,
                                          this.itemView.resources.displayMetrics).toInt()

        // The lambda reads userViewModel at click time, so a recycled holder reports the model
        // from its most recent bind.
        this.itemView.setOnClickListener { this.userClickDelegate.onClickUser(this.userViewModel) }
    }

    fun bindData(userViewModel: UserViewModel) {
        this.userViewModel = userViewModel

        val potentialTransferTarget = userViewModel.transferTargets()

        with(this.itemView) {
            this.findViewById<GalroTroTextView>(R.id.text_name)
                .text = userViewModel.displayName()

            // The recipient icon appears only when at least one matching user exists; null targets
            // or an empty user list clear all four compound drawables.
            if (potentialTransferTarget != null && potentialTransferTarget.users.isNotEmpty()) {
                this.findViewById<GalroTroTextView>(R.id.text_detail).setCompoundDrawablesRelativeCompat(
                        AppCompatResources.getDrawable(this.context, R.drawable.sg_ic_transfer_recipient)
                )
            } else {
                this.findViewById<GalroTroTextView>(R.id.text_detail).setCompoundDrawables(null, null, null, null)
            }

            // Detail text order: first user's description, then a shared label when emails and
            // phones together exceed one, then the single email, then the single phone. When every
            // list is empty the text is cleared.
            this.findViewById<GalroTroTextView>(R.id.text_detail).text = ""
            // A null transferTargets leaves the detail text cleared.
            if (potentialTransferTarget != null) {
                if (potentialTransferTarget.users.isNotEmpty()) {
                    this.findViewById<GalroTroTextView>(R.id.text_detail)
                        .text = potentialTransferTarget.users[0].userDescription
                } else if (potentialTransferTarget.emails.size + potentialTransferTarget.phones.size > 1) {
                    this.findViewById<GalroTroTextView>(R.id.text_detail)
                        .setText(R.string.sg_transfer_multiple_contacts)
                } else if (potentialTransferTarget.emails.isNotEmpty()) {
                    this.findViewById<GalroTroTextView>(R.id.text_detail)
                        .text = potentialTransferTarget.emails[0]
                } else if (potentialTransferTarget.phones.isNotEmpty()) {
                    this.findViewById<GalroTroTextView>(R.id.text_detail)
                        .text = potentialTransferTarget.phones[0]
                }
            }

            // Picasso is read from the outer holder, because inside with(itemView) a plain this
            // refers to the view.
            this.findViewById<UserAvatarView>(R.id.view_user).setUser(this@TransferSuggestionViewHolder.picasso,
                                                                       userViewModel)
        }
    }
}
