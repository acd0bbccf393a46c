/*
 * Sets spacing around RecyclerView items and can paint that spacing with a background colour.
 * getItemOffsets splits the horizontal padding across grid columns so the outer edges get the full
 * amount and each gap between columns adds up to it. The spacing goes either into the item offsets
 * or into the item view's own padding. onDraw fills the decorated area of each child that isInset
 * accepts, and subclasses narrow that set by overriding isInset.
 */
package com.galrotro.android.ui.adapter.recycler.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.max

open class InsetSpacingItemDecoration @JvmOverloads constructor(
    @Px private val paddingStartEnd: Int,
    @Px private val paddingBottom: Int,
    private val assignAsViewPadding: Boolean = false,
    @ColorInt backgroundColor: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    /**
     * With the default transparent colour, onDraw still runs but paints nothing visible.
     */
    private val paint = Paint().apply { color = backgroundColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Children rejected by isInset keep their offsets unchanged, which is zero unless
        // something else sets them.
        if (!isInset(view, parent)) return
        val spans: Float
        val spanIndex: Float
        // Only staggered and GridLayoutManager item params are handled, so any other layout
        // manager fails the casts in the else branch.
        if (view.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val spanLayoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
            spans = layoutManager.spanCount.toFloat()
            spanIndex = spanLayoutParams.spanIndex.toFloat()
        } else {
            val spanLayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val layoutManager = parent.layoutManager as GridLayoutManager
            // Dividing by spanSize counts a wide item as one column of a coarser grid: spanCount 4
            // with spanSize 2 gives 2 columns, and spanIndex 2 becomes column 1.
            spans = layoutManager.spanCount / spanLayoutParams.spanSize.toFloat()
            spanIndex = spanLayoutParams.spanIndex / spanLayoutParams.spanSize.toFloat()
        }
        // With 16px padding and 4 columns, column 0 gets start 16 and end 4, and column 1 gets
        // start 12. Each inner gap is therefore 4 plus 12, the same 16 as the outer edges.
        val start = paddingStartEnd * ((spans - spanIndex) / spans).toFloat()
        val end = paddingStartEnd * ((spanIndex + 1) / spans).toFloat()
        // In padding mode the top padding is kept and outRect is left at zero, so the spacing sits
        // inside the item's own bounds.
        if (assignAsViewPadding) {
            view.setPadding(start.toInt(), view.paddingTop, end.toInt(), paddingBottom)
        } else {
            outRect.left = start.toInt()
            outRect.right = end.toInt()
            outRect.bottom = paddingBottom
        }
    }

    /**
     * Fills the inset space around each inset child with the background color.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The non-null assertion means the RecyclerView must have a layout manager before it
        // draws.
        val lm = parent.layoutManager!!
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isInset(child, parent)) {
                // An untranslated child gets three strips: left of its bounds, right of its bounds
                // and below it. A moving child (for example during an item animation) gets its
                // whole decorated rectangle filled instead.
                if (child.translationX == 0f && child.translationY == 0f) {
                    val isLast = i == parent.childCount - 1
                    val childTop = child.top + child.translationY
                    val childBottom = child.bottom + child.translationY
                    val childLeft = child.translationX + lm.getDecoratedLeft(child)
                    c.drawRect(childLeft, childTop, child.left + child.translationX, childBottom, paint)
                    var childRight = lm.getDecoratedRight(child) + child.translationX
                    // The last child's right strip stretches to at least the parent's width, so
                    // the empty area after the final item is painted as well.
                    if (isLast) childRight = max(childRight, parent.width.toFloat())
                    c.drawRect(child.right + child.translationX, childTop, childRight, childBottom, paint)
                    c.drawRect(
                        child.translationY + lm.getDecoratedLeft(child),
                        childBottom,
                        childRight,
                        child.translationY + lm.getDecoratedBottom(child),
                        paint
                    )
                } else {
                    c.drawRect(lm.getDecoratedLeft(child).toFloat(), lm.getDecoratedTop(child).toFloat(), lm.getDecoratedRight(child).toFloat(), lm.getDecoratedBottom(child).toFloat(), paint)
                }
            }
        }
    }

    /**
     * Override this to only apply the decoration to a subset of views
     *
     * @param view The view
     * @param parent The recycler view
     * @return True for all inputs by default
     */
    open fun isInset(view: View, parent: RecyclerView): Boolean {
        // By default every child is inset and painted.
        return true
    }
}
