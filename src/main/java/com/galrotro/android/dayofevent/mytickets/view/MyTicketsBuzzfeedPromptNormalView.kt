/*
 * Displays a prompt card with a title, a description, an image and an optional close button, all
 * filled from the assigned data. The data property must be set before onChanged runs or a click
 * arrives, because it is lateinit and reading it earlier throws. A card click reports acceptance
 * to the listener only when the prompt carries an affirmative action. A close tap reports
 * dismissal once the ripple finishes.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class MyTicketsBuzzfeedPromptNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentPrompt> {

    @Inject
    lateinit var picasso: PicassoCompat

    override lateinit var data: MyTicketsBuzzfeedContentPrompt
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        // If the initializer returns null, injection is skipped and picasso stays unset.
        initializeCustomView(R.layout.sge_tickets_prompt_normal_view)?.inject(this)

        radius = dpToPx(8f, context)
        preventCornerOverlap = false

        setOnClickListener {
            // A null actions list counts the same as having no affirmative action, so the click
            // does nothing.
            if (data.data.actions?.any { it.type == Action.Type.AFFIRMATIVE } == true) {
                listener?.onPromptAccept(data)
            }
        }

        findViewById<ImageView>(R.id.image_close).setOnClickListener {
            AnimationUtils.waitForRipple(findViewById<ImageView>(R.id.image_close)) {
                listener?.onPromptDismiss(data)
            }
        }
    }

    override fun onChanged() {
        // Destructuring works by position, so the order must stay image, info, actions.
        val (image, info, actions) = data.data

        findViewById<GalroTroTextView>(R.id.text_title).setTextOrGoneIfEmpty(info?.name)
        findViewById<GalroTroTextView>(R.id.text_description).setTextOrGoneIfEmpty(info?.shortDescription)

        // The button is hidden when actions is null or has no DISMISS entry.
        findViewById<ImageView>(R.id.image_close).isVisible = actions?.any { it.type == Action.Type.DISMISS } == true

        findViewById<ImageView>(R.id.image).loadBlankSafe(picasso, image?.imageForDevice(context))
    }
}
