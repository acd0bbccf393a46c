/*
 * Reserves vertical space like one or two text blocks without drawing anything. At construction it
 * turns two text appearances and their line counts into pairs of a newline string and a TextPaint.
 * onMeasure lays out each pair with StaticLayout at the measured width and sums the heights. The
 * sum is cached after the first measure, so later width changes keep the same height. The view is
 * set INVISIBLE and draw is empty, so it only occupies space.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.ui.R

/**
 * Useful for sizing an empty View to mimic text block(s).
 *
 * Attributes:
 * - sgDeprecatedTextAppearance{One,Two} reference to a `TextAppearance` to use for each number of lines (text block)
 *   just like `android:textAppearance`
 * - sgLineCount{One,Two} number of lines (vertical height units).
 * - All other standard `android:text*` will be ignored.
 *
 * Example:
 * ```
 * <com.galrotro.android.ui.view.SgDummyTextView
 *   android:layout_width="match_parent"
 *   android:layout_height="wrap_content"
 *   app:sgLineCountOne="1"
 *   app:sgLineCountTwo="2"
 *   app:sgDeprecatedTextAppearanceOne="@style/SgTextAppearance.Title"
 *   app:sgDeprecatedTextAppearanceTwo="@style/SgTextAppearance.Subtitle"/>
 * ```
 * @see R.styleable.SgDummyTextView
 */
class SgDummyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * One entry per text block, in the order One then Two; each holds a string of (line count - 1)
     * newlines and a paint carrying that block's font and text size.
     */
    private val textValues = ArrayList<Pair<String, TextPaint>>()

    /**
     * -1 means not yet measured; once set, onMeasure reuses this value on every later pass, even
     * if the width has changed.
     */
    private var cachedMeasuredHeight = -1

    init {
        initialize(attrs, defStyleAttr, defStyleRes)
    }

    private fun initialize(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // In the layout editor no attributes are read, so textValues stays empty and the measured
        // height is 0.
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.SgDummyTextView, defStyleAttr, defStyleRes).let { a ->
                val firstTextAppearance = a.getResourceId(R.styleable.SgDummyTextView_sgDeprecatedTextAppearanceOne, -1)
                val secondTextAppearance = a.getResourceId(R.styleable.SgDummyTextView_sgDeprecatedTextAppearanceTwo, -1)
                // The appearance ids are copied out before recycling; a missing appearance yields
                // -1, which is passed on to addTextValue unchanged.
                a.recycle()
                addTextValue(attrs, firstTextAppearance, R.attr.sgLineCountOne)
                addTextValue(attrs, secondTextAppearance, R.attr.sgLineCountTwo)
            }
        }
        // Set in every mode, so the view takes its space in layout but is never shown.
        visibility = INVISIBLE
    }

    /**
     * Builds one text block: font family and text size come from the given TextAppearance style,
     * the line count comes from the view's own attrs with a default of 1, and the resulting
     * newline string and paint are appended to textValues.
     */
    private fun addTextValue(attrs: AttributeSet?, textAppearanceResourceId: Int, lintCountAttribute: Int) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        val textAppearanceStyle = intArrayOf(R.attr.fontFamily)

        context.obtainStyledAttributes(textAppearanceResourceId, textAppearanceStyle).let { typedArray ->
            // Font family of the TextAppearance
            val fontFamilyResourceId = typedArray.getResourceId(0, -1)
            typedArray.recycle()

            context.obtainStyledAttributes(textAppearanceResourceId, R.styleable.SgDummyTextView).let { typedArray ->
                // Text size of the TextAppearance
                val textSize = typedArray.getDimensionPixelSize(R.styleable.SgDummyTextView_android_textSize, 0)
                typedArray.recycle()

                // The line count is read from the view's attrs, not from the TextAppearance.
                context.obtainStyledAttributes(attrs, intArrayOf(lintCountAttribute)).let { typedArray ->
                    val textHeight = typedArray.getInt(0, 1)
                    typedArray.recycle()

                    // Without a font family, the paint keeps its default typeface.
                    if (fontFamilyResourceId != -1) {
                        paint.typeface = Typeface.create(ResourcesCompat.getFont(context, fontFamilyResourceId), Typeface.NORMAL)
                    }
                    paint.textSize = textSize.toFloat()

                    val lineBreaks = StringBuilder()
                    // N lines need N-1 newlines, e.g. a count of 3 gives two newlines; a count of
                    // 1 or less leaves the string empty.
                    for (i in 0 until textHeight - 1) {
                        lineBreaks.append("\n")
                    }

                    textValues.add(Pair(lineBreaks.toString(), paint))
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the spec through getDefaultSize, while the height ignores
        // heightMeasureSpec entirely.
        val desiredWidth = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val desiredHeight: Int

        if (cachedMeasuredHeight == -1) {
            // Measure the text(s) manually, similar to how TextView reserves vertical layout
            var measuredHeight = 0
            // Each block is laid out at desiredWidth with spacing multiplier 1.0, spacing add 1.0
            // and font padding included; the layout heights are summed, e.g. blocks of 40 px and
            // 60 px give 100.
            textValues.forEach { textValueAndPaintPair ->
                StaticLayout(
                    textValueAndPaintPair.first,
                    textValueAndPaintPair.second,
                    desiredWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    1.0f,
                    true // include padding
                ).also { layout: StaticLayout ->
                    measuredHeight += layout.height
                }
            }
            cachedMeasuredHeight = measuredHeight
        }

        desiredHeight = cachedMeasuredHeight

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Skipping super.draw also skips the background and foreground, not just content.
     */
    override fun draw(canvas: Canvas) {
        // Intentionally not calling super.draw(canvas) as this view has no need to be drawn
    }
}
