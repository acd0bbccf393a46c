/*
 * Builds the banner's layout in code, gets Picasso from the context's view injector, and fills in
 * the titles and the image in setData. setData can run again with new data, because each call sets
 * both titles and the image's visibility again.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.dayofevent.widgets.genericlist.util.toMaskedImageViewMask
import com.galrotro.android.dayofevent.widgets.genericlist.viewInjector
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

/**
 * The head of a generic list: its image beside a primary and a secondary title.
 */
class GenericListBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the injection in init. That injection is skipped in edit mode, so there picasso stays
     * unset.
     */
    @Inject lateinit var picasso: PicassoCompat

    private val image = MaskedImageView(context)
    private val primaryTitle = GalroTroTextView(context)
    private val secondaryTitle = GalroTroTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp of padding on every side, converted to pixels for this display.
        val padding = 16.dpToPx(context)
        setPadding(padding, padding, padding, padding)
        // The image is a fixed 48dp square, with 12dp between it and the titles.
        addView(image, LayoutParams(48.dpToPx(context), 48.dpToPx(context)).apply { marginEnd = 12.dpToPx(context) })
        // Zero width with weight 1 makes the title column fill the width left over after the
        // image.
        addView(
            LinearLayout(context).apply {
                orientation = VERTICAL
                addView(primaryTitle)
                addView(secondaryTitle)
            },
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f),
        )
        // Skipped in edit mode, so the layout editor can render the view without a view component.
        if (!isInEditMode) {
            context.viewInjector.inject(this)
        }
    }

    fun setData(bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData) {
        primaryTitle.text = bannerData.primaryTitle.toDisplayString()
        // The secondary title is optional. When it is absent, null is passed to
        // setTextOrGoneIfEmpty.
        secondaryTitle.setTextOrGoneIfEmpty(bannerData.secondaryTitle?.toDisplayString())

        // bannerImage is the image's url object, which holds the url, mask and accessibility text.
        // The view is shown only when that inner url is non-null.
        val bannerImage = bannerData.image?.url
        image.isVisible = bannerImage?.url != null
        if (bannerImage != null) {
            // The mask and description are set before loading, so the loaded image appears already
            // in its shape.
            image.setMask(bannerImage.mask.toMaskedImageViewMask())
            image.contentDescription = bannerImage.accessibilityText
            image.loadBlankSafe(picasso, bannerImage.url)
        }
    }
}
