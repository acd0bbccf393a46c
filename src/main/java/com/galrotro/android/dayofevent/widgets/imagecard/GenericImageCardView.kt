/*
 * Shows an image card widget: a header image loaded with Picasso, an optional background color and
 * logo, a headline, a description and up to two action buttons. Callers set background, buttons
 * and listener (all lateinit) plus the nullable fields, then call onChanged, which binds
 * everything to views in the inflated layout. When the header image finishes loading, the shared
 * callback resizes the card's constraint layout from the bitmap height. It falls back to
 * wrap-content on failure or when no bitmap is available.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.dayofevent.widgets.initializeCustomView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.AlignedCropImageView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.java.util.toColorIntOrNull
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class GenericImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {
    override var shouldSetBottomMargin: Boolean = false

    override val shouldSetPadding: Boolean = false

    override lateinit var widgetData: WidgetData

    interface Listener {
        fun onClick(action: GenericContent.Item.ItemAction.Action?)
    }

    @Inject
    lateinit var picasso: PicassoCompat

    lateinit var background: WidgetsResponse.Widget.GenericImageCard.Data.Background
    var logo: GenericContent.Item.ItemImage? = null
    var headerText: String? = null
    var descriptionText: String? = null
    lateinit var buttons: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>
    lateinit var listener: Listener

    init {
        // Inflates the card layout and injects this view's @Inject fields, such as picasso, which
        // onChanged needs before it can load images.
        initializeCustomView(R.layout.sge_widgets_generic_image_card_view).inject(this)
    }

    private val callback = object : CallbackCompat {

        override fun onSuccess() {
            val layout = findViewById<ConstraintLayout>(R.id.layout_constraint)
            val layoutParams = findViewById<ConstraintLayout>(R.id.layout_constraint).layoutParams
            // The height is a third of the loaded bitmap's pixel height, passed through dpToPx;
            // for example, a 900-pixel-tall bitmap gives 300 before conversion. If the drawable is
            // not a BitmapDrawable, the height falls back to WRAP_CONTENT.
            layoutParams.height = ((findViewById<AlignedCropImageView>(R.id.header).drawable as? BitmapDrawable)
                ?.bitmap
                ?.height
                ?.div(3))
                ?.dpToPx(context)
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = layoutParams
        }

        override fun onError() {
            val layout = findViewById<ConstraintLayout>(R.id.layout_constraint)
            val layoutParams = findViewById<ConstraintLayout>(R.id.layout_constraint).layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = layoutParams
        }
    }

    fun onChanged() {
        val header = findViewById<AlignedCropImageView>(R.id.header)
        header.loadBlankSafe(
            picasso = picasso,
            image = background.image,
            callback = callback
        )

        // The background color is applied only when a color is present and parses; otherwise the
        // earlier background stays as it was.
        background.color?.toColorIntOrNull()?.let { setBackgroundColor(it) }
        findViewById<ImageView>(R.id.icon).loadBlankSafe(
            picasso = picasso,
            image = logo?.value?.url
        )
        findViewById<TextView>(R.id.headline).text = headerText
        findViewById<TextView>(R.id.description).text = descriptionText
        // buttons.first and buttons.second map to button1 and button2; a null entry hides its
        // button.
        buttons.apply {
            findViewById<GalroTroButton>(R.id.button1).bindTo(first, listener)
            findViewById<GalroTroButton>(R.id.button2).bindTo(second, listener)
        }
    }
}
