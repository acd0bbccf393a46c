/*
 * Gathers Kotlin extensions for Android views, text views, contexts and resources: unit
 * conversion, theme colour lookup, checks for text wrapping and ellipsis, tablet sizing,
 * constraint animation, status-bar icon colour, parent search and margin editing. Most helpers are
 * stateless wrappers. The only shared state is the pair of cached reflection methods behind
 * transitionAlpha. Ellipsis and attach helpers defer their work through listeners that remove
 * themselves after one call. Every margin setter goes through updateLayoutParams, which reassigns
 * the params and requests a new layout.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.floor

/**
 * Starts null and is filled on the first successful lookup, then reused by every view; a failed
 * lookup leaves it null, so the next access tries again.
 */
private var GET_TRANSITION_ALPHA_METHOD: Method? = null
private var SET_TRANSITION_ALPHA_METHOD: Method? = null

/**
 * Builds a throwaway StaticLayout with the view's own paint and reports whether the text would
 * need more than one line.
 */
fun TextView.willWrapThisText(text: CharSequence): Boolean {
    // Clamped to 0, so padding wider than the view never gives the layout a negative width.
    val availableWidth = (width - totalPaddingLeft - totalPaddingRight).coerceAtLeast(0)
    val layout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The wrap check uses the current width less padding, so a view that has not been laid
        // out yet has width 0.
        StaticLayout.Builder.obtain(text, 0, text.length, paint, availableWidth).build()
    } else {
        // Before M the older constructor is used, with normal alignment, a spacing multiplier of
        // 1, no extra spacing and font padding included.
        StaticLayout(text, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
    }

    return layout.lineCount > 1
}

/**
 * The float result is truncated toward zero; for example, a converted value of 7.875 becomes 7.
 */
fun Int.dpToPx(context: Context) = this.toFloat().dpToPx(context).toInt()

fun Float.dpToPx(context: Context) = ViewUtils.dpToPx(context, this)

fun Double.dpToPx(context: Context) = this.toFloat().dpToPx(context)

/**
 * Scales by the display's scaled density, so the user's font size setting applies; 14 at a scaled
 * density of 3 gives 42f.
 */
@Deprecated("Use the version in galrotro-domain-view-extensions module")
fun Float.spToPx(context: Context) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getThemeColorCompat(@AttrRes attrRes: Int): Int {
    // MaterialColors throws with this message when the theme does not resolve the attribute.
    return MaterialColors.getColor(this, attrRes, "$attrRes not found in theme")
}

fun View.getThemeColorCompat(@AttrRes attrRes: Int): Int {
    return MaterialColors.getColor(this, attrRes)
}

fun TypedArray.getDrawableCompat(index: Int, context: Context): Drawable? {
    // The -1 sentinel turns a missing or non-reference entry into null instead of a resource load.
    val resId = this.getResourceId(index, -1)
    return if (resId == -1) null else AppCompatResources.getDrawable(context, resId)
}

/**
 * Measures the tight bounds of this string's glyphs, not the font's line height, so the result
 * changes with which characters the string contains.
 */
fun TextView.getMeasuredTextHeight(text: String): Int {
    val bound = Rect()
    paint.getTextBounds(text, 0, text.length, bound)
    return bound.height()
}

var TextView.textOrGoneIfEmpty: CharSequence?
    get() = this.text
    set(value) {
        this.text = value
        // GONE removes the view from layout when the text is null or empty.
        this.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

var TextView.textOrInvisibleIfEmpty: CharSequence?
    get() = this.text
    set(value) {
        this.text = value
        // INVISIBLE keeps the view's space in layout, unlike textOrGoneIfEmpty.
        this.visibility = if (value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

fun ViewGroup.getDesiredColumnCount(minColumnWidthDp: Int): Int {
    // Uses the measured width, so it must run after measure. If 160dp converts to 480px and
    // measuredWidth is 1080, 2.25 floors to 2. An unmeasured width of 0 still returns 1.
    return maxOf(floor(measuredWidth / minColumnWidthDp.toFloat().dpToPx(context)).toInt(), 1)
}

fun TextView.onTextEllipsized(callback: (TextView) -> Unit) {
    this.onEllipsesCalculated { textView, ellipsized ->
        if (ellipsized) callback(textView)
    }
}

fun TextView.onEllipsesCalculated(callback: (textView: TextView, ellipsized: Boolean) -> Unit) {
    // Runs at once only when layout is finished and none is pending; otherwise the result is read
    // after the next layout pass.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        this.calculateEllipses(callback)
    } else {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the callback fire once per registration even
                // if layout happens again.
                view.removeOnLayoutChangeListener(this)
                calculateEllipses(callback)
            }
        })
    }
}

/**
 * Only the last line is checked for an ellipsis. A null layout or zero lines reports false.
 */
fun TextView.calculateEllipses(callback: (textView: TextView, ellipsized: Boolean) -> Unit) {
    val layout = this.layout

    if (layout == null) {
        callback(this@calculateEllipses, false)
        return
    }

    val lines = layout.lineCount
    if (lines > 0) {
        callback(this@calculateEllipses, layout.getEllipsisCount(lines - 1) > 0)
    } else {
        callback(this@calculateEllipses, false)
    }
}

fun View.scaleForTablet(viewDimensions: ViewDimensions, constraint: Constraint? = null) {
    // Does nothing unless the sg_is_tablet boolean resource is true.
    if (resources.getBoolean(R.bool.sg_is_tablet)) {
        this.layoutParams.width = when (constraint) {
            // 0 is MATCH_CONSTRAINT in ConstraintLayout; the KEEP branches reuse the view's
            // current laid-out size.
            Constraint.MATCH_WIDTH_CONSTRAINT -> 0
            Constraint.KEEP_WIDTH -> width
            else -> viewDimensions.width
        }

        this.layoutParams.height = when (constraint) {
            Constraint.MATCH_HEIGHT_CONSTRAINT -> 0
            Constraint.KEEP_HEIGHT -> height
            else -> viewDimensions.height
        }

        // Reassigning the params makes the view request a layout; changing the fields alone would
        // not.
        this.layoutParams = layoutParams
    }
}

@JvmOverloads
fun ConstraintLayout.animate(transition: Transition? = null, modifierFunction: ConstraintSet.() -> Unit) {
    val constraintSet = ConstraintSet()
    // The order matters: clone the current constraints, edit the copy, start the delayed
    // transition so it captures the start state, then apply. A null transition uses the platform
    // default.
    constraintSet.clone(this)

    modifierFunction(constraintSet)
    TransitionManager.beginDelayedTransition(this, transition)
    constraintSet.applyTo(this)
}

/**
 * Reads and writes the hidden [View] transition alpha through reflection.
 * The getter falls back to [View.getAlpha] and the setter does nothing when reflection fails.
 */
var View.transitionAlpha: Float
    get() {
        return try {
            if (GET_TRANSITION_ALPHA_METHOD == null) {
                GET_TRANSITION_ALPHA_METHOD = View::class.java.getDeclaredMethod("getTransitionAlpha")
            }

            // invoke returns a boxed Float; a missing method, an access failure or a failed cast
            // all fall back to the plain alpha.
            GET_TRANSITION_ALPHA_METHOD?.invoke(this) as Float
        } catch (e: Exception) {
            alpha
        }
    }
    set(value) {
        try {
            if (SET_TRANSITION_ALPHA_METHOD == null) {
                SET_TRANSITION_ALPHA_METHOD = View::class.java.getDeclaredMethod("setTransitionAlpha", Float::class.java)
            }

            SET_TRANSITION_ALPHA_METHOD?.invoke(this, value)
        } catch (e: Exception) { /* swallow */
        }
    }

/**
 * Lays a 16% black scrim over the background, then compares how white and the dark icon colour
 * contrast with the result. When white contrasts less, the light-status-bar flag is set. Before M
 * nothing happens.
 */
fun View.syncStatusBarIconColor(activity: Activity, backgroundColor: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // include a 16% black transparent scrim over the background
        val scrimColor = ContextCompat.getColor(context, R.color.sg_black_alpha_16)
        val statusBarColor = ColorUtils.compositeColors(scrimColor, backgroundColor)

        val contrastPreferringBlackStatusBarText =
            ColorUtils.calculateContrast(Color.WHITE, statusBarColor)
        val contrastPreferringTransparentStatusBarText = ColorUtils.calculateContrast(
            ContextCompat.getColor(context, R.color.sg_deprecated_statusbar_dark_icon_color),
            statusBarColor
        )

        val betterToUseBlackStatusBarText =
            contrastPreferringBlackStatusBarText < contrastPreferringTransparentStatusBarText

        syncStatusBarIconColor(activity, showLightStatusBar = betterToUseBlackStatusBarText)
    }
}

fun syncStatusBarIconColor(activity: Activity, showLightStatusBar: Boolean) {
    val decorView = activity.window.decorView

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Only the light-status-bar bit is set or cleared; every other system UI flag is kept.
        decorView.systemUiVisibility = if (showLightStatusBar) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/**
 * Starts at the immediate parent, not the view itself, and returns the first ancestor that is a T
 * and passes the matcher, or null at the root. The reified type makes the is T check possible.
 */
inline fun <reified T> View.findParent(matcher: (ViewParent) -> Boolean = { true }): T? {
    var parent = parent
    while (parent != null) {
        if (parent is T && matcher(parent)) {
            return parent
        }
        parent = parent.parent
    }
    return null
}

inline fun <reified T> View.anyParent(matcher: (ViewParent) -> Boolean = { true }): Boolean {
    return findParent<T>(matcher) != null
}

/**
 * Replaces the existing alpha: 0xFF336699.withAlpha(0x80) gives 0x80336699. ColorUtils rejects
 * alpha outside 0..255.
 */
fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int {
    return ColorUtils.setAlphaComponent(this, alpha)
}

var View.transitionNameCompat: String?
    get() = ViewCompat.getTransitionName(this)
    set(value) = ViewCompat.setTransitionName(this, value)

var View.elevationCompat: Float
    get() = ViewCompat.getElevation(this)
    set(value) = ViewCompat.setElevation(this, value)

var View.translationZCompat: Float
    get() = ViewCompat.getTranslationZ(this)
    set(value) = ViewCompat.setTranslationZ(this, value)

fun Resources.getFloat(@DimenRes resId: Int): Float {
    val value = TypedValue()
    return value.also {
        // Follows resource references and reads the value's float interpretation, which is
        // meaningful only for resources stored as floats.
        getValue(resId, it, true)
    }.float
}

val View.globalVisibleRect: Rect
    get() = Rect().apply {
        getGlobalVisibleRect(this)
    }

val View.globalVisibleHeight: Int
    get() = abs(globalVisibleRect.height())

val View.isAttachedToWindowCompat: Boolean
    get() = ViewCompat.isAttachedToWindow(this)

/**
 * The lookup runs on first access and is then cached.
 */
fun <T : View> View.findViewLazy(@IdRes resId: Int): Lazy<T> = lazy { findViewById<T>(resId) }

fun <T : View> Fragment.findViewLazy(@IdRes resId: Int): Lazy<T> =
    lazy { view!!.findViewById<T>(resId) }

fun <T : View> T.doOnAttach(action: (view: T) -> Unit) {
    // Runs now if already attached; otherwise runs once on the next attach. The listener removes
    // itself on either callback.
    if (isAttachedToWindowCompat) {
        action(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                action(this@doOnAttach)
                removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
            }
        })
    }
}

inline fun <reified T : ViewModel> ViewModelProvider.getAsInstance(): T =
    get(T::class.java)

var View.topMargin: Int
    /**
     * These getters throw ClassCastException when the view's params are not MarginLayoutParams.
     */
    @Px get() = (layoutParams as MarginLayoutParams).topMargin
    set(@Px value) {
        updateLayoutParams<MarginLayoutParams> { topMargin = value }
    }

var View.bottomMargin: Int
    @Px get() = (layoutParams as MarginLayoutParams).bottomMargin
    set(@Px value) {
        updateLayoutParams<MarginLayoutParams> { bottomMargin = value }
    }

var View.marginStart: Int
    @Px get() = (layoutParams as MarginLayoutParams).marginStart
    set(@Px value) {
        updateLayoutParams<MarginLayoutParams> { marginStart = value }
    }

var View.marginEnd: Int
    @Px get() = (layoutParams as MarginLayoutParams).marginEnd
    set(@Px value) {
        updateLayoutParams<MarginLayoutParams> { marginEnd = value }
    }

@Suppress("UNCHECKED_CAST")
fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(func: T.() -> Unit) {
    (this.layoutParams as T).apply(func).also { layoutParams = it }
    requestLayout()
}

/**
 * Uses the view's own context, so the view's theme applies to anything inflated.
 */
fun View.layoutInflater() = LayoutInflater.from(context)
