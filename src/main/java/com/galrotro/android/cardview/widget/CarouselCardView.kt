/*
 * Sizes a card for a carousel. When the card is not the only item, onMeasure replaces the parent's
 * width spec with an exact width of alternateWidthMultiple times the screen width, computed on
 * first use and reused afterwards. An only item keeps the parent's spec. The nested delegate
 * stores a value and requests a new layout each time it is set.
 */
package com.galrotro.android.cardview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.ui.utilities.applyGalroTroShadowColors
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.roundToInt
import kotlin.reflect.KProperty

/**
 * Card View used in carousels; unless it is the only item, its width is a fraction of the screen width
 */
abstract class CarouselCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    abstract var isOnlyItem: Boolean

    open var alternateWidthMultiple = 0.8666667F

    init {
        radius = dpToPx(8f, context)
        cardElevation = dpToPx(4f, context)
        preventCornerOverlap = false
        useCompatPadding = true
        applyGalroTroShadowColors()
    }

    private var alternateWidthMeasureSpec: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newWidthMeasureSpec = when (isOnlyItem) {
            true -> widthMeasureSpec
            false -> {
                // The cached spec is reused once it exists, so later changes to
                // alternateWidthMultiple do not affect it.
                alternateWidthMeasureSpec ?: calculateAlternateWidthMeasureSpec()
            }
        }

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    private fun calculateAlternateWidthMeasureSpec(): Int {
        // For example, a 1080 px wide screen times 0.8666667 gives about 936.0, which rounds to an
        // exact 936 px width.
        val screenWidth = (context.resources.displayMetrics.widthPixels * alternateWidthMultiple)
        val alternateWidthSpec = MeasureSpec.makeMeasureSpec(screenWidth.roundToInt(), MeasureSpec.EXACTLY)
        alternateWidthMeasureSpec = alternateWidthSpec
        return alternateWidthSpec
    }

    /**
     * Property delegate that requests a new layout of this view whenever its value is set
     */
    inner class RequestLayoutOnSetDelegate<Type : Any>() {
        /**
         * The no-argument constructor leaves data unset, so reading it before the first set
         * throws.
         */
        lateinit var data: Type

        constructor(default: Type) : this() {
            data = default
        }

        operator fun getValue(thisRef: Any, property: KProperty<*>): Type {
            return data
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Type) {
            data = value
            this@CarouselCardView.requestLayout()
        }

    }

}
