/*
 * Lays out every item of either a ListAdapter or a BaseRecyclerAdapter as direct children of a
 * LinearLayout, with no recycling while scrolling. Only one adapter is held at a time: setting
 * either one clears the other, moves the data observer over and rebuilds the children. Any change
 * the adapter reports triggers a full rebuild. A rebuild removes all children, creates them again
 * through getView and records each child's position for click dispatch. An optional empty view is
 * shown when there is no adapter or no items, and hidden otherwise.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdapterLinearLayout extends LinearLayout {
  public AdapterLinearLayout(final Context context) {
    this(context, null);
  }

  public AdapterLinearLayout(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdapterLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  private ListAdapter adapter;
  private RecyclerView.Adapter recyclerAdapter;
  private View emptyView;

  public ListAdapter getAdapter() {
    return adapter;
  }

  public RecyclerView.Adapter getRecyclerAdapter() {
    return recyclerAdapter;
  }

  public void setAdapter(final ListAdapter adapter) {
    // Unregistering must happen while the old adapter field is still set, because
    // unregisterDataSetObserver picks its target by which field is non-null. Passing null leaves
    // nothing observed, and the rebuild then shows the empty view.
    unregisterDataSetObserver();
    this.recyclerAdapter = null;
    this.adapter = adapter;
    registerDataSetObserver();
    rebuildList();
  }

  public void setAdapter(final BaseRecyclerAdapter recyclerAdapter) {
    unregisterDataSetObserver();
    this.adapter = null;
    this.recyclerAdapter = recyclerAdapter;
    registerDataSetObserver();
    rebuildList();
  }

  public View getEmptyView() {
    return emptyView;
  }

  public void setEmptyView(final View emptyView) {
    this.emptyView = emptyView;
    // && binds before ||, so the empty view shows with no adapter or with zero items. getCount
    // already returns 0 when both adapters are null.
    if(adapter == null && recyclerAdapter == null || getCount() == 0) {
      showEmptyView();
    } else {
      hideEmptyView();
    }
  }

  private OnItemClickListener onItemClickListener;

  private DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      rebuildList();
    }

    @Override
    public void onInvalidated() {
      // Invalidation drops the id-to-view cache, so no view built for the old data is offered back
      // as convertView. onChanged keeps the cache.
      idToViewMap.clear();
      rebuildList();
    }
  };

  private RecyclerView.AdapterDataObserver mRecyclerObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      super.onChanged();
      rebuildList();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      rebuildList();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      rebuildList();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      rebuildList();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
      rebuildList();
    }
  };

  private OnClickListener clickListener = new OnClickListener() {
    @Override
    public void onClick(final View v) {
      if(onItemClickListener != null) {
        // rebuildList gives each child both this listener and a map entry, so a click finds the
        // child's current index. The id is then read again from the adapter.
        int position = positionLookupMap.get(v);
        onItemClickListener.onItemClick(AdapterLinearLayout.this, v, position, getItemId(position));
      }
    }
  };

  /**
   * positionLookupMap maps each child view to its index in the current build. idToViewMap maps an
   * item id to the view built for it last time, and it is filled only when the adapter has stable
   * ids.
   */
  private Map<View, Integer> positionLookupMap = new HashMap<>();
  private LongSparseArray<View> idToViewMap = new LongSparseArray<>();

  private void rebuildList() {
    positionLookupMap.clear();
    removeAllViews();
    if(adapter == null && recyclerAdapter == null) {
      // no adapter. show the empty view
      showEmptyView();
      return;
    }

    int count = getCount();
    if(count == 0) {
      showEmptyView();
      return;
    } else {
      hideEmptyView();
    }

    // The map is cloned before it is cleared, so the previous build's views stay candidates for
    // reuse. The live map is refilled only with views added in this pass, so ids that vanished
    // drop out.
    LongSparseArray<View> originalViews = idToViewMap.clone();
    idToViewMap.clear();

    for(int i = 0; i < count; i++) {
      // Without stable ids the id is -1, which skips both the lookup and the cache, and negative
      // ids are handled the same way. For example, with stable ids and item id 7, the view built
      // for id 7 last time is passed as convertView.
      Long id = hasStableIds() ? getItemId(i) : -1;
      View convertView = null;
      if (id >= 0) {
        convertView = originalViews.get(id);
      }

      // For the recycler adapter, convertView is ignored and a new view is built on every rebuild.
      View view = getView(i, convertView, this);
      view.setOnClickListener(clickListener);
      addView(view);
      positionLookupMap.put(view, i);
      if (id >= 0) {
        idToViewMap.put(id, view);
      }
    }
  }

  public int getCount() {
    if(adapter != null) {
      return adapter.getCount();
    } else if (recyclerAdapter != null) {
      return recyclerAdapter.getItemCount();
    } else {
      return 0;
    }
  }

  private View getView(final int position, View convertView, ViewGroup parent) {
    if(adapter != null) {
      return adapter.getView(position, convertView, parent);
    } else if (recyclerAdapter != null) {
      RecyclerView.ViewHolder holder;
      // A fresh ViewHolder is created and bound for each position; only its itemView is kept, not
      // the holder.
      holder = recyclerAdapter.createViewHolder(parent, recyclerAdapter.getItemViewType(position));
      recyclerAdapter.bindViewHolder(holder, position);
      return holder.itemView;
    } else {
      return null;
    }
  }

  /**
   * The observer goes to whichever adapter is set, and the ListAdapter is checked first.
   */
  public void registerDataSetObserver() {
    if (adapter != null) {
      adapter.registerDataSetObserver(observer);
    } else if (recyclerAdapter != null) {
      recyclerAdapter.registerAdapterDataObserver(mRecyclerObserver);
    }
  }

  public void unregisterDataSetObserver() {
    if (adapter != null) {
      adapter.unregisterDataSetObserver(observer);
    } else if (recyclerAdapter != null) {
      recyclerAdapter.unregisterAdapterDataObserver(mRecyclerObserver);
    }
  }

  /**
   * Returns -1 when no adapter is set.
   */
  private long getItemId(int position) {
    if (adapter != null) {
      return adapter.getItemId(position);
    } else if (recyclerAdapter != null) {
      return recyclerAdapter.getItemId(position);
    }

    return -1;
  }

  private boolean hasStableIds() {
    if (adapter != null) {
      return adapter.hasStableIds();
    } else if (recyclerAdapter != null) {
      return recyclerAdapter.hasStableIds();
    }

    return false;
  }

  private void hideEmptyView() {
    if(emptyView != null) {
      emptyView.setVisibility(GONE);
    }
  }

  private void showEmptyView() {
    if(emptyView != null) {
      emptyView.setVisibility(VISIBLE);
    }
  }

  public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(AdapterLinearLayout parent, View item, int itemPosition, long itemId);
  }
}
