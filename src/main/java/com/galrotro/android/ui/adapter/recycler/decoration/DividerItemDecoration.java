/*
 * Draws a drawable as a divider along the bottom edge of each visible RecyclerView item and, when
 * enabled, above the first item and below the last. It also reserves matching space through item
 * offsets. getItemOffsets and onDrawOver read the same fields (the vertical drawable, the
 * showTop/showBottom/showInBetween flags and the exclusion checker), so the space reserved and the
 * divider painted line up. Instances come from the public constructor or from the Builder, whose
 * build() rejects the case where both drawables are null.
 */
package com.galrotro.android.ui.adapter.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple RecyclerView ItemDecoration which draws a divider between items and, optionally, above the first
 * and below the last item
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private static final String TAG = "DividerItemDecoration";

  private Drawable                separatorHorizontal;
  private Drawable                separatorVertical;
  private boolean                 showTop;
  private boolean                 showBottom;
  /**
   * In-between dividers are on by default, while top and bottom dividers start off.
   */
  private boolean                 showInBetween = true;
  private Rect                    boundsHorizontal = new Rect();
  /**
   * Insets for the vertical divider's drawn rectangle: left and right narrow it from each side,
   * and top and bottom shift its edges.
   */
  private Rect                    boundsVertical = new Rect();
  /**
   * The default checker accepts every holder, so every item gets offsets and dividers until a
   * checker is set.
   */
  private ExclusionChecker exclusionChecker = viewHolder -> true;

  /**
   * Only the Builder uses this constructor; it leaves both drawables null until its setters fill
   * them.
   */
  private DividerItemDecoration() {
    //NOOP
  }

  public DividerItemDecoration(Drawable separatorHorizontal, Drawable separatorVertical) {
    this.separatorHorizontal = separatorHorizontal;
    this.separatorVertical = separatorVertical;
  }

  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    // Without an adapter there is no item count to tell the first and last items apart, so nothing
    // is drawn.
    if (parent.getAdapter() == null) {
      return;
    }
    final int itemCount = parent.getAdapter().getItemCount();

    // Only attached child views are visited, not every adapter item.
    for (int i = 0; i < parent.getChildCount(); i++) {
      final View child = parent.getChildAt(i);

      final int position = parent.getChildAdapterPosition(child);

      // A child with no adapter position (NO_POSITION is negative) gets no divider.
      if (position < 0) {
        continue;
      }

      RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);

      if (!exclusionChecker.shouldShowDividerAfter(vh)) {
        continue;
      }

      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

      // Decorated edges include the offsets from getItemOffsets, and translation is added so
      // dividers follow items during animations. For example, decorated top 0 with translationY 20
      // gives top 20.
      final int left = (int) (layoutManager.getDecoratedLeft(child) + ViewCompat.getTranslationX(child));
      final int top = (int) (layoutManager.getDecoratedTop(child) + ViewCompat.getTranslationY(child));
      final int right = (int) (layoutManager.getDecoratedRight(child) + ViewCompat.getTranslationX(child));
      final int bottom = (int) (layoutManager.getDecoratedBottom(child) + ViewCompat.getTranslationY(child));

      if (separatorVertical != null) {
        if (position == 0 && showTop) {
          // The top divider fills the band just above the decorated top. For example, top 50,
          // intrinsic height 2 and zero insets give 48 to 50.
          separatorVertical.setBounds(left + boundsVertical.left, top - separatorVertical.getIntrinsicHeight() + boundsVertical.top, right - boundsVertical.right, top - boundsVertical.bottom);
          separatorVertical.draw(c);
        }
        // Because && binds tighter than ||, the last item needs showBottom, and every earlier item
        // needs showInBetween.
        if (
            position == itemCount - 1 && showBottom
                ||
                position < itemCount - 1 && showInBetween
            ) {

          // The divider is drawn inside the item's bottom offset. For example, bottom 200, height
          // 2 and zero insets give 198 to 200.
          separatorVertical.setBounds(left + boundsVertical.left, bottom - separatorVertical.getIntrinsicHeight() - boundsVertical.top, right - boundsVertical.right, bottom - boundsVertical.bottom);
          separatorVertical.draw(c);
        }
      }
    }
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The base implementation zeroes outRect, so any side not set below stays 0.
    super.getItemOffsets(outRect, view, parent, state);

    RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);

    if (!exclusionChecker.shouldShowDividerAfter(vh)) {
      return;
    }

    // This can be NO_POSITION (-1), which matches neither the first-item test nor the in-between
    // test.
    final int position = vh.getAdapterPosition();
    // Here itemCount is the last index, unlike in onDrawOver. With 5 items it is 4, so positions 0
    // to 3 take the in-between offset.
    final int itemCount = parent.getAdapter().getItemCount() - 1;


    if (separatorVertical != null) {
      if (position == 0 && showTop){
        outRect.top = separatorVertical.getIntrinsicHeight();
      }
      // This condition and the in-between one below cannot both hold, so the last item's bottom
      // offset comes only from showBottom.
      if (position == itemCount && showBottom) {
        outRect.bottom = separatorVertical.getIntrinsicHeight();
      }
      // Every item before the last takes the in-between offset, matching the bottom divider that
      // onDrawOver draws after it when showInBetween is set.
      if (position >= 0 && position < itemCount && showInBetween) {
        outRect.bottom = separatorVertical.getIntrinsicHeight();
      }
    }
  }

  /**
   * Returning false for a holder removes both its offsets and every divider drawn for it,
   * including the top one.
   */
  public interface ExclusionChecker {
    boolean shouldShowDividerAfter(RecyclerView.ViewHolder viewHolder);
  }

  /**
   * Each setter mutates one shared instance and returns this, and build returns that same
   * instance. Setter calls made after build therefore still change the decoration.
   */
  public static class Builder {

    DividerItemDecoration dividerItemDecoration;

    public Builder() {
      dividerItemDecoration = new DividerItemDecoration();
    }

    public Builder(Drawable separatorHorizontal, Drawable separatorVertical) {
      dividerItemDecoration = new DividerItemDecoration();
      dividerItemDecoration.separatorHorizontal = separatorHorizontal;
      dividerItemDecoration.separatorVertical = separatorVertical;
    }

    public Builder setSeparatorHorizontal(Drawable separatorHorizontal) {
      dividerItemDecoration.separatorHorizontal = separatorHorizontal;
      return this;
    }

    public Builder setSeparatorVertical(Drawable separatorVertical) {
      dividerItemDecoration.separatorVertical = separatorVertical;
      return this;
    }

    /**
     * The caller's Rect object itself is stored, so later changes to it affect drawing.
     */
    public Builder setBoundsHorizontal(Rect boundsHorizontal) {
      dividerItemDecoration.boundsHorizontal = boundsHorizontal;
      return this;
    }

    /**
     * Writes into the current Rect instead of replacing it.
     */
    public Builder setBoundsHorizontal(int left, int top, int right, int bottom) {
      dividerItemDecoration.boundsHorizontal.set(left, top, right, bottom);
      return this;
    }

    public Builder setBoundsVertical(Rect boundsVertical) {
      dividerItemDecoration.boundsVertical = boundsVertical;
      return this;
    }

    public Builder setBoundsVertical(int left, int top, int right, int bottom) {
      dividerItemDecoration.boundsVertical.set(left, top, right, bottom);
      return this;
    }

    /**
     * Sets all three flags at once.
     */
    public Builder setShow(boolean showTop, boolean showBottom, boolean showInBetween) {
      dividerItemDecoration.showTop = showTop;
      dividerItemDecoration.showBottom = showBottom;
      dividerItemDecoration.showInBetween = showInBetween;
      return this;
    }

    public Builder setShowTop(boolean showTop) {
      dividerItemDecoration.showTop = showTop;
      return this;
    }

    public Builder setShowBottom(boolean showBottom) {
      dividerItemDecoration.showBottom = showBottom;
      return this;
    }

    public Builder setShowInBetween(boolean showInBetween) {
      dividerItemDecoration.showInBetween = showInBetween;
      return this;
    }

    public Builder setExclusionChecker(ExclusionChecker exclusionChecker) {
      dividerItemDecoration.exclusionChecker = exclusionChecker;
      return this;
    }

    /**
     * Throws IllegalArgumentException only when both drawables are null; one non-null drawable is
     * enough.
     */
    public DividerItemDecoration build() {
      if (dividerItemDecoration.separatorHorizontal == null && dividerItemDecoration.separatorVertical == null) {
        throw new IllegalArgumentException("Either separatorHorizontal or separatorHorizontal must not be null");
      }
      return dividerItemDecoration;
    }
  }
}
