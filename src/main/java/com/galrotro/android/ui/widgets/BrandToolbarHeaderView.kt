/*
 * A header that extends CollapsingToolbarLayout and inflates its own row of a navigation icon, two
 * action icons, a title, a subtitle and a divider, and passes icon taps to a Listener. At
 * construction it reads optional action icons from XML attributes, wraps and mutates every
 * drawable so tinting does not touch other users of the same resource, and tints all icons with a
 * theme color. Each setData call recolors background, text and icons, using explicit colors when
 * given and theme attributes otherwise. It also fades the action icons and queues one-shot
 * pre-draw listeners that redo text autosizing once the views are measured. Two binding methods
 * drive an app bar's elevation from a RecyclerView's scroll percentage or from another app bar's
 * collapse offset, between zero and endElevation.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.color.MaterialColors
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgBrandToolbarHeaderBinding
import com.galrotro.android.ui.utilities.attachPercentageScrolledListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setElevationCompat
import com.galrotro.android.ui.utilities.syncStatusBarIconColor
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.domain.view.extensions.forceAutoSizeCalculation
import com.sebchlan.picassocompat.PicassoCompat
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.abs

/**
 * The JvmOverloads constructor provides the one-, two- and three-argument constructors that layout
 * inflation and Java callers need.
 */
class BrandToolbarHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * Set by inject() in init, but only outside edit mode, so in the layout editor these stay
     * uninitialized and reading them throws.
     */
    @Inject lateinit var picasso: PicassoCompat
    @Inject lateinit var resourcesHelper: ResourcesHelper

    private val binding: SgBrandToolbarHeaderBinding

    var listener: Listener? = null

    /**
     * The !! makes construction fail if a resource cannot be loaded. Action one and action two
     * start from the same resource, and wrapAndMutate later gives each its own drawable state.
     */
    private var drawableNavigation = AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
    private var drawableActionOne = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    private var drawableActionTwo = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
    private var drawableActionAlternate = AppCompatResources.getDrawable(context, R.drawable.sg_ic_close_white_24dp)!!

    // Elevation applied to the app bar once fully scrolled
    private val endElevation = 4f.dpToPx(context)

    /**
     * Set from the theme in init, then replaced on every setData call.
     */
    private var iconTint: Int

    init {
        // Passing this as the parent attaches the inflated children directly to this layout.
        binding = SgBrandToolbarHeaderBinding.inflate(layoutInflater(), this)
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, BrandToolbarHeaderViewInjector.COMPONENT_NAME) as BrandToolbarHeaderViewInjector).inject(this)
        }

        // With no scrim, CollapsingToolbarLayout draws nothing behind the status bar.
        statusBarScrim = null

        // Lets children draw outside this view's bounds.
        clipChildren = false

        // Turns off CollapsingToolbarLayout's own collapsing title, since the bound text views
        // show the title instead.
        isTitleEnabled = false

        // Only with XML attributes does a missing action icon hide its view. Without attributes,
        // both action views keep their layout visibility and default drawables.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SgBrandToolbarHeaderView)
            val actionOneDrawable = ta.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconOne, context)
            val actionAlternate = ta.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconAlternate, context)
            val actionTwoDrawable = ta.getDrawableCompat(R.styleable.SgBrandToolbarHeaderView_sgActionIconTwo, context)
            ta?.recycle()

            binding.imageAction.visibility = if (actionOneDrawable != null) View.VISIBLE else View.GONE
            binding.imageActionTwo.visibility = if (actionTwoDrawable != null) View.VISIBLE else View.GONE

            // A missing attribute leaves the default drawable in place.
            actionOneDrawable?.let { drawableActionOne = it }
            actionAlternate?.let { drawableActionAlternate = it }
            actionTwoDrawable?.let { drawableActionTwo = it }
        }

        // Runs after the XML overrides, so whichever drawable ends up in each field gets its own
        // unshared state.
        drawableNavigation = drawableNavigation.wrapAndMutate()
        drawableActionOne = drawableActionOne.wrapAndMutate()
        drawableActionAlternate = drawableActionAlternate.wrapAndMutate()
        drawableActionTwo = drawableActionTwo.wrapAndMutate()

        binding.imageNavigation.setImageDrawable(drawableNavigation)
        binding.imageAction.setImageDrawable(drawableActionOne)
        binding.imageActionTwo.setImageDrawable(drawableActionTwo)

        // Set the icon tints
        iconTint = MaterialColors.getColor(context, R.attr.sgColorTextAltPrimary, "attr not available in theme")

        // The views and the drawables are both tinted. drawableActionAlternate is not in any view
        // yet, so it carries the tint when setActionState swaps it in.
        binding.imageNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageAction.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionOne.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionAlternate.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        drawableActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        // The listener is read at tap time, so one assigned later still gets clicks, and a null
        // listener makes taps do nothing.
        binding.imageNavigation.setOnClickListener { listener?.onClickNavigation() }
        binding.imageAction.setOnClickListener { listener?.onClickActionOne() }
        binding.imageActionTwo.setOnClickListener { listener?.onClickActionTwo() }
    }

    /**
     * Mutating before wrapping detaches the source drawable's shared state, and mutating the
     * wrapper does the same for the wrapper.
     */
    private fun Drawable.wrapAndMutate(): Drawable {
        return DrawableCompat.wrap(mutate()).mutate()
    }

    fun setShowNavigation(showNavigation: Boolean) {
        binding.imageNavigation.visibility = if (showNavigation) View.VISIBLE else View.GONE
    }

    /**
     * true shows the alternate icon and false shows action one. Only the image changes, not
     * visibility.
     */
    fun setActionState(showing: Boolean) {
        val drawable = if (showing) drawableActionAlternate else drawableActionOne
        binding.imageAction.setImageDrawable(drawable)
    }

    fun setActionTwoVisibility(showing: Boolean) {
        binding.imageActionTwo.visibility = if (showing) View.VISIBLE else View.GONE
    }

    private fun setShowAction(showAction: Boolean) {
        // Fading with alpha keeps the icon's space, unlike GONE; the view is disabled while
        // hidden so taps on it are ignored.
        binding.imageAction.isEnabled = showAction
        // withLayer renders the view on a hardware layer while the alpha animates.
        ViewCompat.animate(binding.imageAction)
                .alpha(if (showAction) 1f else 0f)
                .withLayer()
                .start()
    }

    /**
     * Same fade-and-disable behavior as setShowAction, applied to the second action icon.
     */
    private fun setShowActionTwo(showAction: Boolean) {
        binding.imageActionTwo.isEnabled = showAction
        ViewCompat.animate(binding.imageActionTwo)
                .alpha(if (showAction) 1f else 0f)
                .withLayer()
                .start()
    }

    /**
     * JvmOverloads gives Java callers one overload per trailing default, so Java code can stop
     * after any prefix of the parameters.
     */
    @JvmOverloads
    fun setData(
        title: String?,
        subtitle: String? = null,
        @ColorInt headerColor: Int? = null,
        @ColorInt iconColor: Int? = null,
        @ColorInt textColor: Int? = null,
        showDivider: Boolean = true,
        showAction: Boolean = false,
        showActionTwo: Boolean = false,
        @AttrRes titleTextColorDefaultRes: Int = R.attr.sgColorTextPrimary,
        @AttrRes subtitleTextColorDefaultRes: Int = R.attr.sgColorTextPrimary
    ) {
        // Both flags are applied on every call, so leaving one out fades that icon out, because
        // the defaults are false.
        setShowAction(showAction)
        setShowActionTwo(showActionTwo)

        // The status bar icons and the listener's accent color both follow this resolved
        // background color.
        val safeBackgroundColor = headerColor ?: MaterialColors.getColor(this, R.attr.sgColorBackgroundPrimary)
        setBackgroundColor(safeBackgroundColor)
        // The !! throws if the context does not unwrap to an activity.
        syncStatusBarIconColor(context.unwrapAsActivity()!!, safeBackgroundColor)
        listener?.setAccentColor(safeBackgroundColor)

        // textColor wins for title and subtitle alike. Otherwise a custom header uses the
        // alternate text attribute, and the theme background uses the caller's default attribute.
        // For example, headerColor set and textColor null resolves both texts from
        // sgColorTextAltPrimary.
        val safeTitleTextColor = textColor ?: MaterialColors.getColor(binding.textTitle,
            if (headerColor != null) R.attr.sgColorTextAltPrimary else titleTextColorDefaultRes)
        val safeSubtitleTextColor = textColor ?: MaterialColors.getColor(binding.textSubtitle,
            if (headerColor != null) R.attr.sgColorTextAltPrimary else subtitleTextColorDefaultRes)

        binding.textTitle.setTextColor(safeTitleTextColor)
        binding.textSubtitle.setTextColor(safeSubtitleTextColor)

        // Resolve the icon tint
        iconTint = iconColor ?: if (headerColor == null) {
            // No iconColor and no headerColor: the theme action color suits the theme background.
            MaterialColors.getColor(this, R.attr.sgColorActionPrimary)
        } else {
            // A custom header without iconColor uses the alternate action color.
            MaterialColors.getColor(this, R.attr.sgColorActionAltPrimary)
        }

        binding.imageNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageAction.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        binding.textTitle.text = title
        binding.textSubtitle.text = subtitle

        // If there is no subtitle, adjust height of the subtitle view.
        binding.textSubtitle.updateLayoutParams {
            // A null or empty subtitle gets a 12dp-high view, and any other subtitle gets 22dp,
            // converted to pixels.
            this.height = ViewUtils.dpToPx(context, if (subtitle.isNullOrEmpty()) 12f else 22f).toInt()
        }

        // Autosizing is redone before the next draw, after the new text has been measured.
        binding.textTitle.viewTreeObserver.addOnPreDrawListener(titlePreDrawListener)
        binding.textSubtitle.viewTreeObserver.addOnPreDrawListener(subtitlePreDrawListener)

        // Forces a new measure pass, so the changed text and subtitle height take effect.
        requestLayout()

        binding.viewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    /**
     * Returns true in every branch, so drawing is never cancelled. Only the not-yet-measured
     * branch keeps the listener registered for a later frame.
     */
    private val titlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            when {
                binding.textTitle.visibility != View.VISIBLE -> {
                    // No longer visible, kill the listener
                }

                binding.textTitle.text.isEmpty() -> {
                    // No longer has text, kill the listener
                }

                // A view that is not laid out, or has zero width or height, offers no space to
                // size text against, so the check waits for a later frame.
                !ViewCompat.isLaidOut(binding.textTitle) || binding.textTitle.measuredWidth <= 0 || binding.textTitle.measuredHeight <= 0 -> {
                    // Not yet laid out and measured, wait for the next call
                    return true
                }

                else -> {
                    // Recalculate the autosize font range
                    (binding.textTitle as? AppCompatTextView)?.forceAutoSizeCalculation()
                }
            }
            // Stop listening and let the draw proceed.
            binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    /**
     * Mirrors titlePreDrawListener for the subtitle: it waits until the subtitle is measured, then
     * redoes autosizing once and removes itself.
     */
    private val subtitlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            when {
                binding.textSubtitle.visibility != View.VISIBLE -> {
                    // No longer visible, kill the listener
                }

                binding.textSubtitle.text.isEmpty() -> {
                    // No longer has text, kill the listener
                }

                !ViewCompat.isLaidOut(binding.textSubtitle) || binding.textSubtitle.measuredWidth <= 0 || binding.textSubtitle.measuredHeight <= 0 -> {
                    // Not yet laid out and measured, wait for the next call
                    return true
                }

                else -> {
                    // Recalculate the autosize font range
                    (binding.textSubtitle as? AppCompatTextView)?.forceAutoSizeCalculation()
                }
            }
            // Stop listening and let the draw proceed.
            binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    /**
     * Binds the [AppBarLayout] that contains this view with a [RecyclerView].
     *
     * Elevation of the [AppBarLayout] will be controlled by the scroll position of the [RecyclerView].
     */
    fun bindAppBarWithRecyclerView(appBarLayout: AppBarLayout, recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner) {
        // Weak references keep the scroll callback and the lifecycle observer from holding these
        // views alive until ON_DESTROY.
        val weakAppBarLayout = WeakReference(appBarLayout)
        val weakRv = WeakReference(recyclerView)

        // The returned scroll listener is kept so it can be removed when the lifecycle is
        // destroyed.
        val listener = recyclerView.attachPercentageScrolledListener { percent, _ ->
            weakAppBarLayout.get()?.setElevationCompat(lerp(percent, 0f, endElevation))
        }

        val lifecycle = lifecycleOwner.lifecycle
        // On ON_DESTROY the observer removes the scroll listener, then removes itself from the
        // lifecycle.
        lifecycle.addObserver(object : LifecycleObserver {
            // Annotation-based lifecycle callback, invoked through the LifecycleObserver
            // mechanism.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                weakRv.get()?.removeOnScrollListener(listener)
                lifecycle.removeObserver(this)
            }
        })
    }

    /** Binds the [AppBarLayout] that contains this view with another [AppBarLayout] for collapsing. */
    fun bindAppBarWithCollapsingAppBar(headerAppBarLayout: AppBarLayout, collapsingAppBar: AppBarLayout) {
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, so abs(offset) is the distance collapsed.
        collapsingAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
            // A zero scroll range yields 0 instead of dividing by zero. For example, offset -75
            // with range 150 gives 0.5, and the result is clamped to 0..1.
            val scrolledPercent = abs(if (totalScrollRange == 0f) 0f else abs(offset) / totalScrollRange).coerceIn(0f, 1f)
            val height = lerp(scrolledPercent, 0f, endElevation)
            headerAppBarLayout.setElevationCompat(height)
        })
    }

    /**
     * setAccentColor receives the background color that setData resolved, on each setData call.
     */
    interface Listener {
        fun onClickNavigation()
        fun onClickActionOne()
        fun onClickActionTwo()
        fun setAccentColor(@ColorInt color: Int)
    }

    /**
     * Holds the same values as setData's parameters, plus text appearance references for the title
     * and subtitle. titleTextAppearance and subtitleTextAppearance have no defaults, so callers
     * must always pass them.
     */
    data class DisplayData(
        val title: String?,
        @AttrRes
        @StyleRes
        val titleTextAppearance: Int,
        @AttrRes
        val titleTextColorDefaultRes: Int = R.attr.sgColorTextPrimary,
        val subtitle: String? = null,
        @AttrRes
        @StyleRes
        val subtitleTextAppearance: Int,
        @AttrRes
        val subtitleTextColorDefaultRes: Int = R.attr.sgColorTextPrimary,
        @ColorInt
        val headerColor: Int? = null,
        @ColorInt
        val iconColor: Int? = null,
        @ColorInt
        val textColor: Int? = null,
        val showDivider: Boolean = true,
        val showAction: Boolean = false,
        val showActionTwo: Boolean = false
    )
}
