/*
 * Wraps input views in a vertical layout and, after the first global layout, appends a thin border
 * line and a collapsed error text below them, aligned horizontally to the content edges of anchor
 * views. resetBounds measures the anchors' on-screen positions, derives left and right insets, and
 * applies them as the border's margins and the text's padding; it runs again whenever an anchor's
 * layout changes. The show methods set the text, recolor the border and animate the text open, and
 * resetError reverses this. isShowingError gates both animations so repeated calls don't re-run
 * them, and any single tap inside the layout clears the error.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.color.MaterialColors
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError

/**
 * A custom layout to handle showing errors in input fields.
 */
class ErrorTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr),
    ApiErrorReceiver {

    /**
     * Flips only while the view is laid out, so show or reset calls made before the first layout
     * leave it unchanged.
     */
    var isShowingError: Boolean = false
        private set

    /**
     * Assigned inside the first-layout callback; resetBounds is only reached from there or from
     * listeners added after both are set.
     */
    private lateinit var layoutAnchorStart: View
    private lateinit var layoutAnchorEnd: View

    /**
     * Pixel insets from this layout's left and right edges to the anchors' content;
     * showErrorString also uses them to compute the expanded text width.
     */
    private var lastLeft: Int = 0
    private var lastRight: Int = 0

    /**
     * Reused buffers for getLocationOnScreen, so a layout change doesn't allocate new arrays.
     */
    private val locationParent = IntArray(2)
    private val locationChildStart = IntArray(2)
    private val locationChildEnd = IntArray(2)

    /**
     * Clears the error on a single tap anywhere in the layout, including over child inputs; it
     * returns the base listener's result rather than claiming the tap.
     */
    private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            resetError()
            return super.onSingleTapUp(e)
        }
    }
    private val gestureDetector = GestureDetectorCompat(context, gestureDetectorListener)

    /**
     * When set, the matching inset is forced to 0, so the border and text extend to this layout's
     * own edge.
     */
    private var alignStart: Boolean = false
    private var alignEnd: Boolean = false

    private var errorPaddingLeft: Int = 0
    private var errorPaddingTop: Int = 0
    /**
     * Becomes the top padding of the error text, separating it from the border; it defaults to
     * 4dp.
     */
    private var errorPaddingMiddle: Int = 0
    private var errorPaddingRight: Int = 0
    private var errorPaddingBottom: Int = 0
    private var hideBorderWhenNormal: Boolean = false
    /**
     * When set, the border's margins ignore the left, top and right error paddings, which then
     * apply only to the text.
     */
    private var excludeBorderFromPadding: Boolean = false

    private val viewBorder: View = View(context)
    private val viewErrorText: TextView = TextView(context)

    init {
        orientation = VERTICAL
        setWillNotDraw(false)

        // Every attribute must be read before the recycle call below, because the TypedArray can't
        // be used afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SgErrorTextLayout)
        // -1 marks that no appearance was given, so the caption style with the error color is
        // used.
        val errorTextAppearance = array.getResourceId(R.styleable.SgErrorTextLayout_errorTextAppearance, -1)
        val idAnchor: Int = array.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchor, View.NO_ID)
        val idAnchorStart: Int = array.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchorStart, View.NO_ID)
        val idAnchorEnd: Int = array.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchorEnd, View.NO_ID)
        alignStart = array.getBoolean(R.styleable.SgErrorTextLayout_sgErrorLayoutAlignStart, false)
        alignEnd = array.getBoolean(R.styleable.SgErrorTextLayout_sgErrorLayoutAlignEnd, false)
        errorPaddingLeft = array.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingLeft, 0)
        errorPaddingTop = array.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingTop, 0)
        errorPaddingMiddle = array.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingMiddle, ViewUtils.dpToPx(this, 4f).toInt())
        errorPaddingRight = array.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingRight, 0)
        errorPaddingBottom = array.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingBottom, 0)
        hideBorderWhenNormal = array.getBoolean(R.styleable.SgErrorTextLayout_sgHideBorderWhenNormal, false)
        excludeBorderFromPadding = array.getBoolean(R.styleable.SgErrorTextLayout_sgExcludeBorderFromPadding, false)
        array.recycle()

        viewBorder.run {
            setBackgroundColor(MaterialColors.getColor(this, R.attr.sgColorDivider))
            // With this flag the border is visible only while an error is showing; the show and
            // reset methods toggle it.
            if (hideBorderWhenNormal) {
                visibility = View.GONE
            }
        }

        viewErrorText.run {
            visibility = View.GONE

            if (errorTextAppearance == -1) {
                setTextAppearance(context, R.style.TextAppearance_AppCompat_Caption)
                setTextColor(MaterialColors.getColor(this, R.attr.sgColorTextError))
            } else {
                // If the given appearance can't be applied, it falls back to the same caption
                // style and error color as the unset case.
                try {
                    setTextAppearance(context, errorTextAppearance)
                } catch (e: Exception) {
                    setTextAppearance(context, R.style.TextAppearance_AppCompat_Caption)
                    setTextColor(MaterialColors.getColor(this, R.attr.sgColorTextError))
                }
            }
        }

        // Runs after the first layout, so the anchor lookups can find children that are already
        // attached and the positions are real.
        OnGlobalLayoutHelper.doOnce(this) {
            // The shared anchor wins over the separate start/end anchors; the first child is the fallback
            val foundChild = findViewById<View?>(idAnchor)

            layoutAnchorStart = foundChild ?: findViewById<View?>(idAnchorStart) ?: getChildAt(0)
            layoutAnchorEnd = foundChild ?: findViewById<View?>(idAnchorEnd) ?: getChildAt(0)

            // A shared anchor id that can't be found throws; the start and end ids are checked
            // only when no shared anchor was found.
            if (idAnchor != View.NO_ID && foundChild == null) {
                throw IllegalArgumentException("errorLayoutAnchor $idAnchor provided but was not found")
            }

            if (idAnchorStart != View.NO_ID && foundChild == null && findViewById<View?>(idAnchorStart) == null) {
                throw IllegalArgumentException("errorLayoutAnchorStart $idAnchorStart provided but was not found")
            }

            if (idAnchorEnd != View.NO_ID && foundChild == null && findViewById<View?>(idAnchorEnd) == null) {
                throw IllegalArgumentException("errorLayoutAnchorEnd $idAnchorEnd provided but was not found")
            }

            // The border is 0.5dp tall; the text is added 1px tall and GONE until the expand
            // animation grows it.
            addView(viewBorder, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(this, 0.5f).toInt())
            addView(viewErrorText, ViewGroup.LayoutParams.MATCH_PARENT, 1)

            // Any move or resize of an anchor recomputes the insets, keeping the border and text
            // aligned with it.
            layoutAnchorStart.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> resetBounds() }
            layoutAnchorEnd.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> resetBounds() }

            resetBounds()
        }
    }

    private fun resetBounds() {
        getLocationOnScreen(locationParent)
        layoutAnchorStart.getLocationOnScreen(locationChildStart)
        layoutAnchorEnd.getLocationOnScreen(locationChildEnd)

        // The anchor's x offset inside this layout plus the first positive start inset in its
        // first-child chain. For example, layout at screen x 100 and anchor at 116 with no
        // padding, whose first child has a 12px start margin, gives 16 + 12 = 28.
        lastLeft = if (alignStart) {
            0
        } else {
            locationChildStart[0] - locationParent[0] + findFirstChildStart(layoutAnchorStart)
        }

        // The space between the anchor's right edge and this layout's right edge, plus an end
        // inset. For example, width 400, anchor offset 16 and anchor width 368 give 400 - 16 - 368
        // = 16 before the inset.
        lastRight = if (alignEnd) {
            0
        } else {
            (width - (locationChildEnd[0] - locationParent[0])) - layoutAnchorEnd.width + findFirstChildEnd(layoutAnchorEnd)
        }

        // Changes the border's existing layout params in place; the error paddings are added on
        // top of the anchor insets.
        with(viewBorder.layoutParams as MarginLayoutParams) {
            leftMargin = lastLeft + (if (excludeBorderFromPadding) 0 else errorPaddingLeft)
            topMargin = if (excludeBorderFromPadding) 0 else errorPaddingTop
            rightMargin = lastRight + (if (excludeBorderFromPadding) 0 else errorPaddingRight)
        }

        ViewCompat.setPaddingRelative(
            viewErrorText,
            lastLeft + errorPaddingLeft,
            errorPaddingMiddle,
            lastRight + errorPaddingRight,
            errorPaddingBottom
        )
    }

    /**
     * Descends only through first children and stops at the first view whose start padding plus
     * start margin is positive; it returns 0 if it reaches a leaf or an empty group first.
     */
    private fun findFirstChildStart(child: View): Int {
        val padding = ViewCompat.getPaddingStart(child) + if (child.layoutParams is MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginStart(child.layoutParams as MarginLayoutParams)
        } else {
            0
        }

        return if (padding > 0) {
            padding
        } else if (child is ViewGroup) {
            if (child.childCount > 0) {
                findFirstChildStart(child.getChildAt(0))
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * Mirrors findFirstChildStart with end padding and end margin, still following the first child
     * at each level.
     */
    private fun findFirstChildEnd(child: View): Int {
        val padding = ViewCompat.getPaddingEnd(child) + if (child.layoutParams is MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginEnd(child.layoutParams as MarginLayoutParams)
        } else {
            0
        }

        return if (padding > 0) {
            padding
        } else if (child is ViewGroup) {
            if (child.childCount > 0) {
                findFirstChildEnd(child.getChildAt(0))
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * The gesture detector sees every event before the children do, but it never consumes one, so
     * normal dispatch always continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    @JvmOverloads
    fun showError(resource: Int, callback: (() -> Unit)? = null) {
        showErrorString(resources.getString(resource), callback)
    }

    @JvmOverloads
    fun showErrorString(error: String?, callback: (() -> Unit)? = null) {
        // The text is always replaced, so a call while an error is already visible swaps the
        // message without re-animating.
        viewErrorText.text = error

        // If the error is already shown or the layout hasn't been laid out yet, nothing animates
        // and the callback is never invoked.
        if (!isShowingError && ViewCompat.isLaidOut(this)) {
            isShowingError = true
            viewBorder.setBackgroundColor(MaterialColors.getColor(viewBorder, R.attr.sgColorBorderError))
            // Expands the text to the width between the two insets; the callback runs only when
            // the animation completes.
            AnimationUtils.animateExpandHeight(this.viewErrorText, width - lastLeft - lastRight, object : AnimationUtils.HeightCallback() {
                override fun onComplete() {
                    callback?.invoke()
                }
            })

            if (hideBorderWhenNormal) {
                viewBorder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The receiver interface's entry point, which passes no completion callback.
     */
    override fun showError(error: ApiError) {
        showErrorString(ApiUtils.getDisplayMessage(error), null)
    }

    fun showError(error: ApiError, callback: (() -> Unit)? = null) {
        showErrorString(ApiUtils.getDisplayMessage(error), callback)
    }

    /**
     * Only a shown error on a laid-out view is collapsed; the border goes back to the primary
     * color, and no completion callback is passed.
     */
    override fun resetError() {
        if (isShowingError && ViewCompat.isLaidOut(this)) {
            isShowingError = false
            viewBorder.setBackgroundColor(MaterialColors.getColor(viewBorder, R.attr.sgColorBorderPrimary))
            AnimationUtils.animateCollapseHeight(this.viewErrorText, null)

            if (hideBorderWhenNormal) {
                viewBorder.visibility = View.GONE
            }
        }
    }

}
