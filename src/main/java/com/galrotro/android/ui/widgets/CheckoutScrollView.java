package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.galrotro.android.ui.R;

/**
 * ScrollView that can optionally treat its top and bottom padding as the visible edges when
 * scrolling a focused child into view.
 */
public class CheckoutScrollView extends ScrollView {
  boolean clipFocusPaddingBottom, clipFocusPaddingTop;
  
  public CheckoutScrollView(final Context context) {
    this(context, null, 0);
  }

  public CheckoutScrollView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckoutScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SgCheckoutScrollView,
        defStyleAttr, R.style.SgWidget_CheckoutScrollView);
    
    clipFocusPaddingBottom = a.getBoolean(R.styleable.SgCheckoutScrollView_sgClipFocusPaddingBottom, false);
    clipFocusPaddingTop = a.getBoolean(R.styleable.SgCheckoutScrollView_sgClipFocusPaddingTop, false);
    
    a.recycle();
  }
  
  @Override
  public boolean canScrollVertically(int direction) {
    // Always reports it can scroll, in both directions, even when the content fits.
    return true;
  }
  
  /**
   * Computes the scroll delta while optionally treating the top and bottom padding as
   * edges of the view.
   */
  
  @Override
  protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
    // With no child there is nothing to bring on screen.
    if (getChildCount() == 0) return 0;
    
    int paddingTop = clipFocusPaddingTop ? this.getPaddingTop() : 0;
    int paddingBottom = clipFocusPaddingBottom ? this.getPaddingBottom() : 0;

    // Example: height 1000, top padding 50, bottom padding 100 with both flags set gives a usable
    // height of 850.
    int height = getHeight() - paddingTop - paddingBottom;
    int screenTop = getScrollY() + paddingTop;
    // With the numbers above and scrollY 0, screenTop is 50 and screenBottom is 900.
    int screenBottom = screenTop + height;
    
    int fadingEdge = getVerticalFadingEdgeLength();

    // leave room for top fading edge as long as rect isn't at very top
    if (rect.top > 0) {
      screenTop += fadingEdge;
    }

    // leave room for bottom fading edge as long as rect isn't at very bottom
    if (rect.bottom < getChildAt(0).getHeight()) {
      screenBottom -= fadingEdge;
    }

    int scrollYDelta = 0;

    if (rect.bottom > screenBottom && rect.top > screenTop) {
      // need to move down to get it in view: move down just enough so
      // that the entire rectangle is in view (or at least the first
      // screen size chunk).

      if (rect.height() > height) {
        // just enough to get screen size chunk on
        scrollYDelta += (rect.top - screenTop);
      } else {
        // get entire rect at bottom of screen
        scrollYDelta += (rect.bottom - screenBottom);
      }

      // make sure we aren't scrolling beyond the end of our content
      int bottom = getChildAt(0).getBottom();
      // Caps the downward scroll so it stops at the end of the child's content.
      int distanceToBottom = bottom - screenBottom;
      scrollYDelta = Math.min(scrollYDelta, distanceToBottom);

    } else if (rect.top < screenTop && rect.bottom < screenBottom) {
      // need to move up to get it in view: move up just enough so that
      // entire rectangle is in view (or at least the first screen
      // size chunk of it).

      if (rect.height() > height) {
        // screen size chunk
        scrollYDelta -= (screenBottom - rect.bottom);
      } else {
        // entire rect at top
        scrollYDelta -= (screenTop - rect.top);
      }

      // make sure we aren't scrolling any further than the top our content
      scrollYDelta = Math.max(scrollYDelta, -getScrollY());
    }
    return scrollYDelta;
  }
}
