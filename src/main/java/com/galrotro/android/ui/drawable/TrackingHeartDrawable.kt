/*
 * Draws a heart icon from two layered drawables: an outline tinted with a theme color and a center
 * whose alpha fades in or out. Setting isTracked runs one ValueAnimator forward or backward from
 * wherever it currently is. Each animation frame writes the center's alpha and invalidates, while
 * the outline is recolored when isTracked or progress is set. The type picks the untracked outline
 * color and whether the center is drawn under or over the outline.
 */
package com.galrotro.android.ui.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.playBackwardFromCurrentPosition
import com.galrotro.android.ui.animation.playForwardFromCurrentPosition
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.kotlin.extensions.toBit
import kotlin.properties.Delegates

public class TrackingHeartDrawable @JvmOverloads constructor(
    private val context: Context,
    public val type: Type = Type.OUTLINE_BLACK,
    private val sizeInDp: Int = 24,
    isTracked: Boolean = false,
    initialProgress: Float = 0f
) : Drawable() {

    public enum class Type {
        OUTLINE_WHITE, OUTLINE_BLACK, FILLED
    }

    private var currentColor: Int = 0

    /**
     * Each layer is mutated before wrapping so its tint and alpha stay local to this instance.
     * SRC_IN makes the tint replace the source color while keeping the source's alpha, so the
     * heart's shape survives recoloring.
     */
    private val outlineDrawable: Drawable = DrawableCompat.wrap(
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracking_heart_outline)!!.mutate(),
    ).also { DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN) }
    private val centerDrawable: Drawable = DrawableCompat.wrap(
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracking_heart_center)!!.mutate(),
    ).also { DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN) }

    private val colorActionPrimary: Int =
        MaterialColors.getColor(context, R.attr.sgColorActionPrimary, "attr not available in theme")
    private val colorActionAltPrimary: Int =
        MaterialColors.getColor(context, R.attr.sgColorActionAltPrimary, "attr not available in theme")
    private val colorActionFavoriteHighlighted: Int =
        MaterialColors.getColor(context, R.attr.sgColorActionFavoriteHighlighted, "attr not available in theme")
    private val colorActionFavorite: Int =
        MaterialColors.getColor(context, R.attr.sgColorActionFavorite, "attr not available in theme")

    /**
     * The observer fires on every assignment, even one that repeats the current value, so it
     * always restarts the animation in the matching direction and recolors.
     */
    public var isTracked: Boolean by Delegates.observable(isTracked) { _, _, new ->
        if (new) {
            reversibleTrackAnimation.playForwardFromCurrentPosition()
        } else {
            reversibleTrackAnimation.playBackwardFromCurrentPosition()
        }
        onTransitionProgressChange()
    }

    private val reversibleTrackAnimation = ValueAnimator.ofFloat(0f, 1f)
        .setDuration(context.resources.getInteger(R.integer.sg_animation_duration_fast).toLong())
        .apply {
            // Starts the animator at the playback position that matches the initial tracked state,
            // clamped into 0 to duration.
            currentPlayTime = (isTracked.toBit() * duration).coerceIn(0, duration)

            addUpdateListener {
                // For example, a fraction of 0.5 gives an alpha of 127.
                centerDrawable.alpha = it.animatedFraction.toAlphaInt()
                invalidateSelf()
            }
        }

    public var progress: Float by Delegates.observable(initialProgress) { _, _, _ ->
        onTransitionProgressChange()
    }

    init {
        onTransitionProgressChange()
        // This line uses the constructor parameter, so the center begins at the alpha that matches
        // the initial state without waiting for an animation frame.
        centerDrawable.alpha = (isTracked.toBit() * 255f).toAlphaInt()
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        // Bounds of 1 px or less in either dimension are ignored, and both layers keep the bounds
        // they had before.
        if (bounds == null || bounds.width() <= 1 || bounds.height() <= 1) return
        outlineDrawable.bounds = bounds
        centerDrawable.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        when (type) {
            // Outline types draw the center first so the outline sits on top of it.
            Type.OUTLINE_BLACK, Type.OUTLINE_WHITE -> {
                drawCenter(canvas)
                outlineDrawable.draw(canvas)
            }

            // FILLED draws the center over the outline.
            Type.FILLED -> {
                outlineDrawable.draw(canvas)
                drawCenter(canvas)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        // The center's alpha is overwritten on the next animation frame, so a value set here lasts
        // only while no track animation is running.
        outlineDrawable.alpha = alpha
        centerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun onTransitionProgressChange() {
        // The color depends only on isTracked and type. Changes to isTracked and to progress both
        // trigger a recolor.
        val color = if (isTracked) {
            colorActionFavorite
        } else {
            when (type) {
                Type.OUTLINE_BLACK, Type.FILLED -> colorActionPrimary
                Type.OUTLINE_WHITE -> colorActionAltPrimary
            }
        }
        setOutlineColor(color)
        invalidateSelf()
    }

    private fun setOutlineColor(@ColorInt color: Int) {
        // The tint is applied only when the color actually changes. This skips redundant work when
        // a progress update leaves the color unchanged.
        if (currentColor != color) {
            currentColor = color
            outlineDrawable.tintCompat(color)
        }
    }

    private fun drawCenter(canvas: Canvas) {
        centerDrawable.draw(canvas)
    }

    /**
     * The result is clamped, so fractions outside 0 to 1 still give a valid alpha.
     */
    private fun Float.toAlphaInt(): Int = (255 * this).toInt().coerceIn(0, 255)

    /**
     * Width and height come from the same value, so the intrinsic size is always square.
     */
    override fun getIntrinsicWidth(): Int = sizeInDp.dpToPx(context)

    override fun getIntrinsicHeight(): Int = sizeInDp.dpToPx(context)
}
