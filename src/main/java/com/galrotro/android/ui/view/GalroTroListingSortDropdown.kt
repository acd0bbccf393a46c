/*
 * Shows a "sort by" label with a chevron and, when tapped, opens a modal ListPopupWindow listing
 * the sort options. Setting data fills the shared adapter and rebuilds the label from the first
 * enabled option. The popup is built lazily on first show, so its height uses data.size at that
 * moment. Opening the popup plays the down-up chevron animation and dismissing it plays the
 * up-down one. Picking a row reports the item to listener and dismisses the popup 250 ms later.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.android.ui.widgets.GalroTroTextView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDisposable
import java.util.concurrent.TimeUnit

class GalroTroListingSortDropdown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Gets the picked option. When null, a pick only dismisses the popup.
     */
    var listener: Listener? = null

    /**
     * Played when the popup opens, while upDownDrawable plays on dismiss. Both are force-unwrapped
     * before start(), so create must return a drawable.
     */
    private val downUpDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_down_up)

    private val upDownDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_up_down)

    /**
     * Shared by the popup and the rows. Each bind passes the enclosing view's data.size as the row
     * count, so a row can tell whether it is first or last.
     */
    val adapter = object : FastListAdapter<DropDownData>(context) {
        override fun getNewView(context: Context, parent: ViewGroup, pos: Int): View {
            return GalroTroListingDropdownRow(context)
        }

        override fun setData(view: View, item: DropDownData, pos: Int) {
            (view as GalroTroListingDropdownRow).setData(item, pos, data.size)
        }
    }

    /**
     * The label uses only the first enabled item. If none is enabled, the text becomes null. For
     * example, [Price(false), DealScore(true)] gives the sort-by string in title style, a space,
     * then the deal score string in blue title style.
     */
    var data: List<DropDownData> = listOf()
        set(value) {
            field = value
            adapter.items = value
            adapter.notifyDataSetChanged()

            findViewById<GalroTroTextView>(R.id.sort_by_text).text = value.firstOrNull { it.enabled }?.let { dropDownData ->
                SpannableStringBuilder().apply {
                    append(context.getString(R.string.sg_sort_by), TextAppearanceSpan(context, R.style.SgBrandTextAppearance_Title), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(context.getString(R.string.sg_space))
                    append(context.getString(dropDownData.textRes), TextAppearanceSpan(context, R.style.SgBrandTextAppearance_Title_Blue), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

    /**
     * The height is computed once, on first access. With 3 rows of height h and margin m it is 3h
     * + 2m, and later data changes leave it as is.
     */
    private val popupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            this.setAdapter(this@GalroTroListingSortDropdown.adapter)
            this.anchorView = this@GalroTroListingSortDropdown
            this.isModal = true
            // position indexes data directly, which holds because the data setter assigns the same
            // list to adapter.items.
            this.setOnItemClickListener { _, _, position, _ ->
                listener?.onItemClicked(data[position])

                // Dismiss shortly after the selection
                Completable.timer(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).autoDisposable(ViewScopeProvider.from(this@GalroTroListingSortDropdown)).subscribe {
                    dismiss()
                }
            }
            // Any dismissal, whether a pick, an outside tap or back, resets the chevron to the
            // up-down animation.
            this.setOnDismissListener {
                findViewById<ImageView>(R.id.chevron)!!.setImageDrawable(upDownDrawable)
                upDownDrawable!!.start()
            }

            this.height = (resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height) * data.size + 2 * resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin))
        }
    }

    init {
        // Must run before any findViewById below, since chevron and sort_by_text come from this
        // layout.
        ConstraintLayout.inflate(context, R.layout.sg_view_galrotro_listing_dropdown, this)

        this.setBackgroundColor(MaterialColors.getColor(this, R.attr.sgColorBackgroundPrimary))
        this.setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
        // Both the whole view and the chevron get their own listener that opens the popup.
        setupShowPopupClickListener(this)

        findViewById<ImageView>(R.id.chevron).apply {
            this.background = DrawableUtil.getDefaultRipple(this.context, true)
            this.setImageDrawable(downUpDrawable)
        }.also {
            setupShowPopupClickListener(it)
        }
    }

    private fun setupShowPopupClickListener(view: View) {
        // Taps are debounced by 100 ms, so quick repeated taps do not call show() again and again.
        view.setDebounceAndDelayedWhileViewAttachedOnClickListener(100, TimeUnit.MILLISECONDS) { _ ->
            showPopUp()
        }
    }

    /**
     * The first call here builds the lazy popup, which fixes its height from the current data.
     */
    private fun showPopUp() {
        popupWindow.show()
        findViewById<ImageView>(R.id.chevron)!!.setImageDrawable(downUpDrawable)
        downUpDrawable!!.start()
    }

    /**
     * One row of the popup, with an option label and a radio toggle.
     */
    private class GalroTroListingDropdownRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

        /**
         * Each row owns its own pair of toggle animations, so rows animate independently.
         */
        val onOffDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_radio_button_toggle_on_off)

        val offOnDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_radio_button_toggle_off_on)

        init {
            ConstraintLayout.inflate(context, R.layout.sg_view_galrotro_listing_dropdown_row, this)

            this.setBackgroundColor(MaterialColors.getColor(this, R.attr.sgColorBackgroundPrimary))
            this.setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))

            this.findViewById<ForegroundConstraintLayout>(R.id.inner_constraint).apply {
                setBackgroundColor(MaterialColors.getColor(findViewById<ForegroundConstraintLayout>(R.id.inner_constraint), R.attr.sgColorBackgroundPrimary))
            }
        }

        fun setData(data: DropDownData, position: Int, totalSize: Int) {
            findViewById<GalroTroTextView>(R.id.text)!!.text = context.getString(data.textRes)
            findViewById<ForegroundConstraintLayout>(R.id.inner_constraint)!!.apply {
                // First and last rows get an extra outer margin
                post {
                    if (position == 0) {
                        layoutParams = (layoutParams as MarginLayoutParams).apply {
                            topMargin = resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
                        }
                    }

                    if (position == totalSize - 1) {
                        layoutParams = (layoutParams as MarginLayoutParams).apply {
                            bottomMargin = resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
                        }
                    }
                }
            }

            // The drawable is swapped and started only when it differs from the current one.
            // Rebinding a row in the same state therefore does not replay its animation.
            if (data.enabled) {
                if (findViewById<ImageView>(R.id.toggle)!!.drawable != offOnDrawable) {
                    findViewById<ImageView>(R.id.toggle)!!.setImageDrawable(offOnDrawable)
                    offOnDrawable!!.start()
                }
            } else {
                if (findViewById<ImageView>(R.id.toggle)!!.drawable != onOffDrawable) {
                    findViewById<ImageView>(R.id.toggle)!!.setImageDrawable(onOffDrawable)
                    onOffDrawable!!.start()
                }
            }
        }
    }

    /**
     * The fixed set of sort options, each tied to a string resource. makeCopy changes enabled
     * without the caller knowing the subtype, so Price(false).makeCopy(true) equals Price(true).
     */
    sealed class DropDownData(@StringRes val textRes: Int, open val enabled: Boolean) {
        abstract fun makeCopy(enabled: Boolean): DropDownData

        data class Price(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_price, enabled) {
            override fun makeCopy(enabled: Boolean): DropDownData {
                return this.copy(enabled)
            }
        }
        data class BestSeat(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_best_seats, enabled) {
            override fun makeCopy(enabled: Boolean): DropDownData {
                return this.copy(enabled)
            }
        }

        data class DealScore(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_deal_score, enabled) {
            override fun makeCopy(enabled: Boolean): DropDownData {
                return this.copy(enabled)
            }
        }
    }

    /**
     * Called from the popup's item click, before the delayed dismiss.
     */
    interface Listener {
        fun onItemClicked(item: DropDownData)
    }
}
