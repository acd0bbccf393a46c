/*
 * A page indicator built from the sge_page_indicator layout: a current page number, a last page
 * number, a separator text and a border image. setTotalPages stores the count that setCurrentPage
 * checks against and makes the view visible, so call it before setCurrentPage. Until then
 * totalPages is 0 and only pages of 0 or below are shown. setTheme colors every text and the
 * border with one half-transparent theme color.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible

import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    private var totalPages: Int = 0

    init {
        initializeCustomView(layoutId = R.layout.sge_page_indicator)
    }

    fun setCurrentPage(page: Int) {
        // Pages above the stored total are ignored and the old number stays, so with a total of 5,
        // setCurrentPage(6) changes nothing.
        if (page <= totalPages) {
            findViewById<GalroTroTextView>(R.id.current_page).text = "$page"
        }
    }

    fun setTotalPages(total: Int) {
        totalPages = total

        findViewById<GalroTroTextView>(R.id.last_page).text = "$total"
        visibility = View.VISIBLE
    }

    fun setTheme(value: ViewTheme, borderLess: Boolean = true) {
        val textColor = when (value) {
            ViewTheme.LIGHT -> R.attr.sgColorTextPrimary
            ViewTheme.DARK -> R.attr.sgColorTextAltPrimary
        }

        @ColorInt
        val resolvedTextColor = ColorUtils.setAlphaComponent(
            MaterialColors.getColor(findViewById<GalroTroTextView>(R.id.current_page), textColor),
            0x80
        )
        findViewById<GalroTroTextView>(R.id.current_page).setTextColor(resolvedTextColor)
        findViewById<GalroTroTextView>(R.id.last_page).setTextColor(resolvedTextColor)
        findViewById<GalroTroTextView>(R.id.of).setTextColor(resolvedTextColor)

        val border = findViewById<ImageView>(R.id.border)
        border.setVectorDrawable(
            drawableRes = R.drawable.sge_ic_sg_paginator,
            colorInt = resolvedTextColor
        )
        // The border is made invisible rather than gone, so it keeps its space in the layout; with
        // the default borderLess = true it is hidden.
        findViewById<ImageView>(R.id.border).isInvisible = borderLess
    }
}
