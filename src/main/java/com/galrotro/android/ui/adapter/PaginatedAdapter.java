/*
 * Adds a load-more footer after a subclass's items in a RecyclerView. The subclass supplies
 * counts, types, holders and binding through the *Internal methods, and this class appends one
 * extra row at position getItemCountInternal() whenever the state is not NONE. setState moves the
 * footer in or out with the matching notification and shares the state with the footer through
 * listMetadata. Binding a data row near the end while the state is NONE asks the listener for
 * more, and so does the footer's load-more click. The attached RecyclerView is kept between attach
 * and detach for orientation and scrolling.
 */
package com.galrotro.android.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galrotro.android.contract.LoadMoreListener;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.adapter.recycler.GridAdapter;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderPaginationFooter;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.view.ViewPaginationFooter;

/**
 * Adapter that enables load more functionality.
 * <p>
 * Maintains state in a ListMetadata and shows a pagination footer.
 */
public abstract class PaginatedAdapter<ViewHolder extends RecyclerView.ViewHolder>
    extends GridAdapter<RecyclerView.ViewHolder> {

  /**
   * For example, a subclass view type of 2 gets id -2, without a call to getItemIdInternal.
   */
  public static final int MIN_TYPE = 3;

  private LoadMoreListener loadMoreListener;
  /**
   * Number of rows counted back from the end that trigger a request; see onBindViewHolder.
   */
  private int loadMoreThreshold;
  /**
   * Passed to the footer holder on every bind, so the state and error set here reach the footer.
   */
  private ListMetadata listMetadata = new ListMetadata();
  private ListMetadata.State state = ListMetadata.State.NONE;
  private boolean isVertical;
  RecyclerView recyclerView;

  public void setState(ListMetadata.State state) {
    setState(state, null);
  }

  public void setState(final ListMetadata.State state, ListErrorMetadata error) {
    // Repeated calls with the same state do nothing, including a new error sent while the state is
    // already ERROR.
    if (this.state != state) {
      final ListMetadata.State previousState = this.state;
      this.state = state;
      listMetadata.setState(state);
      // A new ListErrorMetadata built from the error is stored, not the caller's object.
      listMetadata.setListErrorMetadata(error == null ? null : new ListErrorMetadata(error));
      // The footer sits at position getItemCountInternal(). Leaving NONE inserts it, entering NONE
      // removes it, and any other change rebinds it; e.g. with 10 items, NONE to ERROR inserts at
      // 10.
      if (state == ListMetadata.State.NONE) {
        notifyItemRemoved(getItemCountInternal());
      } else {
        if (previousState == ListMetadata.State.NONE) {
          notifyItemInserted(getItemCountInternal());
        } else {
          notifyItemChanged(getItemCountInternal());
        }
      }
      // If the user already sees the last data row, the list scrolls to show the footer's error.
      // For example, with 10 items and last visible 9, it scrolls to 10.
      if (state == ListMetadata.State.ERROR && recyclerView != null) {
        int lastVisibleItem = findLastVisibleItemPosition();
        if (lastVisibleItem >= getItemCountInternal() - 1) {
          recyclerView.smoothScrollToPosition(getItemCountInternal());
        }
      }
    }
  }

  /**
   * Returns 0 when there is no RecyclerView or the layout manager is neither linear nor staggered.
   * For staggered grids it takes the largest last position across spans, e.g. [7, 9, 8] gives 9.
   */
  private int findLastVisibleItemPosition() {
    int lastVisibleItem = 0;
    if (recyclerView != null) {
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
        lastVisibleItem =
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
      } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
        StaggeredGridLayoutManager manager =
            (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int spanCount = manager.getSpanCount();
        int[] lastPositions = new int[spanCount];
        manager.findLastVisibleItemPositions(lastPositions);
        lastVisibleItem = lastPositions[0];
        for (int i = 0; i < spanCount; i++) {
          lastVisibleItem = Math.max(lastVisibleItem, lastPositions[i]);
        }
      }
    }
    return lastVisibleItem;
  }

  public ListMetadata.State getState() {
    return this.state;
  }

  public void setLoadMoreListener(int loadMoreThreshold, LoadMoreListener loadMoreListener) {
    this.loadMoreThreshold = loadMoreThreshold;
    this.loadMoreListener = loadMoreListener;
  }

  public void callLoadMore() {
    if (loadMoreListener != null) {
      loadMoreListener.requestMore();
    }
  }

  @Override
  public final int getItemCount() {
    //account for pagination footer
    return getItemCountInternal() + (state == ListMetadata.State.NONE ? 0 : 1);
  }

  @Override
  public final long getItemId(int position) {
    //types less than min type get a fixed negative id instead of an internal one
    int type = getItemViewType(position);
    if (type < MIN_TYPE) {
      return -type;
    }
    return getItemIdInternal(position);
  }

  @Override
  public final int getItemViewType(int position) {
    // The footer uses its layout id as its view type, so subclass types must not equal that id.
    if (position == getItemCountInternal()) {
      return R.layout.sg_view_pagination_footer;
    }
    return getItemViewTypeInternal(position);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    if (viewType == R.layout.sg_view_pagination_footer) {
      ViewHolderPaginationFooter viewHolderPaginationFooter =
          new ViewHolderPaginationFooter(viewGroup, paginationFooterListener);
      // The footer fills the cross axis and wraps along the scroll axis: full width in vertical
      // lists, full height in horizontal ones.
      viewHolderPaginationFooter.itemView.setLayoutParams(
          new ViewGroup.LayoutParams(
              isVertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
              isVertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
      return viewHolderPaginationFooter;
    }
    return onCreateViewHolderInternal(viewGroup, viewType);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder.getItemViewType() == R.layout.sg_view_pagination_footer) {
      ((ViewHolderPaginationFooter) holder).bindData(listMetadata);
    } else {
      onBindViewHolderInternal((ViewHolder) holder, position);
      // In state NONE there is no footer, so getItemCount equals the data count. With 20 items and
      // threshold 5, binding positions 16 to 19 requests more. No request is made while a footer
      // is shown.
      if (loadMoreListener != null && position > getItemCount() - loadMoreThreshold && state == ListMetadata.State.NONE) {
        loadMoreListener.requestMore();
      }
    }
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      // For other layout managers isVertical keeps its previous value, which is false by default.
      isVertical = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      isVertical = ((StaggeredGridLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }
    this.recyclerView = recyclerView;
  }

  @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = null;
    super.onDetachedFromRecyclerView(recyclerView);
  }

  public abstract int getItemCountInternal();

  /**
   * By default every data row gets id 0.
   */
  protected long getItemIdInternal(int position) {
    return 0;
  }

  public abstract int getItemViewTypeInternal(int position);

  public abstract ViewHolder onCreateViewHolderInternal(ViewGroup viewGroup, int viewType);

  public abstract void onBindViewHolderInternal(ViewHolder viewHolder, int position);

  /**
   * Given to each footer holder, so its load-more action calls the listener directly, whatever the
   * state.
   */
  private ViewPaginationFooter.Listener paginationFooterListener =
      new ViewPaginationFooter.Listener() {
        @Override
        public void onClickLoadMore(ListMetadata listMetadata) {
          loadMoreListener.requestMore();
        }
      };
}
