/*
 * Shows a drawable at its natural size, or scaled up just enough to cover the view, and then
 * shifts it so that the chosen edge or the center stays in view while the rest is cropped. The
 * gravity comes from the android:gravity attribute and is resolved to absolute left or right for
 * the current layout direction. The image matrix is rebuilt in setFrame each time the view's
 * bounds are set, which is why a gravity change requests a new layout.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import kotlin.math.max

class AlignedCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var gravity: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.gravity))
        // The property must hold a value before setGravity can be called; the call then replaces
        // it with the attribute's value, which defaults to CENTER.
        gravity = Gravity.CENTER
        setGravity(typedArray.getInt(0, Gravity.CENTER))
        typedArray.recycle()
        // The MATRIX scale type makes the view draw with the matrix built in setFrame as it
        // stands.
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun setGravity(gravity: Int) {
        this.gravity = GravityCompat.getAbsoluteGravity(
            gravity,
            context.resources.configuration.layoutDirection
        )
        if (ViewCompat.isLaidOut(this)) {
            requestLayout()
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.let { drawable ->
            val viewWidth = r - l
            val viewHeight = b - t
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            // If the view fits inside the image, keep its size, otherwise scale up to cover the view.
            val scale =
                if (viewWidth <= drawableWidth && viewHeight <= drawableHeight) 1f else max(
                    viewWidth / drawableWidth.toFloat(),
                    viewHeight / drawableHeight.toFloat()
                )

            // determine scaled image size
            val scaledWidth = drawableWidth * scale
            val scaledHeight = drawableHeight * scale
            setImageMatrix(imageMatrix.apply {
                setScale(scale, scale, 0f, 0f)
                // Only the five single values match a branch; a combined value such as TOP
                // together with LEFT matches none and leaves the scaled image anchored at the top
                // left.
                when (gravity) {
                    Gravity.TOP -> {
                        postTranslate((viewWidth - scaledWidth) / 2, 0f)
                    }
                    Gravity.RIGHT -> {
                        postTranslate(viewWidth - scaledWidth, (viewHeight - scaledHeight) / 2)
                    }
                    Gravity.BOTTOM -> {
                        postTranslate((viewWidth - scaledWidth) / 2, viewHeight - scaledHeight)
                    }
                    Gravity.LEFT -> {
                        postTranslate(0f, (viewHeight - scaledHeight) / 2)
                    }
                    Gravity.CENTER -> {
                        postTranslate(
                            (viewWidth - scaledWidth) / 2,
                            (viewHeight - scaledHeight) / 2
                        )
                    }
                }
            })
        }
        return super.setFrame(l, t, r, b)
    }
}
