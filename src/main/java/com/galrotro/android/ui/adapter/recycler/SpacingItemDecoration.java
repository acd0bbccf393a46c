/*
 * Gives every RecyclerView child a spacing offset, and the split depends on the layout manager
 * type. Staggered and regular grids use two divisors chosen by orientation, one for sides on the
 * grid's outer edge and one for sides between cells. A linear list gives every item the same
 * offsets. Views that are gone or whose view type is excluded get no offsets.
 */
package com.galrotro.android.ui.adapter.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "SpacingItemDecoration";

    private int spacingHorizontal;
    private int spacingVertical;

    private List<Integer> excludedViewTypes = new ArrayList<>();

    public SpacingItemDecoration(final int spacing) {
        this.spacingHorizontal = spacing;
        this.spacingVertical = spacing;
    }

    public SpacingItemDecoration(final int spacingHorizontal, final int spacingVertical) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
    }

    /**
     * The excluded types are added to the list; passing none leaves it empty, so only the gone
     * check can then skip a view.
     */
    public SpacingItemDecoration(final int spacingHorizontal, final int spacingVertical, final Integer ... excludedViewTypes) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
        Collections.addAll(this.excludedViewTypes, excludedViewTypes);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        // Skip gone views
        if (view.getVisibility() == View.GONE) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (!excludedViewTypes.isEmpty()) {
            final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

            if (viewHolder != null && excludedViewTypes.contains(viewHolder.getItemViewType())) {
                return;
            }
        }

        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it
        // and would otherwise take the list branch.
        if (layoutManager instanceof StaggeredGridLayoutManager) {

            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            final int spanCount = staggeredGridLayoutManager.getSpanCount();
            // factorLeft divides the spacing for edge sides and factorRight for inner sides.
            // Vertical sets them to 1 and 2: with spacing 16 and 3 spans, the first column gets
            // left 16 and right 8, middle columns get 8 and 8, and the last column gets 8 and 16.
            // Horizontal swaps the two values.
            int factorLeft = 1, factorRight = 1;

            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                final StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                final int spanIndex = lp.getSpanIndex();

                if (staggeredGridLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    factorLeft = 2;
                    factorRight = 1;
                } else {
                    factorLeft = 1;
                    factorRight = 2;
                }

                // A single span is at both edges, so both sides take the edge share.
                if (spanCount == 1) {
                    outRect.left = spacingHorizontal / factorLeft;
                    outRect.right = spacingHorizontal / factorLeft;
                } else if (spanIndex == 0) {
                    outRect.left = spacingHorizontal / factorLeft;
                    outRect.right = spacingHorizontal / factorRight;
                } else if (spanIndex == spanCount - 1) {
                    outRect.left = spacingHorizontal / factorRight;
                    outRect.right = spacingHorizontal / factorLeft;
                } else {
                    outRect.left = spacingHorizontal / factorRight;
                    outRect.right = spacingHorizontal / factorRight;
                }

                final int itemCount = layoutManager.getItemCount();

                final int pos = parent.getChildAdapterPosition(view);

                // Rows are derived from the adapter position, so the first spanCount positions
                // count as the top row.
                if (pos < spanCount) {
                    outRect.top = spacingVertical / factorLeft;
                    outRect.bottom = spacingVertical / factorRight;
                } else {
                    // Marks where the last row begins when items fill rows in order: 10 items in 3
                    // spans give 10 % 3 = 1, so the last row begins at 3 * 3 = 9, while 9 items
                    // give 9 - 3 = 6.
                    final int lastLinePos = (itemCount % spanCount == 0) ? itemCount - spanCount : (itemCount / spanCount) * spanCount;

                    if (pos >= lastLinePos) {
                        outRect.top = spacingVertical / factorRight;
                        outRect.bottom = spacingVertical / factorLeft;
                    } else {
                        outRect.top = spacingVertical / factorRight;
                        outRect.bottom = spacingVertical / factorRight;
                    }
                }

            }
        } else if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            final int spanCount = gridLayoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup sizeLookup = gridLayoutManager.getSpanSizeLookup();

            int factorLeft = 1, factorRight = 1;
            int currentItemPos = parent.getChildAdapterPosition(view);

            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the item has no
            // adapter position, and outRect is then left as it was.
            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams && currentItemPos >= 0) {

                if (gridLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    factorLeft = 2;
                    factorRight = 1;
                } else {
                    factorLeft = 1;
                    factorRight = 2;
                }

                // Edge columns are found from the span index that the SpanSizeLookup reports for
                // this position.
                if (spanCount == 1) {
                    outRect.right = spacingHorizontal / factorLeft;
                    outRect.left = spacingHorizontal / factorLeft;
                } else if (sizeLookup.getSpanIndex(currentItemPos, spanCount) == 0) {
                    outRect.right = spacingHorizontal / factorRight;
                    outRect.left = spacingHorizontal / factorLeft;
                } else if (sizeLookup.getSpanIndex(currentItemPos, spanCount) == spanCount - 1) {
                    outRect.right = spacingHorizontal / factorLeft;
                    outRect.left = spacingHorizontal / factorRight;
                } else {
                    outRect.right = spacingHorizontal / factorRight;
                    outRect.left = spacingHorizontal / factorRight;
                }

                // The group index is the row number; the last row is the group of the adapter's
                // last item, and a one-row grid takes only the first branch.
                int group = sizeLookup.getSpanGroupIndex(currentItemPos, spanCount);

                if (group == 0) {
                    outRect.top = (spacingVertical) / factorLeft;
                    outRect.bottom = (spacingVertical) / factorRight;
                } else if (group == sizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) {
                    outRect.top = spacingVertical / factorRight;
                    outRect.bottom = spacingVertical / factorLeft;
                } else {
                    outRect.top = spacingVertical / factorRight;
                    outRect.bottom = spacingVertical / factorRight;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // List items have neighbours only along the scroll axis, so that axis gets half the
            // spacing per side and the cross axis gets the full value: vertical with spacing 16
            // gives top 8, bottom 8, left 16 and right 16.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int factorTop = 1, factorLeft = 1;

            if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                factorTop = 1;
                factorLeft = 2;
            } else {
                factorTop = 2;
                factorLeft = 1;
            }

            outRect.top = spacingVertical / factorTop;
            outRect.bottom = spacingVertical / factorTop;
            outRect.right = spacingHorizontal / factorLeft;
            outRect.left = spacingHorizontal / factorLeft;

        }

    }

}
