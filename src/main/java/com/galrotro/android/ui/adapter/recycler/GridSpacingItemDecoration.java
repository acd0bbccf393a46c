/*
 * Sets RecyclerView item offsets so grid cells are separated by a configurable gap and cells on
 * the grid's outer edges get separate margins. Instances come only from Builder. For each child,
 * getItemOffsets skips views that are gone or of an excluded type. Under a GridLayoutManager it
 * then calls doVertical or doHorizontal, which give every side half the gap and replace the outer
 * sides with margins. An optional ExclusionChecker can then zero any side through one shared
 * ExclusionData object.
 */
package com.galrotro.android.ui.adapter.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ViewUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "GridSpacingItemDecoration";

    public interface ExclusionChecker {
        /**
         * Called after the grid offsets are set, with every flag cleared; each flag set to true
         * makes getItemOffsets write 0 on that side.
         */
        void shouldApplyOffsets(ExclusionData exclusionData, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Every setter writes straight into the one decoration made in the constructor, and build
     * returns that same instance, so setter calls made after build still change it.
     */
    public static class Builder {

        private GridSpacingItemDecoration decoration;

        public Builder() {
            decoration = new GridSpacingItemDecoration();
        }

        public Builder setOuterMargins(int left, int top, int right, int bottom) {
            decoration.marginLeft = left;
            decoration.marginTop = top;
            decoration.marginRight = right;
            decoration.marginBottom = bottom;
            return this;
        }

        public Builder setSpacingHorizontal(int spacingHorizontal) {
            decoration.spacingHorizontal = spacingHorizontal;
            return this;
        }

        public Builder setSpacingVertical(int spacingVertical) {
            decoration.spacingVertical = spacingVertical;
            return this;
        }

        /**
         * Appends to the list, so repeated calls add up; a listed view type gets no offsets and
         * the checker is not called for it.
         */
        public Builder setExcludedViewTypes(Integer ... types) {
            Collections.addAll(decoration.excludedViewTypes, types);
            return this;
        }

        public Builder setExclusionChecker(final ExclusionChecker exclusionChecker) {
            decoration.exclusionChecker = exclusionChecker;
            return this;
        }

        public GridSpacingItemDecoration build() {
            return decoration;
        }

    }

    public static class ExclusionData {
        public boolean excludeTop;
        public boolean excludeLeft;
        public boolean excludeRight;
        public boolean excludeBottom;

        public void setAll(boolean value) {
            excludeTop = value;
            excludeLeft = value;
            excludeRight = value;
            excludeBottom = value;
        }
    }

    /**
     * Each cell takes half of this on each inner side, and integer division drops any remainder: a
     * value of 9 gives 4 per side and a gap of 8.
     */
    private int spacingHorizontal;
    private int spacingVertical;

    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    private List<Integer> excludedViewTypes = new ArrayList<>();

    private ExclusionChecker exclusionChecker;
    /**
     * Reused for every child instead of being allocated per call, so getItemOffsets clears all
     * four flags before each use.
     */
    private ExclusionData exclusionData = new ExclusionData();

    private GridSpacingItemDecoration() {
        // Private
    }

    /**
     * With any layout manager other than GridLayoutManager, the grid step is skipped but the
     * checker still runs on whatever outRect already holds.
     */
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        // Do not add space to hidden views
        if (view.getVisibility() == View.GONE) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // Do not add space to explicitly excluded view types
        if (!excludedViewTypes.isEmpty()
            && viewHolder != null
            && excludedViewTypes.contains(viewHolder.getItemViewType())) {
            return;
        }

        if (layoutManager instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {

            // Just cast it
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

            // Support for both orientations
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                doVertical(outRect, parent, view, gridLayoutManager, lp);
            } else {
                doHorizontal(outRect, parent, view, gridLayoutManager, lp);
            }

        }

        // Allow for some ViewHolders to determine if their top, left, right or bottom offsets should be applied
        if (exclusionChecker != null) {
            // Clearing comes first because the object still carries the previous child's answers.
            exclusionData.setAll(false);
            exclusionChecker.shouldApplyOffsets(exclusionData, viewHolder);

            outRect.top = (exclusionData.excludeTop) ? 0 : outRect.top;
            outRect.left = (exclusionData.excludeLeft) ? 0 : outRect.left;
            outRect.right = (exclusionData.excludeRight) ? 0 : outRect.right;
            outRect.bottom = (exclusionData.excludeBottom) ? 0 : outRect.bottom;
        }


    }

    /**
     * Spans are columns and span groups are rows here; column edges depend on the cell's span
     * range and on RTL, and row edges depend on the group index and reverse layout.
     */
    private void doVertical(final Rect outRect, final RecyclerView parent, final View view, final GridLayoutManager layoutManager, final GridLayoutManager.LayoutParams lp) {
        final GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();

        final int currentItemPos = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();

        // groupCount holds the last row's index: 7 single-span items in 3 spans fill rows 0 to 2,
        // so the last item gives 2.
        final int groupNumber = sizeLookup.getSpanGroupIndex(currentItemPos, spanCount);
        final int groupCount = sizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);


        // Add equal amount of space in all sides of the view
        outRect.left = spacingHorizontal / 2;
        outRect.right = spacingHorizontal / 2;
        outRect.top = spacingVertical / 2;
        outRect.bottom = spacingVertical / 2;

        // Only RTL mirrors the columns; reverse layout flips rows, which are handled below.
        final boolean isRTL = ViewUtils.isLayoutRtl(parent);

        // Set outer margins for leftmost and rightmost views
        if (lp.getSpanIndex() == 0) {
            if (isRTL) {
                outRect.right = marginRight;
            } else {
                outRect.left = marginLeft;
            }
        }

        // Matches when the cell's last span is the last column: span 2 of size 1 in 3 spans gives
        // 2+1-1 = 2, and a full-width cell at span 0 of size 3 also matches, so it gets both side
        // margins.
        if (lp.getSpanIndex() + lp.getSpanSize() - 1 == spanCount - 1) {
            if (isRTL) {
                outRect.left = marginLeft;
            } else {
                outRect.right = marginRight;
            }
        }

        // Set outer margins for the first row and last row of the grid
        if (groupNumber == 0) {
            if (layoutManager.getReverseLayout()) {
                outRect.bottom = marginBottom;
            } else {
                outRect.top = marginTop;
            }
        }

        // A one-row grid meets both this test and the first-row test, so it gets both the top and
        // bottom margins.
        if (groupNumber == groupCount) {
            if (layoutManager.getReverseLayout()) {
                outRect.top = marginTop;
            } else {
                outRect.bottom = marginBottom;
            }
        }

    }

    /**
     * Here span groups are columns and spans are rows; row edges use the span range alone, and the
     * first and last columns swap sides under RTL or reverse layout.
     */
    private void doHorizontal(final Rect outRect, final RecyclerView parent, final View view, final GridLayoutManager layoutManager, final GridLayoutManager.LayoutParams lp) {
        final GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();

        final int currentItemPos = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();

        final int groupNumber = sizeLookup.getSpanGroupIndex(currentItemPos, spanCount);
        final int groupCount = sizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);

        // Add equal amount of space in all sides of the view
        outRect.left = spacingHorizontal / 2;
        outRect.right = spacingHorizontal / 2;
        outRect.top = spacingVertical / 2;
        outRect.bottom = spacingVertical / 2;

        // Set outer margins for first and last rows
        if (lp.getSpanIndex() == 0) {
            outRect.top = marginTop;
        }

        if (lp.getSpanIndex() + lp.getSpanSize() - 1 == spanCount - 1) {
            outRect.bottom = marginBottom;
        }

        final boolean isRTL = ViewUtils.isLayoutRtl(parent);

        // Set outer margins for the first column and last column of the grid
        if (groupNumber == 0) {
            // Either RTL or reverse layout alone moves the first column to the right edge; with
            // both set the XOR is false, so it stays on the left.
            if (isRTL ^ layoutManager.getReverseLayout()) {
                outRect.right = marginRight;
            } else {
                outRect.left = marginLeft;
            }
        }

        if (groupNumber == groupCount) {
            if (isRTL ^ layoutManager.getReverseLayout()) {
                outRect.left = marginLeft;
            } else {
                outRect.right = marginRight;
            }
        }
    }

}
