package com.galrotro.android.ui.adapter.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that decides how many grid columns each of its positions spans. Attached to a list
 * with a {@link GridLayoutManager}, it becomes that manager's span size lookup.
 */
public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * @param max the grid's span count
     * @return how many spans the item at position takes, from 1 to max
     */
    public abstract int getSpanCountForPosition(int position, int max);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the lookup; other layout managers are left untouched.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Replaces any span size lookup the manager already had.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span count is read on every lookup, so a changed count is picked up. For
                    // example, with max 3, returning 3 fills a row.
                    return getSpanCountForPosition(position, layoutManager.getSpanCount());
                }
            });
        }
    }
}
